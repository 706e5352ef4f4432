// Stand-in for the points-wall SDK's push ad: no server answers, so it reports onAdFailed.
package com.mobile.app.adpush;

import android.content.Context;

import com.mobile.app.main.GEInstance;

public class PushAd {
	public PushAd(Context context) {
	}

	public void execute() {
		GEInstance.listenerManager.onAdFailed("push: no server");
	}
}
