package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.content.DialogInterface;

/** Cancel in the exit dialog: closes the dialog only, the screen stays. */
public class ExitCancelListener implements DialogInterface.OnClickListener {
	public ExitCancelListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
