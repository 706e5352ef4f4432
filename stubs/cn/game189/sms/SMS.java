// Stand-in for the carrier SMS billing SDK: it never bills, every charge answers smsFail on the
// UI thread.
package cn.game189.sms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SMS {
	public static final int FAIL = 1;

	public static void checkFee(final String feeName, Activity activity,
			final SMSListener listener, String feeCode, String feeTip, String okTip) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.smsFail(feeName, FAIL);
			}
		});
	}
}
