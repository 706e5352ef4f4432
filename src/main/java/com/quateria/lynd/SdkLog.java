package com.quateria.lynd;

import android.util.Log;

/** SDK log; a null message (e.getMessage()) is logged as "null". */
public final class SdkLog {

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
