/*
 * Keeps the activity and reads its smsService field at click time, so a service swapped in after
 * construction is the one billed.
 */
package com.braratra;

import android.view.View;

/** Bills item "001" through the activity's SmsService. */
public class Button01ClickListener implements View.OnClickListener {
	private BraraTraActivity activity;

	public Button01ClickListener(BraraTraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.smsService.bill("001");
	}
}
