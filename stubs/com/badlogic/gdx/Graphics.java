// Stand-in for the engine's graphics service: frame timing only, fed by the frame loop.
package com.badlogic.gdx;

public class Graphics {
	private float deltaTime;
	private int framesPerSecond, frames;
	private long second;

	/** Called by the frame loop at the start of each frame: delta and now in milliseconds, as the game reads them. */
	public void frame(float delta, long now) {
		deltaTime = delta;
		frames++;
		if (now - second >= 1000) {
			framesPerSecond = frames;
			frames = 0;
			second = now;
		}
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public int getFramesPerSecond() {
		return framesPerSecond;
	}
}
