// Stand-in for the engine's Android backend: an Activity that shows a game view, runs the MainGUI's
// frame loop on the main looper (about 60 frames a second while resumed), passes touches on the
// game view to the MainGUI in virtual-screen coordinates (y down) and feeds the accelerometer to
// Gdx.input. Nothing is rendered; SpriteBatch records each frame's draws.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.MainGUI;

public abstract class AndroidApplication extends Activity {
	public static final int FRAME_MILLIS = 16;

	protected Handler handler;
	private MainGUI gui;
	private FrameLayout layout;
	private View gameView;
	private SensorManager sensorManager;
	private Input input;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			Gdx.graphics.frame(now - lastFrame, now);
			lastFrame = now;
			gui.render(Gdx.graphics.getDeltaTime());
			SpriteBatch.frameDone();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(Looper.getMainLooper());
		// Set before onMain, which reads its configuration asset before initialize.
		Gdx.app = this;
		Gdx.files = new Files();
		onMain();
	}

	protected abstract void onMain();

	public void initialize(MainGUI gui, AndroidApplicationConfiguration config) {
		this.gui = gui;
		Gdx.app = this;
		Gdx.config = config;
		Gdx.graphics = new Graphics();
		Gdx.input = input = new Input();
		Gdx.files = new Files();
		Gdx.audio = new Audio();
		Gdx.gui = gui;

		layout = new FrameLayout(this);
		gameView = new View(this);
		gameView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				touch(v, event);
				return true;
			}
		});
		layout.addView(gameView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(layout);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(input, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

		gui.create();
	}

	/**
	 * View pixels are scaled to the virtual screen; a view without a size yet counts its pixels as
	 * virtual ones.
	 */
	private void touch(View v, MotionEvent event) {
		float sx = v.getWidth() > 0 ? (float) Gdx.getPixWidth() / v.getWidth() : 1;
		float sy = v.getHeight() > 0 ? (float) Gdx.getPixHeight() / v.getHeight() : 1;
		int x = (int) (event.getX() * sx), y = (int) (event.getY() * sy);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			gui.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			gui.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			gui.touchUp(x, y, 0, 0);
			break;
		}
	}

	public View getGameView() {
		return gameView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (gui != null) {
			gui.resume();
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	@Override
	protected void onPause() {
		if (gui != null) {
			handler.removeCallbacks(frame);
			gui.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (gui != null) {
			handler.removeCallbacks(frame);
			sensorManager.unregisterListener(input);
			gui.destroy();
		}
		super.onDestroy();
	}

	public void exit() {
		finish();
	}

	public void addView(View view, FrameLayout.LayoutParams params) {
		layout.addView(view, params);
	}

	public long getJavaHeap() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	public long getNativeHeap() {
		return Debug.getNativeHeapAllocatedSize();
	}
}
