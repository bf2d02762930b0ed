/*
 * Holds at most one VPN interface descriptor in mInterface across start commands. A plain start
 * establishes the interface once, and later starts leave it in place. A 'close' start, or
 * destruction, closes it and clears the field. The service returns START_STICKY while it keeps the
 * interface, and START_NOT_STICKY once it has closed it.
 */
package com.obvivio.droidwall.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.obvivio.droidwall.R;

import java.io.IOException;
import java.net.InetAddress;

/**
 * The local VPN: started, it establishes the VPN interface and keeps it; started with the action
 * "close", it closes the interface and stops.
 */
public class LocalVPNService extends VpnService {

    private static final String TAG = "LocalVPNService";

    private ParcelFileDescriptor mInterface;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, which is handled as a plain start.
        if (intent != null && "close".equals(intent.getAction())) {
            closeInterface();
            stopSelf();
            return START_NOT_STICKY;
        }
        // Checking the field keeps repeated starts from building a second interface.
        if (mInterface == null) {
            try {
                // The interface's own address; no route is added, so no traffic is taken in.
                mInterface = new Builder().setSession(getString(R.string.app_name))
                        .addAddress(InetAddress.getByAddress(new byte[] {10, 8, 0, 1}), 32).establish();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            // establish() returns null when the app is not prepared as the VPN, so the field can
            // stay null even without an exception.
            Log.i(TAG, "VPN interface " + (mInterface == null ? "not established" : "established"));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeInterface();
    }

    private void closeInterface() {
        if (mInterface != null) {
            try {
                mInterface.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            // Clearing the field lets a later plain start establish the interface again.
            mInterface = null;
        }
    }

}
