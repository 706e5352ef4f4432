// Stand-in for the ad SDK's banner view: a plain text view with a word, no ad is served.
package com.juzi.main;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
	}
}
