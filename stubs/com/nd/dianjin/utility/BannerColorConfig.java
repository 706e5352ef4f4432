// Stand-in for the offer-wall SDK's banner colors; the plain banner uses the background and
// name colors only.
package com.nd.dianjin.utility;

import com.nd.dianjin.OfferBanner.BackgroundStyle;

public class BannerColorConfig {
	public int backgroundColor;
	public int nameColor;

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setDetailColor(int color) {
	}

	public void setNameColor(int color) {
		nameColor = color;
	}

	public void setRewardColor(int color) {
	}

	public void setBackgroundStyle(BackgroundStyle style) {
	}
}
