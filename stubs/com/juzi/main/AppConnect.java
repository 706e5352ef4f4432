// Stand-in for the ad SDK's connection: there is no ad server, so resuming does nothing.
package com.juzi.main;

public class AppConnect {
	public static void adResume() {
	}
}
