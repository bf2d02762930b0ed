// Stand-in for the Umeng update SDK, which is not rebuilt here: no update server is asked. A forced
// check, the settings screen's update row, says so in a toast.
package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

public class UmengUpdateAgent {

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
    }

    /**
     * Only toasts; Umeng's forceUpdate queries its update server.
     */
    public static void forceUpdate(Context context) {
        Toast.makeText(context, "Update check (stand-in): no update service here", Toast.LENGTH_SHORT).show();
    }
}
