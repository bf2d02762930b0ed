/*
 * Keeps, per uid, the choice of which network-using apps may send over Wi-Fi and over mobile data,
 * stores it in shared preferences as '|'-joined uid lists, and turns it into a shell script that
 * runs through su. getApps builds a cached list from the package manager and the saved lists. The
 * firewall screen flips flags on that list, and saveRules writes them back. Every script starts
 * with binariesScript's variables and chainsScript's create, hook and flush steps, so a rules
 * script starts from empty chains each time it runs. runRules first makes sure the bundled
 * binaries are installed and executable.
 */
package com.obvivio.droidwall;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The firewall's core: the apps that may use the network, the saved choice of which of them may use
 * Wi-Fi and mobile data, and the iptables rules made from it, run as root.
 */
public final class Api {

    /**
     * One preference file holds the enabled flag and both uid lists. Each list is a '|'-joined
     * string such as '10101|10102', and it is empty when nothing is allowed.
     */
    public static final String PREFS_NAME = "DroidWallPrefs";
    public static final String PREF_WIFI_UIDS = "AllowedUidsWifi";
    public static final String PREF_3G_UIDS = "AllowedUids3G";
    public static final String PREF_ENABLED = "Enabled";
    /**
     * setEnabled broadcasts this action, with STATUS_EXTRA holding the new boolean.
     */
    public static final String STATUS_CHANGED_MSG = "com.obvivio.droidwall.intent.action.STATUS_CHANGED";
    public static final String STATUS_EXTRA = "com.obvivio.droidwall.intent.extra.STATUS";

    /** The app's chains: OUTPUT jumps to the first, which sends each interface to its own chain. */
    public static final String CHAIN = "droidwall";
    public static final String CHAIN_WIFI = "droidwall-wifi";
    public static final String CHAIN_3G = "droidwall-3g";

    /**
     * iptables treats a trailing '+' as a prefix match, so 'wlan+' covers wlan0, wlan1 and so on.
     * Each pattern gets one jump rule from CHAIN into the per-interface chain.
     */
    private static final String[] ITFS_WIFI = {"wlan+", "tiwlan+", "eth+"};
    private static final String[] ITFS_3G = {"rmnet+", "pdp+", "ppp+"};

    /** Cached list of the apps that may use the network; null until read, and after a package change. */
    public static DroidApp[] applications = null;

    /**
     * A fresh install with nothing saved counts as enabled, because the default passed here is
     * true.
     */
    public static boolean isEnabled(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_ENABLED, true);
    }

    /** Saves the flag and tells the widget. */
    public static void setEnabled(Context ctx, boolean enabled) {
        // commit() stores the value before the broadcast goes out, so a receiver that calls
        // isEnabled sees the new flag.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_ENABLED, enabled).commit();
        final Intent message = new Intent(STATUS_CHANGED_MSG);
        message.putExtra(STATUS_EXTRA, enabled);
        ctx.sendBroadcast(message);
    }

    /** The apps that ask for INTERNET, one entry a uid, with their saved choice. */
    public static DroidApp[] getApps(Context ctx) {
        // The cache is returned as it is, with any flags the screen has changed. Only clearing
        // applications makes the next call read the packages and the saved lists again.
        if (applications != null) {
            return applications;
        }
        final List<Integer> wifi = savedUids(ctx, PREF_WIFI_UIDS);
        final List<Integer> mobile = savedUids(ctx, PREF_3G_UIDS);
        final PackageManager pm = ctx.getPackageManager();
        final Map<Integer, DroidApp> byUid = new LinkedHashMap<Integer, DroidApp>();
        // The LinkedHashMap keeps the package manager's order and folds packages that share a uid
        // into the first one seen.
        for (PackageInfo pkg : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // A package that requests no permissions has a null array. It is skipped, like every
            // package that does not request INTERNET.
            if (pkg.requestedPermissions == null
                    || !Arrays.asList(pkg.requestedPermissions).contains(Manifest.permission.INTERNET)) {
                continue;
            }
            final ApplicationInfo info = pkg.applicationInfo;
            final String name = pm.getApplicationLabel(info).toString();
            DroidApp app = byUid.get(info.uid);
            if (app != null) {
                // Apps that share a uid share one entry and one rule.
                app.name += ", " + name;
                continue;
            }
            app = new DroidApp();
            app.uid = info.uid;
            app.name = name;
            app.icon = pm.getApplicationIcon(info);
            // A uid in a saved list turns on the matching switch. A saved uid whose app is gone
            // never matches here and simply stays unused.
            app.selected_wifi = wifi.contains(info.uid);
            app.selected_3g = mobile.contains(info.uid);
            byUid.put(info.uid, app);
        }
        applications = byUid.values().toArray(new DroidApp[0]);
        return applications;
    }

    /** Saves the choice held in the list of apps. */
    public static void saveRules(Context ctx) {
        // Both lists are rebuilt from the cached entries, so each uid appears at most once per
        // list, in getApps order.
        final List<Integer> wifi = new ArrayList<Integer>();
        final List<Integer> mobile = new ArrayList<Integer>();
        for (DroidApp app : getApps(ctx)) {
            if (app.selected_wifi) {
                wifi.add(app.uid);
            }
            if (app.selected_3g) {
                mobile.add(app.uid);
            }
        }
        saveUids(ctx, wifi, mobile);
    }

    /** Drops a removed app's uid from the saved choice, and applies it again while enabled. */
    public static void applicationRemoved(Context ctx, int uid) {
        final List<Integer> wifi = savedUids(ctx, PREF_WIFI_UIDS);
        final List<Integer> mobile = savedUids(ctx, PREF_3G_UIDS);
        // Integer.valueOf makes remove drop the uid value instead of treating it as an index. Only
        // the first occurrence is removed.
        wifi.remove(Integer.valueOf(uid));
        mobile.remove(Integer.valueOf(uid));
        saveUids(ctx, wifi, mobile);
        // While the firewall is disabled, only the saved lists change and the table is left alone.
        if (isEnabled(ctx)) {
            applySavedIptablesRules(ctx, false);
        }
    }

    /** Makes the app's chains from the saved choice: allowed uids pass, the rest is rejected. */
    public static boolean applySavedIptablesRules(Context ctx, boolean showErrors) {
        // Example: with the Wi-Fi list '10101', the script adds jumps for wlan+, tiwlan+ and eth+
        // into droidwall-wifi, then a RETURN for uid 10101, then REJECT. An empty 3G list yields
        // the three 3G jumps and a lone REJECT, so every app is refused on mobile data.
        final StringBuilder script = new StringBuilder(chainsScript(ctx));
        appendRules(script, ITFS_WIFI, CHAIN_WIFI, savedUids(ctx, PREF_WIFI_UIDS));
        appendRules(script, ITFS_3G, CHAIN_3G, savedUids(ctx, PREF_3G_UIDS));
        return runRules(ctx, script.toString(), showErrors, "Error applying iptables rules.");
    }

    /** Flushes the app's chains, so all traffic passes. */
    public static boolean purgeIptables(Context ctx, boolean showErrors) {
        // Only the chain script runs. The chains stay and OUTPUT keeps its jump, but the chains
        // are empty, so packets fall through to the rest of OUTPUT.
        return runRules(ctx, chainsScript(ctx), showErrors, "Error purging iptables rules.");
    }

    /** Shows the listing of the table in a dialog. */
    public static void showIptablesRules(Context ctx) {
        // With showErrors true, assertBinaries shows its own alert before this returns.
        if (!assertBinaries(ctx, true)) {
            return;
        }
        final StringBuilder res = new StringBuilder();
        // The exit code is ignored. Whatever the command or su printed, including an error, is
        // shown.
        runScriptAsRoot(ctx, binariesScript(ctx) + "$IPT -L -n -v\n", res);
        alert(ctx, res);
    }

    /** Whether su runs a harmless command. */
    public static boolean hasRootAccess(Context ctx, boolean showErrors) {
        final StringBuilder res = new StringBuilder();
        // The output, such as su's own message, is appended to the alert so the user sees why root
        // was refused.
        final int code = runScriptAsRoot(ctx, "exit 0\n", res);
        if (code != 0 && showErrors) {
            alert(ctx, "Could not acquire root access. Exit code: " + code + "\n\n" + res);
        }
        return code == 0;
    }

    /** Installs the iptables and busybox binaries as executables, unless they are there unchanged. */
    public static boolean assertBinaries(Context ctx, boolean showErrors) {
        try {
            // An IOException from either binary ends the method with false, and the first binary
            // may already be installed.
            installBinary(ctx, R.raw.iptables_armv5, "iptables_armv5");
            installBinary(ctx, R.raw.busybox_g1, "busybox_g1");
            return true;
        } catch (IOException e) {
            if (showErrors) {
                alert(ctx, "Error installing binary files: " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * Binaries live in the app's private 'bin' directory, the same directory binariesScript points
     * IPT and BB at and runScriptAsRoot writes its script into.
     */
    private static void installBinary(Context ctx, int resId, String name) throws IOException {
        final File file = new File(ctx.getDir("bin", Context.MODE_PRIVATE), name);
        final byte[] data = readFully(ctx.getResources().openRawResource(resId));
        // The raw resource is read in full on every call. The file is rewritten only when it is
        // not executable or its bytes differ, so a changed file gets the packaged bytes back.
        if (file.canExecute() && Arrays.equals(data, readFully(new FileInputStream(file)))) {
            return;
        }
        writeFile(file, data);
        // setExecutable(true, false) grants execute to every user, not only the owner. A false
        // return is turned into an IOException.
        if (!file.setExecutable(true, false)) {
            throw new IOException("could not make " + file + " executable");
        }
    }

    private static String binariesScript(Context ctx) {
        final String dir = ctx.getDir("bin", Context.MODE_PRIVATE).getAbsolutePath();
        // Every script begins with these two assignments, and all later commands go through $IPT
        // and $BB. The single quotes keep a path with spaces as one word.
        return "IPT='" + dir + "/iptables_armv5'\nBB='" + dir + "/busybox_g1'\n";
    }

    /** Makes the app's chains where they are missing, hooks them to OUTPUT once, and flushes them. */
    private static String chainsScript(Context ctx) {
        final StringBuilder script = new StringBuilder(binariesScript(ctx));
        for (String chain : new String[] {CHAIN, CHAIN_WIFI, CHAIN_3G}) {
            // Listing a chain fails when the chain is missing, and only then is it created. A
            // failed create ends the script with exit code 1.
            script.append("$IPT -L ").append(chain).append(" >/dev/null 2>&1 || $IPT -N ").append(chain)
                    .append(" || exit 1\n");
        }
        // The jump is appended only when grep finds no OUTPUT listing line ending in '-j
        // droidwall'. A failed append exits with code 2.
        script.append("$IPT -L OUTPUT | $BB grep -q -- '-j " + CHAIN + "$' || $IPT -A OUTPUT -j " + CHAIN
                + " || exit 2\n");
        // Flushing comes last, so all three chains end up empty whether they were just created or
        // left from an earlier run. A failed flush exits with code 3.
        for (String chain : new String[] {CHAIN, CHAIN_WIFI, CHAIN_3G}) {
            script.append("$IPT -F ").append(chain).append(" || exit 3\n");
        }
        return script.toString();
    }

    private static void appendRules(StringBuilder script, String[] itfs, String chain, List<Integer> uids) {
        // One jump per interface pattern from CHAIN into this chain (exit 4), then one RETURN per
        // allowed uid (exit 5), which sends that uid's packets back to the calling chain. A final
        // REJECT (exit 6) catches every other packet on those interfaces.
        for (String itf : itfs) {
            script.append("$IPT -A " + CHAIN + " -o ").append(itf).append(" -j ").append(chain)
                    .append(" || exit 4\n");
        }
        for (int uid : uids) {
            script.append("$IPT -A ").append(chain).append(" -m owner --uid-owner ").append(uid)
                    .append(" -j RETURN || exit 5\n");
        }
        script.append("$IPT -A ").append(chain).append(" -j REJECT || exit 6\n");
    }

    private static boolean runRules(Context ctx, String script, boolean showErrors, String error) {
        // assertBinaries reports its own errors under the same showErrors flag.
        if (!assertBinaries(ctx, showErrors)) {
            return false;
        }
        final StringBuilder res = new StringBuilder();
        final int code = runScriptAsRoot(ctx, script, res);
        if (code != 0 && showErrors) {
            alert(ctx, error + " Exit code: " + code + "\n\n" + res);
        }
        return code == 0;
    }

    /** Runs the script through su; returns its exit code and appends what it printed to res. */
    private static int runScriptAsRoot(Context ctx, String script, StringBuilder res) {
        // The script is written to one fixed file in the bin directory, and each run overwrites
        // the previous one.
        final File file = new File(ctx.getDir("bin", Context.MODE_PRIVATE), "droidwall.sh");
        try {
            writeFile(file, script.getBytes("UTF-8"));
            // Merging stderr into stdout lets a single read capture both streams. Reading to the
            // end before waitFor keeps the process from blocking on a full pipe.
            final Process process = new ProcessBuilder("su", "-c", "sh '" + file.getAbsolutePath() + "'")
                    .redirectErrorStream(true).start();
            res.append(new String(readFully(process.getInputStream()), "UTF-8"));
            return process.waitFor();
        } catch (Exception e) {
            // A failure in writing the script, starting su, reading or waiting is appended as text
            // and returned as -1, which no sh exit status takes.
            res.append(e);
            return -1;
        }
    }

    private static void writeFile(File file, byte[] data) throws IOException {
        // The stream is closed in finally even when write throws.
        final FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * Reads to end of stream in 8 KiB chunks and closes the stream even on error. It serves
     * resources, installed files and the su output.
     */
    private static byte[] readFully(InputStream in) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static List<Integer> savedUids(Context ctx, String key) {
        final List<Integer> uids = new ArrayList<Integer>();
        // A missing key gives an empty string, and the length check skips the empty piece that
        // split returns, so the list comes back empty. Example: '10101|10102' becomes [10101,
        // 10102]. A piece that is not a number throws NumberFormatException.
        for (String uid : ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "").split("\\|")) {
            if (uid.length() > 0) {
                uids.add(Integer.parseInt(uid));
            }
        }
        return uids;
    }

    private static void saveUids(Context ctx, List<Integer> wifi, List<Integer> mobile) {
        // Both lists are written in a single commit.
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(PREF_WIFI_UIDS, joinUids(wifi))
                .putString(PREF_3G_UIDS, joinUids(mobile))
                .commit();
    }

    private static String joinUids(List<Integer> uids) {
        final StringBuilder s = new StringBuilder();
        for (int uid : uids) {
            // The separator goes before every uid but the first. [10101, 10102] gives
            // '10101|10102', and an empty list gives an empty string.
            s.append(s.length() == 0 ? "" : "|").append(uid);
        }
        return s.toString();
    }

    private static void alert(Context ctx, CharSequence msg) {
        // Only an Activity context gets a dialog. With any other context, such as the application,
        // the message is dropped.
        if (ctx instanceof Activity) {
            new AlertDialog.Builder(ctx).setNeutralButton(android.R.string.ok, null).setMessage(msg).show();
        }
    }

    /** An app, or the apps that share one uid, with whether it may use Wi-Fi and mobile data. */
    public static final class DroidApp {
        /**
         * The key into both saved lists and the value given to --uid-owner.
         */
        public int uid;
        public String name;
        public Drawable icon;
        /**
         * getApps sets these from the saved lists, the screen flips them, and saveRules reads them
         * back.
         */
        public boolean selected_wifi;
        public boolean selected_3g;
    }
}
