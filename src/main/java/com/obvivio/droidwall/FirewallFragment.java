/*
 * Lists the cached entries from Api.getApps in a ListView, one row each with an icon, a name and
 * two switch images. Each switch holds its row's DroidApp as its view tag. A tap flips the
 * matching flag on that shared object and redraws both images. It then saves the whole choice, and
 * while the firewall is enabled it applies the rules again and confirms with a toast.
 */
package com.obvivio.droidwall;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivio.droidwall.Api.DroidApp;

/**
 * The firewall screen: the apps that may use the network, each with a Wi-Fi and a mobile-data switch.
 */
public class FirewallFragment extends Fragment implements OnClickListener {

    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_firewall, container, false);
        // onResume uses mListView, so it relies on onCreateView having run first.
        mListView = (ListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, so an app installed meanwhile is listed.
        mListView.setAdapter(new AppAdapter(getActivity(), Api.getApps(getActivity())));
    }

    @Override
    public void onClick(View v) {
        // Any clicked view that is not the Wi-Fi switch is treated as the mobile switch. Only the
        // two switch images register this listener.
        final DroidApp app = (DroidApp) v.getTag();
        if (v.getId() == R.id.iv_switch_wifi) {
            app.selected_wifi = !app.selected_wifi;
        } else {
            app.selected_3g = !app.selected_3g;
        }
        // The switch's parent is the row, where showSwitches finds both images.
        showSwitches((View) v.getParent(), app);
        final Context ctx = getActivity();
        Api.saveRules(ctx);
        // Rules are applied only while enabled. With showErrors true, a failure shows an alert
        // instead of the toast.
        if (Api.isEnabled(ctx) && Api.applySavedIptablesRules(ctx, true)) {
            Toast.makeText(ctx, R.string.rules_applied, Toast.LENGTH_SHORT).show();
        }
    }

    private static void showSwitches(View row, DroidApp app) {
        ((ImageView) row.findViewById(R.id.iv_switch_wifi)).setImageResource(
                app.selected_wifi ? R.drawable.ic_switch_wifi_on : R.drawable.ic_switch_wifi_off);
        ((ImageView) row.findViewById(R.id.iv_switch_3g)).setImageResource(
                app.selected_3g ? R.drawable.ic_switch_mobile_data_on : R.drawable.ic_switch_mobile_data_off);
    }

    private class AppAdapter extends ArrayAdapter<DroidApp> {

        AppAdapter(Context context, DroidApp[] apps) {
            super(context, R.layout.list_item_firewall, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Listeners are set once, when a row is inflated. A recycled row keeps its listeners
            // and only gets new tags, so a tag always points at the app the row shows now.
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_firewall, parent, false);
                row.findViewById(R.id.iv_switch_wifi).setOnClickListener(FirewallFragment.this);
                row.findViewById(R.id.iv_switch_3g).setOnClickListener(FirewallFragment.this);
            }
            final DroidApp app = getItem(position);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageDrawable(app.icon);
            ((TextView) row.findViewById(android.R.id.text1)).setText(app.name);
            row.findViewById(R.id.iv_switch_wifi).setTag(app);
            row.findViewById(R.id.iv_switch_3g).setTag(app);
            showSwitches(row, app);
            return row;
        }
    }
}
