// Stand-in for the engine's global access point: the running application, its services and the
// MainGUI, plus the virtual screen size from the application's configuration.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.MainGUI;

public class Gdx {
	public static AndroidApplication app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static MainGUI gui;
	public static AndroidApplicationConfiguration config;

	public static int getPixWidth() {
		return config.width;
	}

	public static int getPixHeight() {
		return config.height;
	}
}
