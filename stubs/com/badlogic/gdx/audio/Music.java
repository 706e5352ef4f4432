// Stand-in for the engine's streamed music: keeps its state (playing, looping, volume, how many
// times it was started) and makes no sound. The file must exist.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
	private boolean playing, looping;
	private float volume = 1;
	private int plays;

	public Music(FileHandle file) {
		file.readBytes();
	}

	/** Counts a play only when it starts playback. */
	public void play() {
		if (!playing)
			plays++;
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public float getVolume() {
		return volume;
	}

	public int getPlays() {
		return plays;
	}
}
