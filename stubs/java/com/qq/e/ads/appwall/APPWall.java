// Stand-in for the GDT ad SDK's app wall, which is not rebuilt here: no ads are fetched. Showing the
// wall says so in a toast.
package com.qq.e.ads.appwall;

import android.app.Activity;
import android.widget.Toast;

public class APPWall {

    private final Activity activity;

    public APPWall(Activity activity, String appId, String positionId) {
        this.activity = activity;
    }

    /**
     * Only toasts; the GDT SDK shows its ad wall.
     */
    public void doShowAppWall() {
        Toast.makeText(activity, "App recommendations (stand-in): no ad service here", Toast.LENGTH_SHORT).show();
    }
}
