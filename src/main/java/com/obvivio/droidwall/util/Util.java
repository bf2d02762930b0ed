/*
 * Static helpers that read details of the app and the device: a channel name from manifest
 * meta-data, the installed version name, the carrier name and the build brand. The package lookups
 * return null on NameNotFoundException instead of throwing.
 */
package com.obvivio.droidwall.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class Util {

    /** The distribution channel that the manifest's UMENG_CHANNEL meta-data names, or null. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // An app without any meta-data has a null bundle, which also gives null.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The name of the mobile network's carrier. */
    public static String getTMobileName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null where the device has no telephony service, and then
        // this returns null.
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
