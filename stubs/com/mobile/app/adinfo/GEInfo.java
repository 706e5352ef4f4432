// Stand-in for the points-wall SDK's info ad: no server answers, so it reports an empty list.
package com.mobile.app.adinfo;

import android.content.Context;

import com.mobile.app.main.GEInstance;

import java.util.ArrayList;

public class GEInfo {
	public GEInfo(Context context, int tagHeight) {
	}

	public void openImageLoader(boolean open) {
	}

	public void useNormalScreen(boolean normal) {
	}

	public void execute() {
		GEInstance.listenerManager.onInfoList(new ArrayList());
	}
}
