// Stand-in for the engine's input service: the accelerometer, as the sensor last reported it.
package com.badlogic.gdx;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class Input implements SensorEventListener {
	private float accelerometerY;

	public float getAccelerometerY() {
		return accelerometerY;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		accelerometerY = event.values[1];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
