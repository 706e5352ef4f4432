package com.mobile.app.main;

/** Sets the loaded interstitial's visibility; nothing when none is loaded. */
public class InterAdVisibleTask implements Runnable {
	private GEInstance instance;
	private int visibility;

	public InterAdVisibleTask(GEInstance instance, int visibility) {
		this.instance = instance;
		this.visibility = visibility;
	}

	public void run() {
		if (instance.geInter != null)
			instance.geInter.setVisibility(visibility);
	}
}
