/*
 * Robolectric tests of the firewall flow against three sample packages, two of which request
 * INTERNET. Each test checks one path through Api and the firewall screen. They cover the launch
 * housekeeping, a Wi-Fi tap that saves the uid and writes the expected rules into the table file
 * that Samples.table reads, repeated applying, purging, a failing script, and the replacement of a
 * changed binary.
 */
package com.obvivio.droidwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FirewallTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Api.applications is static, so without clearing it getApps would return the list cached
        // by an earlier test instead of reading these samples.
        Api.applications = null;
        Samples.install(app, "org.example.browser", "Browser", 10101, true);
        Samples.install(app, "org.example.mail", "Mail", 10102, true);
        // Uid 10103 requests no INTERNET, so it must never appear in the list.
        Samples.install(app, "org.example.clock", "Clock", 10103, false);
    }

    @Test
    public void launchDropsObsoletePrefsAndInstallsBinaries() {
        // These keys are written before launch so the test can check that MainActivity removes
        // them.
        app.getSharedPreferences("DroidWallPrefs", 0).edit().putString("AllowedUids", "1")
                .putString("Interfaces", "wifi").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(app.getSharedPreferences("DroidWallPrefs", 0).contains("AllowedUids"));
        assertFalse(app.getSharedPreferences("DroidWallPrefs", 0).contains("Interfaces"));
        assertTrue(new File(app.getDir("bin", 0), "iptables_armv5").canExecute());
        assertTrue(new File(app.getDir("bin", 0), "busybox_g1").canExecute());
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment_container) instanceof FirewallFragment);
    }

    @Test
    public void tappingWifiSwitchAllowsThatAppOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Laying out the list creates its child rows, so the rows can be searched by name.
        list.layout(0, 0, 480, 2000);
        View browser = null;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
            names.append(name).append(';');
            if (name.equals("Browser")) {
                browser = row;
            }
        }
        assertTrue(names.toString(), names.indexOf("Mail;") >= 0);
        assertFalse("an app without INTERNET is not listed", names.indexOf("Clock") >= 0);

        ImageView wifi = (ImageView) browser.findViewById(R.id.iv_switch_wifi);
        // getCreatedFromResId tells which drawable the image holds before and after the tap.
        assertEquals(R.drawable.ic_switch_wifi_off, shadowOf(wifi.getDrawable()).getCreatedFromResId());
        wifi.performClick();
        assertEquals(R.drawable.ic_switch_wifi_on, shadowOf(wifi.getDrawable()).getCreatedFromResId());
        // The toast appears because nothing is saved for the enabled flag, and isEnabled defaults
        // to true.
        assertEquals(app.getString(R.string.rules_applied), ShadowToast.getTextOfLatestToast());
        assertEquals("10101", app.getSharedPreferences("DroidWallPrefs", 0).getString("AllowedUidsWifi", null));

        String table = Samples.table(app);
        assertTrue(table, table.contains("-A droidwall-wifi -m owner --uid-owner 10101 -j RETURN"));
        assertFalse(table, table.contains("--uid-owner 10102"));
        assertTrue(table, table.contains("-A droidwall-wifi -j REJECT"));
        assertTrue(table, table.contains("-A droidwall -o wlan+ -j droidwall-wifi"));
        assertTrue(table, table.contains("-A OUTPUT -j droidwall"));
    }

    @Test
    public void purgeLeavesNoAppRuleAndShowRulesListsTable() throws Exception {
        Context activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Purging must succeed on an empty table, because chainsScript creates the chains before
        // it flushes them.
        assertTrue("purge works before any rule was applied", Api.purgeIptables(app, false));
        app.getSharedPreferences("DroidWallPrefs", 0).edit().putString("AllowedUidsWifi", "10101")
                .putString("AllowedUids3G", "10102").commit();
        assertTrue(Api.applySavedIptablesRules(app, false));
        assertTrue(Samples.table(app).contains("-A droidwall-3g -m owner --uid-owner 10102 -j RETURN"));
        assertTrue(Api.applySavedIptablesRules(app, false));
        // Splitting on '-A OUTPUT' gives one more piece than there are matches, so length minus
        // one counts the jumps.
        assertEquals("applied twice, OUTPUT jumps once", 1, Samples.table(app).split("-A OUTPUT").length - 1);

        // The activity is passed because alert only shows a dialog for an Activity context.
        Api.showIptablesRules(activity);
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown, shown.contains("Chain droidwall-wifi") && shown.contains("--uid-owner 10101 -j RETURN"));

        assertTrue(Api.purgeIptables(app, false));
        String table = Samples.table(app);
        // After the purge no appended rule remains in any droidwall chain, yet the chain itself is
        // still declared.
        assertFalse(table, table.contains("-A droidwall"));
        assertTrue(table, table.contains(":droidwall-wifi"));
    }

    @Test
    public void failingScriptIsReportedAsFailure() throws Exception {
        Context activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A table that can't be written makes the iptables stand-in fail, as iptables would.
        assertTrue(Samples.tableFile(app).mkdir());
        // Only this call shows errors, since the purge below passes false, so the dialog checked
        // afterwards is this call's. Exit code 1 comes from chainsScript's create step.
        assertFalse(Api.applySavedIptablesRules(activity, true));
        assertFalse(Api.purgeIptables(app, false));
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown, shown.startsWith("Error applying iptables rules. Exit code: 1"));
    }

    @Test
    public void assertBinariesReplacesAChangedBinary() throws Exception {
        File iptables = new File(app.getDir("bin", 0), "iptables_armv5");
        assertTrue(Api.assertBinaries(app, false));
        byte[] installed = Files.readAllBytes(iptables.toPath());
        // The overwrite keeps the file executable, so only the byte comparison in installBinary
        // can notice the change.
        Files.write(iptables.toPath(), "#!/bin/sh\nexit 0\n".getBytes("UTF-8"));
        assertTrue(Api.assertBinaries(app, false));
        assertEquals(new String(installed, "UTF-8"), new String(Files.readAllBytes(iptables.toPath()), "UTF-8"));
    }
}
