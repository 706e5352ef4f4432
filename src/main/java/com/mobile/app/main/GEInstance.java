/*
 * Drives an ad and points SDK and keeps the player's points, unit name and scoreParam in the
 * "spname" shared preferences. initialize stores the context in a static field, creates the shared
 * UiHandler and ListenerManager, resets GEConfig.defaultScore and runs a device check whose status
 * sets the testID flag. initGEDate, called from onCreate, runs initialize first, then the setters,
 * then opens the list screen. Any method that touches context, geDevice, uiHandler or
 * listenerManager needs initialize to have run first.
 */
package com.mobile.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.mobile.app.adinfo.GEInfo;
import com.mobile.app.adinter.InterstitialAd;
import com.mobile.app.adlist.GEList;
import com.mobile.app.admini.MiniAd;
import com.mobile.app.adpush.PushAd;
import com.mobile.app.config.GEConfig;
import com.mobile.app.device.DeviceInfo;

import java.util.List;

import dradalin.game.R;

public class GEInstance extends Activity implements GEListener {
	private GEInfo geInfo;
	public static final int INTERLEFT = 1;
	public static final int INTERUP = 0;

	public static final int INTERSPACEZ = 3;

	public static final int INTERFADE = 2;

	public static final int INTERSPACEY = 4;

	public static final int MINIUP = 0;

	public static final int MINILEFT = 1;

	public static final int MINIFADE = 2;

	public static final int MINISPACE = 3;

	/** 设备检测类 */
	private DeviceInfo geDevice;

	/** 初始化Banner广告对象 */
	MiniAd geMini;

	/** 告知私有方法将context带入 */
	static Context context;

	/** 插屏广告 */
	InterstitialAd geInter;

	/** 推送广告 */
	private PushAd gePush;

	/** 当前Handler */
	public static UiHandler uiHandler;

	/** 设置是否打开列表广告 */
	public static boolean isOpenList;

	public static String requestMessage;

	/** 是否为测试模式 */
	public static boolean isOpenTest;

	/** 使用点击者执行方法 */
	public static ListenerManager listenerManager;

	/** 初始化 */
	public void initialize(Context context, String site, String code) {

		// This field is static, so the last initialize call wins for every instance and for the
		// static loadListAd.
		GEInstance.context = context;

		/** 当前Handler */
		uiHandler = new UiHandler(this);

		/** 初始值为0 */
		GEConfig.defaultScore = 0;

		/** 实例化管理器 */
		listenerManager = new ListenerManager();

		// ## 设备检测## //
		geDevice = new DeviceInfo(context, site, code);
		geDevice.execute();
		// Status "10000" marks a test ID: the stored score is reset to 0 and testID is saved as
		// true. Any other status saves testID as false.
		if (geDevice.getStatus().equals("10000")) {
			/** 如果为测试ID则初始值为0 */

			this.setScore(0);

			context.getSharedPreferences("spname", Context.MODE_PRIVATE).edit()
					.putBoolean("testID", true).commit();
		} else {
			context.getSharedPreferences("spname", Context.MODE_PRIVATE).edit()
					.putBoolean("testID", false).commit();
		}

	}

	/** 加载插屏广告 */
	public void loadInterAd(int tagHeight, int showTime,
			LinearLayout interLayout) {

		// Each call replaces geInter, so setInterAnimationType reaches only the newest
		// interstitial.
		geInter = new InterstitialAd(context, tagHeight, showTime, interLayout);
		geInter.execute();
	}

	public int getScore() {

		// Falls back to GEConfig.defaultScore only while no score is stored; once setScore or
		// addScore writes one, the default no longer matters.
		return context.getSharedPreferences("spname", Context.MODE_PRIVATE)
				.getInt(
						"score",
						com.mobile.app.config.GEConfig.defaultScore);

	}

	public int setScore(int score) {

		context.getSharedPreferences("spname", Context.MODE_PRIVATE).edit()
				.putInt("score", score).commit();

		return score;
	}

	public int addScore(int score) {
		SharedPreferences pre = context.getSharedPreferences("spname",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		int scores = pre.getInt("score",
				com.mobile.app.config.GEConfig.defaultScore);
		// Clamps the total at zero: a stored 50 plus -80 gives -30, so 0 is written, while a
		// stored 50 plus 20 writes 70. A sum that overflows and wraps negative is also written as
		// 0.
		if (scores + score >= 0) {
			edit.putInt("score", scores + score).commit();
		} else {
			edit.putInt("score", 0).commit();
		}
		// 返回现值

		return pre.getInt("score", 0);
	}

	/** 取默认系统积分额 */
	public int getDefalutScore() {
		return GEConfig.defaultScore;
	}

	/** 取消耗点名称 */
	public String getScoreUnit() {
		// Returns "金币" until setSocreUnit stores a unit.
		return context.getSharedPreferences("spname", Context.MODE_PRIVATE)
				.getString("buttonunit", "金币");
	}

	/**
	 * 设置广告条为测试模式,默认为false。
	 * 
	 * @param isOpenTest
	 */
	public void setTestMode(boolean isOpenTest) {
		GEInstance.isOpenTest = isOpenTest;
	}

	/**
	 * 设置消耗点名称.
	 */
	public void setSocreUnit(String Unit) {

		context.getSharedPreferences("spname", Context.MODE_PRIVATE).edit()
				.putString("buttonunit", Unit).commit();

	}

	/**
	 * 设置推送中图标.
	 */
	public void setNotificationIcon(int iconId) {
		GEConfig.notificationIcon = iconId;

	}

	/** 打印方法 */
	private void log(String info) {
		// The tag is the text after the last '.' of the class string, so "class
		// com.mobile.app.main.GEInstance" becomes "GEInstance", and a subclass logs under its own
		// simple name.
		Log.e(this.getClass().toString().substring(
				this.getClass().toString().lastIndexOf(".") + 1, this.getClass().toString()
						.length()), info);
	}

	/** 设置加载推送方法 */
	public void loadPushAd() {
		// Test devices (status "10000") load the push on every call; other devices load it at most
		// once per two-hour window.
		if (geDevice.getStatus().equals("10000")) {
			gePush = new PushAd(context);
			gePush.execute();
		} else {
			SharedPreferences pre = context.getSharedPreferences("spname",
					Context.MODE_PRIVATE);
			Long lastTime = pre.getLong("lastTime", 0);
			Long now = System.currentTimeMillis();

			// 非测试状态下至少间隔两小时才加载推送
			if (now - lastTime >= 1000 * 60 * 60 * 2) {
				// The window is 1000*60*60*2 = 7,200,000 ms. lastTime defaults to 0, so the first
				// call always loads, and the time is saved before the push runs.
				pre.edit().putLong("lastTime", now).commit();
				gePush = new PushAd(context);
				gePush.execute();
			}

		}
	}

	/**
	 * 取分参数, 返回系统 1积分价值量
	 * 
	 * @return 金币的价值参数:一金币价值系统积分几个刻度 *
	 */
	public float getScoreParam() {

		// Defaults to 1 when no scoreParam has been stored.
		return context.getSharedPreferences("spname", Context.MODE_PRIVATE)
				.getFloat("scoreParam", 1);

	}

	/**
	 * 设置分值参数(金币的价值参数:一金币价值系统积分几个刻度)
	 */
	public void setScoreParam(float scoreParam) {

		context.getSharedPreferences("spname", Context.MODE_PRIVATE).edit()
				.putFloat("scoreParam", scoreParam).commit();

	}

	/** 设置OnScoreListener监听方法 */
	public void setOnGEListener(GEListener listener) {
		// listenerManager is created in initialize, so calling this earlier throws a
		// NullPointerException.
		listenerManager.addListener(listener);
	}

	/** 设置是否允许打开积分墙 */
	public void openListAdOn(boolean canOpenList) {
		GEInstance.isOpenList = canOpenList;
	}
	 public static void loadListAd() {
	 
	 // Starts GEList from the static context without checking isOpenList.
	 context.startActivity(new Intent(context, GEList.class));
	 }

	/** 设置广告列表名称 */
	public static void setListName(String listName) {
		GEList.listName = listName;

	}

	public void loadInfoAd(int tagHeight, boolean isOpenImageAD,
			boolean isOpenHD) {
		geInfo = new GEInfo(context, tagHeight);
		geInfo.openImageLoader(isOpenImageAD);
		geInfo.useNormalScreen(isOpenHD);
		geInfo.execute();
	}

	/** 在UI线程中设置插屏的显示状态 */
	public void setInterAdVisible(int visibility) {
		// uiHandler comes from initialize; the visibility change runs later as a task posted on
		// it.
		GEInstance.uiHandler.post(new InterAdVisibleTask(this, visibility));

	}

	/** 在UI线程中设置小广告的显示状态 */
	public void setMiniAdVisible(int visibility) {
		GEInstance.uiHandler.post(new MiniAdVisibleTask(this, visibility));

	}

	/** 设置小广告的展示方式 */
	public void setMiniAnimationType(int miniType) {
		// Styling applies only to the current MiniAd and is skipped before loadMiniAd runs. A
		// later loadMiniAd creates a new MiniAd without it.
		if (geMini != null)
			geMini.setAnimationType(miniType);

	}

	/** 设置插屏的展示方式 */
	public void setInterAnimationType(int interType) {
		if (geInter != null)
			geInter.setAnimationType(interType);

	}

	/** 设置小广告的背景颜色 */
	public void setMiniBackColor(int backColor) {
		if (geMini != null)
			geMini.setBackColor(backColor);

	}

	/** 设置小广告的文字颜色 */
	public void setMiniTextColor(int textColor) {

		if (geMini != null) {
			geMini.setTextColor(textColor);
		}

	}

	/** 加载小广告 */
	public void loadMiniAd(int height, int mode, LinearLayout mLayout) {

		geMini = new MiniAd(context, height, mode, mLayout, 0, -1);
		geMini.execute();
	}

	/**
	 * These GEListener callbacks only log; this activity registers itself as a listener in
	 * initGEDate.
	 */
	public void onInfoList(List list) {
		log("onInfoList:" + list.size());
	}

	public void onAdSucceed(int mode) {
		log("onAdSucceed:" + mode);
	}

	public void onAdFailed(String info) {
		log("onAdFailed:" + info);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	 public String getGEVersion(){
	 return "1.1.0.13";
	 }

	/**
	 * initialize must run first, because setOnGEListener needs listenerManager and the preference
	 * setters need context. setDefalutScore(300) also has to come after initialize, which resets
	 * defaultScore to 0. The result of getGEVersion is discarded.
	 */
	protected void initGEDate() {
		/** 初始化方法 */
		initialize(this, "YOUR_SITE_ID", "YOUR_APP_CODE");

		/** 设置测试模式 */
		setTestMode(true);

		/** 加载监听方法 */
		setOnGEListener(this);

		/** 设置通知栏图标 */
		setNotificationIcon(R.drawable.puse);

		/** 设置广告列表是否打开 */
		openListAdOn(false);

		/** 查询广告版本号 */
		getGEVersion();

		/** 设置消耗点名称 */
		setSocreUnit("金蛋");

		/** 设置积分量的价值(1金币价值系统积分的量). */
		setScoreParam(1);

		/** 默认系统积分额 */
		setDefalutScore(300);

		/** 显示名称 */

		setListName("积分墙");

		// Opens the list screen on every onCreate, regardless of the openListAdOn(false) call
		// above.
		loadListAd();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geapp_instance);
		initGEDate();
	}

	public void setDefalutScore(int score) {

		// Process-wide static value that getScore and addScore read when no score is stored.
		GEConfig.defaultScore = score;

	}
}
