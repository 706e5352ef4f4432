// Stand-in for the engine's 3x3 affine matrix (column-major: val[6], val[7] hold the translation).
package com.badlogic.gdx.math;

public class Matrix3 {
	public final float[] val = new float[9];
	private final float[] tmp = new float[9];

	public Matrix3() {
		idt();
	}

	public Matrix3 idt() {
		for (int i = 0; i < 9; i++)
			val[i] = i % 4 == 0 ? 1 : 0;
		return this;
	}

	public Matrix3 set(Matrix3 m) {
		System.arraycopy(m.val, 0, val, 0, 9);
		return this;
	}

	public Matrix3 setToTranslation(float x, float y) {
		idt();
		val[6] = x;
		val[7] = y;
		return this;
	}

	/** Counter-clockwise by the given degrees. */
	public Matrix3 setToRotation(float degrees) {
		final float cos = (float) Math.cos(Math.toRadians(degrees));
		final float sin = (float) Math.sin(Math.toRadians(degrees));
		idt();
		val[0] = cos;
		val[1] = sin;
		val[3] = -sin;
		val[4] = cos;
		return this;
	}

	public Matrix3 setToScaling(float scaleX, float scaleY) {
		idt();
		val[0] = scaleX;
		val[4] = scaleY;
		return this;
	}

	/** this = this * m. */
	public Matrix3 mul(Matrix3 m) {
		for (int c = 0; c < 3; c++)
			for (int r = 0; r < 3; r++)
				tmp[c * 3 + r] = val[r] * m.val[c * 3] + val[3 + r] * m.val[c * 3 + 1] + val[6 + r] * m.val[c * 3 + 2];
		System.arraycopy(tmp, 0, val, 0, 9);
		return this;
	}

	/** Adds to the translation. */
	public Matrix3 trn(float x, float y) {
		val[6] += x;
		val[7] += y;
		return this;
	}
}
