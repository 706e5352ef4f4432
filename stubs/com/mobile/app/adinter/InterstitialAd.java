// Stand-in for the points-wall SDK's interstitial: a plain text view put into the layout it is
// given (reported as onAdSucceed(MODE)); without a layout it reports onAdFailed.
package com.mobile.app.adinter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.app.main.GEInstance;

public class InterstitialAd {
	public static final int MODE = 1;

	private final TextView view;
	private final LinearLayout layout;

	public InterstitialAd(Context context, int tagHeight, int showTime, LinearLayout layout) {
		this.layout = layout;
		view = new TextView(context);
		view.setText("Interstitial ad");
	}

	public void setAnimationType(int type) {
	}

	public void setVisibility(int visibility) {
		view.setVisibility(visibility);
	}

	public void execute() {
		if (layout == null) {
			GEInstance.listenerManager.onAdFailed("interstitial: no layout");
			return;
		}
		layout.addView(view);
		GEInstance.listenerManager.onAdSucceed(MODE);
	}
}
