/*
 * Robolectric tests of the settings screen and the VPN start. The settings test opens the screen
 * from the main activity and checks its title and preferences, that the help preference shows a
 * HelpDialog with the help text, and that back finishes it. The VPN test uses DeviceVpn in place
 * of VpnService.Builder's establish. It checks that the activity result starts the service only on
 * consent, that repeated starts keep one interface, and that a 'close' start closes the interface
 * and stops the service.
 */
package com.obvivio.droidwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivio.droidwall.vpn.LocalVPNService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndVpnTest {

    @Test
    public void settingsScreenShowsRowsHelpAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_setting).performClick();
        // The settings activity is then built from the very intent the tap started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        assertEquals(settings.getString(R.string.title_setting),
                ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        PreferenceScreen screen = settings.getPreferenceScreen();
        // The rule listing must not be offered as a preference.
        assertNull(screen.findPreference("pref_showrules"));
        assertNotNull(screen.findPreference("pref_app_recommend"));
        assertNotNull(screen.findPreference("pref_update"));
        Preference help = screen.findPreference("pref_help");
        // The click listener is called directly, the way a tap on the preference would call it.
        help.getOnPreferenceClickListener().onPreferenceClick(help);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof HelpDialog && dialog.isShowing());
        // shows walks the dialog's whole view tree looking for a TextView with exactly the help
        // text.
        assertTrue(shows(dialog.getWindow().getDecorView(), settings.getString(R.string.help_dialog_text)));
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    @Config(shadows = DeviceVpn.class)
    public void vpnStartsOnConsentAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same request code comes with a cancelled result first, which must start nothing, and
        // then with an accepted one.
        main.onActivityResult(0x0F, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedService());
        main.onActivityResult(0x0F, Activity.RESULT_OK, null);
        Intent start = shadowOf(main).getNextStartedService();
        LocalVPNService vpn = Robolectric.buildService(LocalVPNService.class, start).create().get();
        // create() does not deliver the intent, so onStartCommand is called directly, twice, to
        // see the second start reuse the interface.
        vpn.onStartCommand(start, 0, 1);
        vpn.onStartCommand(start, 0, 2);
        assertEquals("one interface, kept", 1, DeviceVpn.established.size());
        assertTrue(DeviceVpn.established.get(0).getFileDescriptor().valid());

        vpn.onStartCommand(new Intent(main, LocalVPNService.class).setAction("close"), 0, 3);
        assertTrue(shadowOf(vpn).isStoppedBySelf());
        // The descriptor handed out by establish is now closed.
        assertFalse(DeviceVpn.established.get(0).getFileDescriptor().valid());
    }

    /** The device's part of the VPN, which Robolectric lacks: establish hands out a descriptor. */
    @Implements(VpnService.Builder.class)
    public static class DeviceVpn {
        /**
         * Static, so the list outlives a single test and records every descriptor handed out.
         */
        static final List<ParcelFileDescriptor> established = new ArrayList<>();

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // A temp file opened read-write gives a valid descriptor that closeInterface can
            // close.
            File file = File.createTempFile("tun", null);
            established.add(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE));
            return established.get(established.size() - 1);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // The loop runs only for a ViewGroup and searches each child in depth-first order. A plain
        // view returns false after its own text check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
