package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.content.DialogInterface;

/** OK in the exit dialog: ends the screen. */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public ExitConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
