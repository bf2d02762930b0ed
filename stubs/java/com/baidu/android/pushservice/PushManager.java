// Stand-in for the Baidu push SDK, which is not rebuilt here: no push service is started.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class PushManager {

    /**
     * Empty here; Baidu's startWork starts its push service.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void enableLbs(Context context) {
    }

    public static void setPushADMsgEnable(Context context, boolean enable) {
    }

    public static void setTags(Context context, List<String> tags) {
    }
}
