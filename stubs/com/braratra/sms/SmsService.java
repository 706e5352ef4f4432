// Stand-in for the SMS billing SDK's service: it never bills. Billing an added item answers
// FAIL, an id never added answers FAIL too; the answer comes on the UI thread.
package com.braratra.sms;

import android.os.Handler;
import android.os.Looper;

import com.braratra.obj.BillItem;
import com.braratra.service.ICallback;

import java.util.HashMap;

public class SmsService {
	public static final int FAIL = 1041;

	private final ICallback callback;
	private final HashMap<String, BillItem> items = new HashMap<String, BillItem>();

	private SmsService(ICallback callback) {
		this.callback = callback;
	}

	public static SmsService create(ICallback callback) {
		return new SmsService(callback);
	}

	public void addBillItem(BillItem item) {
		items.put(item.id, item);
	}

	public void bill(String id) {
		final String msg = items.containsKey(id) ? "not paid: " + id : "no item: " + id;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onCallback(FAIL, msg);
			}
		});
	}
}
