/*
 * Exercises the static helpers in Utils under Robolectric. Each Android input is set up through a
 * shadow: meta-data and permissions on the application, the Wi-Fi connection info, the active
 * NetworkInfo and the ActivityManager's list of running services. Each test sets a value through a
 * shadow, calls the helper, and checks the value the helper maps it to.
 */
package com.quateria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(dradalin.game.AppTestRunner.class)
public class UtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Request ids are "Lmmob" + a dashless UUID; unique ids count 001..999 then go on from 002. */
	@Test
	public void ids() {
		String r = Utils.createRequestId();
		assertTrue(r, r.matches("Lmmob[0-9a-f]{32}"));
		assertNotEquals(r, Utils.createRequestId());
		// Reads the current three-digit counter from characters 2-4 of the id, so the check does
		// not depend on where earlier calls left the counter.
		int seq = Integer.parseInt(Utils.buildUniqueId("ab").substring(2, 5));
		String id = Utils.buildUniqueId("ab");
		// After "ab" come the counter, padded to three digits, and thirteen more digits. For
		// example, if seq is 7, the expected id is "ab008" followed by 13 digits.
		assertTrue(id, id.matches("ab" + String.format("%03d", seq + 1) + "\\d{13}"));
		// Advances the counter until it reaches 999, so the next call exercises the wrap.
		while (!id.startsWith("ab999"))
			id = Utils.buildUniqueId("ab");
		assertEquals("002", Utils.buildUniqueId("ab").substring(2, 5));
	}

	/** App id from the LYNSDK_APPID meta-data, "" without it; permission and blank checks. */
	@Test
	public void appIdPermissionBlank() {
		assertEquals("", Utils.getAppId(app));
		Bundle meta = new Bundle();
		meta.putString("LYNSDK_APPID", "app7");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		assertEquals("app7", Utils.getAppId(app));
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
		assertTrue(Utils.hasPermission(app, Manifest.permission.INTERNET));
		assertFalse(Utils.hasPermission(app, Manifest.permission.CAMERA));
		// null, empty text and text of only spaces and tabs all count as blank. Text that contains
		// a letter does not, even with spaces around it.
		assertTrue(Utils.isBlank(null) && Utils.isBlank("") && Utils.isBlank(" \t"));
		assertFalse(Utils.isBlank(" a "));
	}

	/** MAC of the Wi-Fi connection; network type 1 Wi-Fi, 2 cmnet, 3 other mobile (also without extra info), -1 none. */
	@Test
	public void macAndNetworkType() {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		assertEquals("00:11:22:33:44:55", Utils.getMacAddress2(app));
		assertEquals(1, type(ConnectivityManager.TYPE_WIFI, null));
		assertEquals(2, type(ConnectivityManager.TYPE_MOBILE, "CMNET"));
		// Both mobile cases have the same type and differ only in the extra info, so the choice
		// between 2 and 3 is made by that text.
		assertEquals(3, type(ConnectivityManager.TYPE_MOBILE, "cmwap"));
		assertEquals(3, type(ConnectivityManager.TYPE_MOBILE, null));
		// With no active network the result is -1, which is distinct from every connected case
		// above.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(-1, Utils.getNetworkType(app));
	}

	/**
	 * Installs a connected, available NetworkInfo of the given type with the given extra info as
	 * the active network. It returns what getNetworkType reports for it.
	 */
	private int type(int type, String extra) {
		NetworkInfo ni = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, 0, true, true);
		shadowOf(ni).setExtraInfo(extra);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ni);
		return Utils.getNetworkType(app);
	}

	/** isRunning looks for the class name among the running services. */
	@Test
	public void isRunning() {
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// Starts with an empty service list, so the false result on the next line comes from an
		// empty list and not from leftover data.
		shadowOf(am).setServices(Collections.<RunningServiceInfo>emptyList());
		assertFalse(Utils.isRunning(app, "a.Svc"));
		RunningServiceInfo a = new RunningServiceInfo(), b = new RunningServiceInfo();
		a.service = new ComponentName("p", "b.Other");
		b.service = new ComponentName("p", "a.Svc");
		shadowOf(am).setServices(Arrays.asList(a, b));
		assertTrue(Utils.isRunning(app, "a.Svc"));
		// "a.Svc2" only begins with the running service's name, and it does not match. So the
		// lookup is not a prefix match.
		assertFalse(Utils.isRunning(app, "a.Svc2"));
	}
}
