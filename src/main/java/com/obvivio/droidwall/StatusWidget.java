/*
 * Drives a home screen widget that shows the firewall state and toggles it when tapped. Taps come
 * back as a TOGGLE_REQUEST broadcast, whose handling inverts the stored Enabled flag, runs the
 * iptables change on a worker thread and reports through a Handler toast. STATUS_CHANGED
 * broadcasts and regular onUpdate calls both redraw through showWidget, the former from the intent
 * extra and the latter from shared preferences.
 */
package com.obvivio.droidwall;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

/**
 * Home shortcut widget to toggle the firewall.<br>
 * <br>
 * The widget listens to the status changed intent for updating its display and the home's toggle request for actually
 * toggling the firewall.
 */
public class StatusWidget extends AppWidgetProvider {

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(final Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts, so onUpdate still runs for
        // update intents before the custom actions are checked.
        super.onReceive(context, intent);
        if ("com.obvivio.droidwall.intent.action.STATUS_CHANGED".equals(intent.getAction())) {
            // If this is an update from the firewall, simply change the widget image
            Bundle bundle = intent.getExtras();
            // A status broadcast without the extra is ignored, leaving the current image instead
            // of guessing a state.
            if (bundle == null || !bundle.containsKey("com.obvivio.droidwall.intent.extra.STATUS"))
                return;
            // Update the widget canvas image
            boolean enabled = bundle.getBoolean("com.obvivio.droidwall.intent.extra.STATUS");
            // Update widget graphics
            final AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Redraws every placed instance of this widget, not just one id.
            final int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, StatusWidget.class));
            showWidget(context, manager, appWidgetIds, enabled);
        } else if ("com.obvivio.droidwall.intent.action.TOGGLE_REQUEST".equals(intent.getAction())) {
            // If the home made a toggle request, request the firewall to toggle
            // We need to get the current status from shared preferences
            final SharedPreferences prefs = context.getSharedPreferences("DroidWallPrefs", Context.MODE_PRIVATE);
            // The target state is the opposite of the stored flag, which defaults to true: with
            // nothing stored, enabled becomes false and a tap disables the firewall.
            final boolean enabled = !prefs.getBoolean("Enabled", true);
            // Toast to inform toggle
            final Handler toaster = new Handler() {
                public void handleMessage(Message msg) {
                    // arg1 holds a string resource id; zero means there is no text to show.
                    if (msg.arg1 != 0) {
                        Toast.makeText(context, msg.arg1, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Toggle and notify user via Toast
            (new Thread() {
                // The iptables work runs off the receiving thread; each branch sends exactly one
                // toast message.
                public void run() {
                    final Message msg = new Message();
                    if (enabled) {
                        // Re-enable the firewall
                        if (!Api.applySavedIptablesRules(context, false)) {
                            msg.arg1 = R.string.toast_error_enabling;
                            toaster.sendMessage(msg);
                            // Returning on failure skips setEnabled, so the stored flag stays as
                            // it was and the next tap tries the same direction again.
                            return;
                        }
                        msg.arg1 = R.string.toast_enabled;
                        toaster.sendMessage(msg);
                    } else {
                        // Delete all iptables rules (allow all)
                        if (!Api.purgeIptables(context, false)) {
                            msg.arg1 = R.string.toast_error_disabling;
                            toaster.sendMessage(msg);
                            return;

                        }
                        msg.arg1 = R.string.toast_disabled;
                        toaster.sendMessage(msg);
                    }
                    // Set and broadcast the enabled flag
                    Api.setEnabled(context, enabled);
                }
            }).start();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Called every time the widget should be updated
        // Update widget graphics (showing on/off based on the current status)
        final SharedPreferences prefs = context.getSharedPreferences("DroidWallPrefs", Context.MODE_PRIVATE);
        // Defaults to true, matching the toggle logic, so with nothing stored the on image is
        // drawn.
        boolean enabled = prefs.getBoolean("Enabled", true);
        showWidget(context, appWidgetManager, appWidgetIds, enabled);
    }

    /**
     * Update graphics of the widget depending on whether it's in enabled or disabled state.
     */
    @SuppressWarnings("deprecation")
    private void showWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean enabled) {
        // Update the widget image according to the current status
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.onoff_widget);
        // The drawable comes only from the flag passed in; showWidget never reads preferences
        // itself.
        views.setImageViewResource(R.id.widgetCanvas, enabled ? R.drawable.widget_on : R.drawable.widget_off);
        // Create an intent to request toggling the firewall
        Intent intent = new Intent("com.obvivio.droidwall.intent.action.TOGGLE_REQUEST");
        // The fixed request code -1 with FLAG_UPDATE_CURRENT gives one PendingIntent for all
        // instances; every tap sends the same broadcast with no widget id.
        PendingIntent pending = PendingIntent.getBroadcast(context, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widgetCanvas, pending);
        // Update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
