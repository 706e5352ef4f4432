package com.mobile.app.main;

import java.util.List;

/** Receives the ad events of the points wall. */
public interface GEListener {
	void onInfoList(List list);

	void onAdSucceed(int mode);

	void onAdFailed(String info);
}
