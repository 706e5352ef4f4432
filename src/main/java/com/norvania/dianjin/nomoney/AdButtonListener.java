/*
 * Click handler that passes the activity given at construction to showOfferWall; which view was
 * clicked is ignored.
 */
package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.view.View;

import com.nd.dianjin.DianJinPlatform;

/** Opens the offer wall. */
public class AdButtonListener implements View.OnClickListener {
	private Activity activity;

	public AdButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DianJinPlatform.showOfferWall(activity);
	}
}
