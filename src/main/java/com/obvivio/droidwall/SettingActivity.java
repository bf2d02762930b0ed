/*
 * Shows the settings screen as a preference list under a custom title bar and sends taps on its
 * entries to help, an app wall, an update check or the iptables rules view. onCreate builds the
 * window and wires every preference to onPreferenceClick, which matches the tapped object by
 * identity against the fields it stored. The rules action shows a progress dialog, then runs its
 * root-dependent work on the main thread through a delayed Handler message.
 */
package com.obvivio.droidwall;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.appwall.APPWall;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends PreferenceActivity implements View.OnClickListener
, Preference.OnPreferenceClickListener{

    private Preference mPrefHelp;
    private Preference mPrefShowRules;
    private Preference mPrefAppRecommend;
    private Preference mPrefUpdate;

    private APPWall appWall;

    /**
     * Static launcher; the caller supplies the context, and no FLAG_ACTIVITY_NEW_TASK is added, so
     * a non-activity context cannot start it this way.
     */
    public static void actionSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A custom title must be requested before super.onCreate adds content, and its layout can
        // only be set with setFeatureInt afterwards, so these three calls keep this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.layout_activity_title);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.title_setting);
        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

        // White background, no dividers and a transparent selector, so tapped rows show no
        // highlight.
        getListView().setBackgroundColor(getResources().getColor(R.color.white));
        getListView().setDivider(null);
        getListView().setHorizontalFadingEdgeEnabled(false);
        getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        getListView().setCacheColorHint(getResources().getColor(R.color.none));

        // Preferences must be inflated before the findPreference lookups below, which would
        // otherwise return null and fail on setOnPreferenceClickListener.
        addPreferencesFromResource(R.xml.pref_setting);

        appWall = new APPWall(this, "YOUR_APP_ID", "YOUR_APPWALL_POSITION_ID");

        mPrefShowRules = findPreference("pref_showrules");
        mPrefShowRules.setOnPreferenceClickListener(this);
        // The rules entry keeps its listener but is taken off the screen, so it is not shown to
        // the user.
        getPreferenceScreen().removePreference(mPrefShowRules);
        mPrefHelp = findPreference("pref_help");
        mPrefHelp.setOnPreferenceClickListener(this);
        mPrefAppRecommend = findPreference("pref_app_recommend");
        mPrefAppRecommend.setOnPreferenceClickListener(this);
        mPrefUpdate = findPreference("pref_update");
        mPrefUpdate.setOnPreferenceClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent sees each visible session of this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon acts; taps on the title text reach the default branch and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // True tells the framework the click was handled; an unrecognised preference returns false
        // so default handling can run.
        boolean result = true;
        if(preference == mPrefHelp) {
            new HelpDialog(SettingActivity.this).show();
        }
        else if (preference == mPrefShowRules) {

            showRules();
        } else  if (preference == mPrefAppRecommend) {
            appWall.doShowAppWall();
        } else if (preference == mPrefUpdate) {
            UmengUpdateAgent.forceUpdate(this);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * If root access is available, delete all rules from iptables.
     */
    private void purgeRules() {
        final Resources res = getResources();
        final ProgressDialog progress = ProgressDialog.show(this, res.getString(R.string.working),
                res.getString(R.string.deleting_rules), true);
        (new Handler() {
            public void handleMessage(Message msg) {
                try {
                    progress.dismiss();
                } catch (Exception ex) {
                }
                if (!Api.hasRootAccess(SettingActivity.this, true))
                    return;
                if (Api.purgeIptables(SettingActivity.this, true)) {
                    Toast.makeText(SettingActivity.this, R.string.rules_deleted, Toast.LENGTH_SHORT).show();
                }
            }
        }).sendEmptyMessageDelayed(0, 100);
    }

    /**
     * If root access is available, show the iptables rules on the screen.
     */
    private void showRules() {
        final Resources res = getResources();
        final ProgressDialog progress = ProgressDialog.show(this, res.getString(R.string.working),
                res.getString(R.string.please_wait), true);
        (new Handler() {
            // The Handler belongs to the main thread's looper; the 100 ms delay returns to the
            // message loop first so the dialog can appear before the blocking root check and rules
            // display run here.
            public void handleMessage(Message msg) {
                // Any exception from dismissing is swallowed so the root check still runs.
                try {
                    progress.dismiss();
                } catch (Exception ex) {
                }
                // Without root the dialog simply closes and nothing else happens.
                if (!Api.hasRootAccess(SettingActivity.this, true))
                    return;
                Api.showIptablesRules(SettingActivity.this);
            }
        }).sendEmptyMessageDelayed(0, 100);
    }
}
