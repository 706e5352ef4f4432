/*
 * Passes each GEListener event on to the added listeners in the order they were added; a listener
 * added twice hears each event twice, and with none added the event is dropped.
 */
package com.mobile.app.main;

import java.util.ArrayList;
import java.util.List;

/** Hands each ad event to every listener added. */
public class ListenerManager implements GEListener {
	private List<GEListener> listeners = new ArrayList<GEListener>();

	public void addListener(GEListener listener) {
		listeners.add(listener);
	}

	public void onInfoList(List list) {
		for (GEListener l : listeners)
			l.onInfoList(list);
	}

	public void onAdSucceed(int mode) {
		for (GEListener l : listeners)
			l.onAdSucceed(mode);
	}

	public void onAdFailed(String info) {
		for (GEListener l : listeners)
			l.onAdFailed(info);
	}
}
