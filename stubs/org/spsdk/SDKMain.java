// Stand-in for the SMS billing SDK's entry point: it never bills (every charge answers unpaid)
// and showMore only names the page it would open. Answers come on the UI thread, as callers
// run on the game's render loop. Only a test subclass may answer paid.
package org.spsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SDKMain {
	public static final String MORE = "More games page";

	protected final Activity activity;
	protected final Handler handler = new Handler(Looper.getMainLooper());

	protected SDKMain(Activity activity) {
		this.activity = activity;
	}

	public static SDKMain getInstance(Activity activity, int mode) {
		return new SDKMain(activity);
	}

	public void showMore() {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(activity, MORE, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showSmsGUI(final SmsData data, final SmsListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.smsFail(data);
			}
		});
	}
}
