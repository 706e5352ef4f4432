// Stand-in for the points-wall SDK's device check: no server answers, so the status is "0"
// (not a test ID); tests may set status to "10000".
package com.mobile.app.device;

import android.content.Context;

public class DeviceInfo {
	public static String status = "0";

	public DeviceInfo(Context context, String site, String code) {
	}

	public void execute() {
	}

	public String getStatus() {
		return status;
	}
}
