// Stand-in for the points-wall SDK's settings.
package com.mobile.app.config;

public class GEConfig {
	public static int defaultScore;
	public static int notificationIcon;
}
