// Stand-in for the engine backend's configuration: the virtual screen size, read from an asset of
// key=value lines.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Gdx;

public class AndroidApplicationConfiguration {
	public int width, height;

	public static AndroidApplicationConfiguration loadApplicationConfiguration(String name) {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		for (String line : Gdx.files.internal(name).readString().split("\n")) {
			int i = line.indexOf('=');
			if (i < 0)
				continue;
			String key = line.substring(0, i).trim();
			int value = Integer.parseInt(line.substring(i + 1).trim());
			if (key.equals("width"))
				config.width = value;
			else if (key.equals("height"))
				config.height = value;
		}
		return config;
	}
}
