package com.quateria.lynd;

public final class NetConfig {

	/** Set to send requests through the carrier proxy; off by default. */
	public static boolean proxy = false;

	public static boolean useProxy() {
		return proxy;
	}
}
