// Stand-in for the offer-wall SDK's platform: no wall is served, so opening it only reports
// UNAVAILABLE to the state listener.
package com.nd.dianjin;

import android.content.Context;

public class DianJinPlatform {
	public static final int UNAVAILABLE = 0;

	private static OfferWallStateListener listener;

	public static void setAccount(String account) {
	}

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void setOfferWallStateListener(OfferWallStateListener l) {
		listener = l;
	}

	public static void showOfferWall(Context context) {
		if (listener != null)
			listener.onOfferWallState(UNAVAILABLE);
	}

	public static void destroy() {
		listener = null;
	}
}
