/*
 * Like the 001 listener, it reads smsService on each click, so the activity's current service
 * bills item 002.
 */
package com.braratra;

import android.view.View;

/** Bills item "002" through the activity's SmsService. */
public class Button02ClickListener implements View.OnClickListener {
	private BraraTraActivity activity;

	public Button02ClickListener(BraraTraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.smsService.bill("002");
	}
}
