// Stand-in for the points-wall SDK's mini ad: a plain text view put into the layout it is given
// (reported as onAdSucceed(mode)); without a layout it reports onAdFailed.
package com.mobile.app.admini;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.app.main.GEInstance;

public class MiniAd {
	private final TextView view;
	private final LinearLayout layout;
	private final int mode;

	public MiniAd(Context context, int height, int mode, LinearLayout layout, int backColor,
			int textColor) {
		this.layout = layout;
		this.mode = mode;
		view = new TextView(context);
		view.setText("Mini ad");
		view.setBackgroundColor(backColor);
		view.setTextColor(textColor);
	}

	public void setAnimationType(int type) {
	}

	public void setBackColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}

	public void setVisibility(int visibility) {
		view.setVisibility(visibility);
	}

	public void execute() {
		if (layout == null) {
			GEInstance.listenerManager.onAdFailed("mini: no layout");
			return;
		}
		layout.addView(view);
		GEInstance.listenerManager.onAdSucceed(mode);
	}
}
