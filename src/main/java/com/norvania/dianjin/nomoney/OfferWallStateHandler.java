/*
 * Takes the offer wall's state number and shows it after a fixed label in a short toast on the
 * stored activity; the demo test expects state 0.
 */
package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.widget.Toast;

import com.nd.dianjin.OfferWallStateListener;

/** Shows the offer wall's state in a toast. */
public class OfferWallStateHandler implements OfferWallStateListener {
	private Activity activity;

	public OfferWallStateHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onOfferWallState(int state) {
		Toast.makeText(activity, "积分墙状态: " + state, Toast.LENGTH_SHORT).show();
	}
}
