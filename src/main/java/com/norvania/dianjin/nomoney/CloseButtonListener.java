/*
 * Click handler that finishes the stored activity whichever view was clicked; the activity then
 * reports isFinishing().
 */
package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.view.View;

/** Ends the screen. */
public class CloseButtonListener implements View.OnClickListener {
	private Activity activity;

	public CloseButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
