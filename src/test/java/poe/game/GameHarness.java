package poe.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.JView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives the game as a player would under Robolectric: starts Main, runs frames, taps the game
 * view and tilts the device.
 */
public final class GameHarness {
	private static Sensor accelerometer;

	private GameHarness() {
	}

	/** Starts Main with an accelerometer on the device. */
	public static Main start() {
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Starts Main and runs the splash and the loading until the cover shows. */
	public static Main startToCover() {
		Main main = start();
		run(3.5);
		return main;
	}

	/** Runs the main looper (frames and posted work) for the given seconds. */
	public static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The current screen. */
	public static JView current() {
		return Gdx.gui.getRootPanel().getChild(0);
	}

	/** Taps the middle of a view, through the game view. */
	public static void tap(JView view) {
		float x = view.width / 2, y = view.height / 2;
		for (JView v = view; v != null; v = v.parent) {
			x += v.posX;
			y += v.posY;
		}
		tapAt(x, y);
	}

	/** Taps a point of the 480 x 800 virtual screen, through the game view. */
	public static void tapAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(0.05);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.05);
	}

	private static void touch(int action, float x, float y) {
		View view = Main.s_main.getGameView();
		float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Tilts the device: the accelerometer reports y. */
	public static void tilt(float y) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {0, y, 0}).build());
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}
}
