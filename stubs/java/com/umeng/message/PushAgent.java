// Stand-in for the Umeng push SDK, which is not rebuilt here: no push service is started.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Empty; Umeng's enable registers for push messages.
     */
    public void enable() {
    }

    public void setMessageChannel(String channel) {
    }

    public void onAppStart() {
    }
}
