/*
 * Runs GEInstance under Robolectric for its start-up, score store, push throttle and ad
 * visibility. DeviceInfo.status is static and is set before each start, and the activity's
 * settings live in the spname preferences.
 */
package com.mobile.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.app.adlist.GEList;
import com.mobile.app.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(dradalin.game.AppTestRunner.class)
public class GEInstanceTest {
	/**
	 * Sets the device status before building, since the start-up results differ by status.
	 */
	private static GEInstance start(String status) {
		DeviceInfo.status = status;
		return Robolectric.buildActivity(GEInstance.class).setup().get();
	}

	private static boolean testID(GEInstance a) {
		return a.getSharedPreferences("spname", 0).getBoolean("testID", false);
	}

	/** onCreate: device check, settings, default score 300 and the list wall opened with its name. */
	@Test
	public void startInitializes() {
		GEInstance a = start("0");
		assertEquals(300, a.getScore());
		assertTrue(GEInstance.isOpenTest);
		assertEquals("金蛋", a.getScoreUnit());
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(GEList.class.getName(), list.getComponent().getClassName());
		assertEquals("积分墙", GEList.listName);
		// Status 10000 marks a test ID: testID is stored true and the score starts at 0; the next
		// start with 0 writes testID back to false.
		a = start("10000");
		assertTrue(testID(a));
		assertEquals(0, a.getScore());
		assertFalse(testID(start("0")));
	}

	/** Stored score, floor at 0 for addScore, unit and score-value preferences. */
	@Test
	public void scores() {
		GEInstance a = start("0");
		a.setScore(200);
		// Scores floor at 0: 200-180 is 20, but 20-150 gives 0 rather than -130, and that 0 is
		// what getScore then returns.
		assertEquals(20, a.addScore(-180));
		assertEquals(0, a.addScore(-150));
		assertEquals(0, a.getScore());
		assertEquals(7, a.addScore(7));
		a.setSocreUnit("gem");
		a.setScoreParam(2.5f);
		assertEquals("gem", a.getScoreUnit());
		assertEquals(2.5f, a.getScoreParam(), 0);
	}

	/** A push loads at most once per two hours, on every call for a test ID. */
	@Test
	public void pushThrottle() {
		GEInstance a = start("0");
		final List<String> pushes = new ArrayList<String>();
		// Each push load reports through onAdFailed here, so pushes counts the loads that ran.
		a.setOnGEListener(new GEListener() {
			public void onInfoList(List list) {
			}

			public void onAdSucceed(int mode) {
			}

			public void onAdFailed(String info) {
				pushes.add(info);
			}
		});
		a.loadPushAd();
		// The second call within two hours is skipped.
		a.loadPushAd();
		assertEquals(1, pushes.size());
		// One minute short of two hours (7,140,000 ms) still blocks; exactly two hours (7,200,000
		// ms) lets the load run. commit writes at once, so the next call sees it.
		a.getSharedPreferences("spname", 0).edit()
				.putLong("lastTime", System.currentTimeMillis() - 7140000).commit();
		a.loadPushAd();
		assertEquals(1, pushes.size());
		a.getSharedPreferences("spname", 0).edit()
				.putLong("lastTime", System.currentTimeMillis() - 7200000).commit();
		a.loadPushAd();
		assertEquals(2, pushes.size());
		// A test ID skips the throttle, so both calls load; the status is set back for later
		// tests.
		DeviceInfo.status = "10000";
		a.loadPushAd();
		a.loadPushAd();
		assertEquals(4, pushes.size());
		DeviceInfo.status = "0";
	}

	/** The visibility tasks change the loaded ads only when the UI handler runs them. */
	@Test
	public void visibilityOnUiHandler() {
		GEInstance a = start("0");
		LinearLayout mini = new LinearLayout(a), inter = new LinearLayout(a);
		a.loadMiniAd(50, 1, mini);
		a.loadInterAd(50, 5, inter);
		// The setters only post visibility tasks to the main-looper handler; the ads stay VISIBLE
		// until idle runs those tasks, then take the requested values.
		a.setMiniAdVisible(View.GONE);
		a.setInterAdVisible(View.INVISIBLE);
		assertEquals(View.VISIBLE, mini.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, inter.getChildAt(0).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, mini.getChildAt(0).getVisibility());
		assertEquals(View.INVISIBLE, inter.getChildAt(0).getVisibility());
	}
}
