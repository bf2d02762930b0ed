/*
 * Test helpers. install registers a package with a label, a uid and an optional INTERNET request
 * in Robolectric's package manager. tableFile and table locate and read the iptables table file in
 * the app's bin directory. await polls a condition while running the main looper.
 */
package com.obvivio.droidwall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Sample apps for the package manager, and the iptables stand-in's table, for the tests. */
final class Samples {

    static void install(Context ctx, String packageName, String label, int uid, boolean internet) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        // An app without INTERNET gets an empty, non-null permission array.
        pkg.requestedPermissions = internet ? new String[] {Manifest.permission.INTERNET} : new String[0];
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = packageName;
        // The label is set as nonLocalizedLabel so getApplicationLabel returns it without a string
        // resource.
        pkg.applicationInfo.nonLocalizedLabel = label;
        pkg.applicationInfo.uid = uid;
        shadowOf(ctx.getPackageManager()).installPackage(pkg);
    }

    static File tableFile(Context ctx) {
        return new File(ctx.getDir("bin", 0), "iptables.table");
    }

    static String table(Context ctx) throws Exception {
        return new String(Files.readAllBytes(tableFile(ctx).toPath()), "UTF-8");
    }

    /** Runs the main looper until the condition holds, for work done on another thread. */
    static void await(Callable<Boolean> condition) throws Exception {
        // 200 tries 50 ms apart allow about ten seconds before the AssertionError. Each try first
        // idles the main looper so posted work runs.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
