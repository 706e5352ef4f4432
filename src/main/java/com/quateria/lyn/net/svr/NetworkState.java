/*
 * Reads the active network from ConnectivityManager; true only when one exists and reports
 * connected, so no network and a network still connecting both give false.
 */
package com.quateria.lyn.net.svr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {

	/** Whether the device has a connected network. */
	public static boolean isAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}
}
