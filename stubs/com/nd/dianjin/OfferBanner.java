// Stand-in for the offer-wall SDK's banner: a plain text view in the configured colors.
package com.nd.dianjin;

import android.content.Context;
import android.widget.TextView;

import com.nd.dianjin.utility.BannerColorConfig;

public class OfferBanner extends TextView {
	public enum AnimationType {
		ANIMATION_PUSHLEFT
	}

	public enum BackgroundStyle {
		BLACK
	}

	public OfferBanner(Context context, int id, AnimationType type, BannerColorConfig config) {
		super(context);
		setText("Offer banner");
		setBackgroundColor(config.backgroundColor);
		setTextColor(config.nameColor);
	}
}
