package com.mobile.app.main;

import android.os.Handler;
import android.os.Looper;

/** Runs the instance's view changes on the main looper. */
public class UiHandler extends Handler {
	public UiHandler(GEInstance instance) {
		super(Looper.getMainLooper());
	}
}
