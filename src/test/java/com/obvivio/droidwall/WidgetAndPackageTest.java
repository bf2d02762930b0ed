/*
 * Drives the status widget and the package receiver under Robolectric, starting every test from
 * preferences that allow uids 10101 and 10102 on Wi-Fi. The widget test taps the canvas twice,
 * waits until the Enabled flag and the widget image agree, then checks the toast, the iptables
 * text from Samples.table and the newest STATUS_CHANGED broadcast. The failing-toggle test puts a
 * directory at the table file's path, after which a toggle request shows the disabling error and
 * leaves Enabled unset. The package test shows that only a removal that is not a replacement drops
 * a uid from the saved rules, and that package changes null Api.applications.
 */
package com.obvivio.droidwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndPackageTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The allowed uids are kept as one string joined by |, so 10101|10102 is two apps.
        prefs = app.getSharedPreferences("DroidWallPrefs", 0);
        prefs.edit().putString("AllowedUidsWifi", "10101|10102").commit();
    }

    @Test
    public void widgetTapTogglesFirewall() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        final int id = widgets.createWidget(StatusWidget.class, R.layout.onoff_widget);
        assertEquals(R.drawable.widget_on, image(widgets, id));
        // Applying the saved rules first puts droidwall chains in the table, so the later check
        // that disabling removed them has something to lose.
        assertTrue(Api.applySavedIptablesRules(app, false));

        widgets.getViewFor(id).findViewById(R.id.widgetCanvas).performClick();
        // The tap is not handled at once, so Samples.await holds until both the flag and the image
        // have turned off.
        Samples.await(() -> !prefs.getBoolean("Enabled", true) && image(widgets, id) == R.drawable.widget_off);
        assertEquals(app.getString(R.string.toast_disabled), ShadowToast.getTextOfLatestToast());
        assertFalse(Samples.table(app).contains("-A droidwall"));
        // The status intent is the newest broadcast, so the last entry is taken rather than
        // searched for.
        Intent status = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.obvivio.droidwall.intent.action.STATUS_CHANGED", status.getAction());
        assertFalse(status.getBooleanExtra("com.obvivio.droidwall.intent.extra.STATUS", true));

        widgets.getViewFor(id).findViewById(R.id.widgetCanvas).performClick();
        Samples.await(() -> prefs.getBoolean("Enabled", false) && image(widgets, id) == R.drawable.widget_on);
        assertEquals(app.getString(R.string.toast_enabled), ShadowToast.getTextOfLatestToast());
        // Re-enabling rebuilds from the saved list, so uid 10102 from AllowedUidsWifi gets a
        // RETURN rule in droidwall-wifi again.
        assertTrue(Samples.table(app).contains("-A droidwall-wifi -m owner --uid-owner 10102 -j RETURN"));
    }

    @Test
    public void failedToggleKeepsFlag() throws Exception {
        assertTrue(Api.assertBinaries(app, false));
        // With a directory at the table file's path the toggle fails, and the flag must then stay
        // unwritten rather than flip.
        assertTrue(Samples.tableFile(app).mkdir());
        app.sendBroadcast(new Intent("com.obvivio.droidwall.intent.action.TOGGLE_REQUEST"));
        Samples.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(app.getString(R.string.toast_error_disabling), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("Enabled"));
    }

    @Test
    public void uninstalledAppLeavesSavedRules() throws Exception {
        // A non-null empty array lets the test see whether the receiver reset the cached app list
        // to null.
        Api.applications = new Api.DroidApp[0];
        // EXTRA_REPLACING true marks an update, so both uids must stay saved.
        send(Intent.ACTION_PACKAGE_REMOVED, 10102, true);
        assertEquals("an update keeps the rules", "10101|10102", prefs.getString("AllowedUidsWifi", null));

        // A real removal of uid 10102 leaves 10101 alone in the saved list and in the applied
        // table.
        send(Intent.ACTION_PACKAGE_REMOVED, 10102, false);
        assertEquals("10101", prefs.getString("AllowedUidsWifi", null));
        assertNull(Api.applications);
        String table = Samples.table(app);
        assertTrue(table, table.contains("--uid-owner 10101 -j RETURN") && !table.contains("10102"));

        Api.applications = new Api.DroidApp[0];
        // An added package clears the cached list just as a removal does.
        send(Intent.ACTION_PACKAGE_ADDED, 10103, false);
        assertNull(Api.applications);
    }

    /**
     * Sends a package broadcast to the manifest's receiver. It names the receiver: Robolectric's
     * manifest filters hold actions only, so an intent with package data matches none.
     */
    private void send(String action, int uid, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:org.example.mail"))
                .setComponent(new ComponentName(app, PackageBroadcast.class))
                .putExtra(Intent.EXTRA_UID, uid).putExtra(Intent.EXTRA_REPLACING, replacing));
        // Idling the main looper runs the receiver before the caller's assertions read
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id the canvas drawable came from, for comparison with widget_on or
     * widget_off.
     */
    private static int image(ShadowAppWidgetManager widgets, int id) {
        ImageView canvas = (ImageView) widgets.getViewFor(id).findViewById(R.id.widgetCanvas);
        return shadowOf(canvas.getDrawable()).getCreatedFromResId();
    }
}
