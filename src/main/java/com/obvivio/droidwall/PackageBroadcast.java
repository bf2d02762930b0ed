/*
 * Clears the cached application list in Api when a package is added or fully uninstalled, so it is
 * rebuilt; an uninstall also passes the removed uid to Api.applicationRemoved.
 */
package com.obvivio.droidwall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			// An update sends EXTRA_REPLACING true, so the uid cleanup is skipped while the app
			// stays installed.
			if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
				final int uid = intent.getIntExtra(Intent.EXTRA_UID, -123);
				Api.applicationRemoved(context, uid);
				Api.applications = null;
			}
		} else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			Api.applications = null;
		}
	}

}
