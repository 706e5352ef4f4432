package com.mobile.app.main;

/** Sets the loaded mini ad's visibility; nothing when none is loaded. */
public class MiniAdVisibleTask implements Runnable {
	private GEInstance instance;
	private int visibility;

	public MiniAdVisibleTask(GEInstance instance, int visibility) {
		this.instance = instance;
		this.visibility = visibility;
	}

	public void run() {
		if (instance.geMini != null)
			instance.geMini.setVisibility(visibility);
	}
}
