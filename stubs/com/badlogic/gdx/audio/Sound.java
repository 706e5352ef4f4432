// Stand-in for the engine's sound effect: counts its plays and makes no sound. The file must exist.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	private int plays;

	public Sound(FileHandle file) {
		file.readBytes();
	}

	public void play() {
		plays++;
	}

	public int getPlays() {
		return plays;
	}
}
