/*
 * Runs the app's main screen and the startup work around it. onCreate tries to turn on hardware
 * acceleration, removes obsolete preference keys, inflates the layout, checks the required
 * binaries, places the firewall fragment and wires the settings and app-store buttons. It then
 * starts the update, push and analytics services. startVPN requests VPN consent through
 * VpnService.prepare, a root shell command or the system consent dialog, and each granted path
 * ends in onActivityResult starting LocalVPNService. The inner pager adapter caches fragments in
 * TabInfo records and slides the tab indicator by offset, sharing lastCurrTab and offset with the
 * activity.
 */
package com.obvivio.droidwall;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;

import com.baidu.android.pushservice.PushManager;
import com.obvivio.droidwall.util.Util;
import com.obvivio.droidwall.vpn.LocalVPNService;
import com.mo8.andashi.utils.ShellUtils;
import com.qq.e.ads.appwall.APPWall;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnClickListener {
	
	/**
	 * Tags VPN consent results so onActivityResult can tell them apart from other requests.
	 */
	private static final int VPN_REQUEST_CODE = 0x0F;
	
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	
	private Button mTabFirewallView;
	private Button mTabSettingView;
	
	private ImageView mCurrTabSign;

	/**
	 * Pixel distance between tab positions; indicator position for tab n is n*offset.
	 */
	private int offset = 0;
	private int lastCurrTab = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The flag is looked up by reflection so this runs on API levels without the constant;
			// any failure is swallowed and the window keeps its default flags.
			final Field FLAG_HARDWARE_ACCELERATED = WindowManager.LayoutParams.class.getDeclaredField("FLAG_HARDWARE_ACCELERATED");
			getWindow().setFlags(FLAG_HARDWARE_ACCELERATED.getInt(null), FLAG_HARDWARE_ACCELERATED.getInt(null));
		} catch (Exception e) {
		}
		// Check if we have old preferences to manage
		checkPreferences();
		setContentView(R.layout.main);
		// Make sure the required binaries are available
		Api.assertBinaries(this, true);
		
		// Only the firewall fragment is placed in the container here; the pager adapter below is a
		// separate path to tab fragments.
		FirewallFragment firewallFragment = new FirewallFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.layout_fragment_container, firewallFragment);
		fragmentTransaction.commit();
		
		findViewById(R.id.iv_setting).setOnClickListener(this);
		findViewById(R.id.iv_appstore).setOnClickListener(this);
		
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		// Tags push messages with the install channel reported by Util so they can be told apart
		// per distribution source.
		mPushAgent.setMessageChannel(Util.getChannel(this));
		mPushAgent.onAppStart();
		
		//百度推送
		PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
		//开启lbs
		PushManager.enableLbs(getApplicationContext());
		//百度推送ad消息开启
		PushManager.setPushADMsgEnable(this, true);
		// 设置标签
		List<String> tags = new ArrayList<String>();
		// Each tag pairs a label with a value read from the app or device; the list is sent in one
		// setTags call below.
		tags.add("版本：" + Util.getVersionName(this));
		tags.add("运营商：" + Util.getTMobileName(this));
		tags.add("设备厂商：" + Util.getBrand());
		PushManager.setTags(getApplicationContext(), tags);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 设置TabSign Item Width
	 * @param width
	 */
	private void setTabSignLayoutParam(int width){
		// The cast assumes the indicator's parent is a RelativeLayout; any other parent raises
		// ClassCastException.
		LayoutParams sLayoutParams = (LayoutParams) mCurrTabSign.getLayoutParams();
		sLayoutParams.width = width;
		mCurrTabSign.setLayoutParams(sLayoutParams);
	}
	
	/**
	 * 刷新TabSign位置
	 * @param currentItem
	 */
	private void refreshCurrTabSignView(int currentItem){
		// Moves from the old tab's x to the new one's; with offset 200 and a move from tab 0 to
		// tab 1, x goes from 0 to 200. lastCurrTab must still hold the old tab when this runs.
		TranslateAnimation animation = new TranslateAnimation(lastCurrTab*offset, currentItem*offset, 0, 0);
		animation.setFillAfter(true);/*True:图片停在动画结束位置*/
		animation.setDuration(300);
		mCurrTabSign.startAnimation(animation);
	}
	
	// Remove obsolete preference keys
	private void checkPreferences() {
		final SharedPreferences prefs = getSharedPreferences("DroidWallPrefs", MODE_PRIVATE);
		final Editor edit = prefs.edit();
		boolean changed = false;
		if (prefs.contains("AllowedUids")) {
			edit.remove("AllowedUids");
			changed = true;
		}
		if (prefs.contains("Interfaces")) {
			edit.remove("Interfaces");
			changed = true;
		}
		// Commits only when a key was actually removed, so a normal start does no write.
		if (changed) {
			edit.commit();
		}
	}
	
	/**
	 * Created on the main thread during construction, so posted runnables run on the UI thread;
	 * startVPN's worker uses it to get back there.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_setting:
			SettingActivity.actionSettingActivity(this);
			break;
		case R.id.iv_appstore:
			APPWall appWall = new APPWall(this,"YOUR_GDT_APP_ID","YOUR_GDT_POSITION_ID");
			appWall.doShowAppWall();
			break;
		default:
			break;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void startVPN() {
		// prepare returns null when consent was already granted, which skips straight to the
		// success branch below.
		final Intent vpnIntent = VpnService.prepare(this);
		if (vpnIntent != null){
			// The shell command blocks, so the consent check runs on a worker thread instead of
			// the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// On rooted devices try to grant the VPN permission through the shell service
					if(ShellUtils.hasRooted()){
						String pre = ShellUtils.runCmd("andashi_service prepareVpn " + getPackageName());
						Log.i("preparevpn",String.valueOf(pre));
						// Only output containing "true" counts as granted; null or any other
						// output falls back to the system consent dialog.
						if(pre != null && pre.contains("true")){
							 mHandler.post(new Runnable() {
								@Override
								public void run() {
									// Feeds a synthetic success into onActivityResult so
									// root-granted and dialog-granted consent share one start
									// path.
									onActivityResult(VPN_REQUEST_CODE, RESULT_OK, null);
								}
                            });
						}else{
							startActivityForResult(vpnIntent, VPN_REQUEST_CODE);
						}
					}else{
						startActivityForResult(vpnIntent, VPN_REQUEST_CODE);
					}
				}
			}).start();
		}else{
			onActivityResult(VPN_REQUEST_CODE, RESULT_OK, null);
		}
	}
	
	private void stopVPN(){
		// Sends the service an intent with action "close" instead of calling stopService, so the
		// service handles its own shutdown.
		Intent i = new Intent(this, LocalVPNService.class);
		i.setAction("close");
		startService(i);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled consent or any other request code leaves the VPN service untouched.
		if (requestCode == VPN_REQUEST_CODE && resultCode == RESULT_OK) {
			startService(new Intent(this, LocalVPNService.class));
		}
	}
	
	class ViewPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
		
		private Context mContext;
		private ViewPager mViewPager;
		
		private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
		
		private int mLastPosition;
		
		private long mLastOpenTime;
		
		public ViewPagerAdapter(Activity activity, ViewPager pager) {
			super(getSupportFragmentManager());
			mContext = activity;
			mViewPager = pager;
			mViewPager.setOnPageChangeListener(this);
			mLastOpenTime = System.currentTimeMillis();
		}
		
		public void refreshOpenTime(){
			mLastOpenTime = System.currentTimeMillis();
			return;
		}
		
		/**
		 * Appending notifies the pager at once, so tab order is the order of addItem calls.
		 */
		public void addItem(Class<?> sClass, Bundle sBundle) {
			TabInfo sTabInfo = new TabInfo();
			sTabInfo.sClass = sClass;
			sTabInfo.args = sBundle;
			tabs.add(sTabInfo);
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			Fragment sFragment = null;
			// Out-of-range positions yield null instead of throwing.
			if (tabs != null && getCount() > 0 && position < tabs.size()) {
				TabInfo sTabInfo = tabs.get(position);
				// Reuses the fragment cached by instantiateItem; otherwise builds a new one from
				// the stored class name and arguments.
				sFragment = sTabInfo.sFragment == null ? Fragment.instantiate(
						mContext, sTabInfo.sClass.getName(), sTabInfo.args)
						: sTabInfo.sFragment;
			}
			return sFragment;
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The base class may hand back a fragment the FragmentManager already holds; recording
			// it keeps getItem and the pager pointing at the same instance.
			Object obj = super.instantiateItem(container, position);
			TabInfo sTabInfo = tabs.get(position);
			sTabInfo.sFragment = (Fragment) obj;
			return obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Clearing the slot makes the next getItem build a fresh fragment for that position.
			if (object != null) {
				TabInfo sTabInfo = tabs.get(position);
				sTabInfo.sFragment = null;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			// Set after refreshCurrTabSignView, which reads it as the start point.
			refreshCurrTabSignView(position);
			lastCurrTab = position;
			// Only positions 0 and 1 change the tab buttons; any other position keeps the current
			// highlight.
			switch (position) {
			case 0:/*Btn填充显示*/
				mTabFirewallView.setSelected(true);
				mTabSettingView.setSelected(false);
				//字体颜色
				mTabFirewallView.setTextColor(getResources().getColor(R.color.tab_btn_selected));
				mTabSettingView.setTextColor(getResources().getColor(R.color.tab_btn_normal));
				break;
			case 1:
				mTabFirewallView.setSelected(false);
				mTabSettingView.setSelected(true);
				//字体颜色
				mTabFirewallView.setTextColor(getResources().getColor(R.color.tab_btn_normal));
				mTabSettingView.setTextColor(getResources().getColor(R.color.tab_btn_selected));
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Per-tab record: fragment class and arguments to build it, plus the live fragment while the
	 * pager holds it.
	 */
	class TabInfo {
		public Fragment sFragment;//记录生命周期
		public Class<?> sClass;
		public Bundle args;
	}
}
