// Stand-in for the engine's 4x4 matrix, used as the batch transform (column-major: val[12],
// val[13] hold the translation).
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		val[0] = val[5] = val[10] = val[15] = 1;
	}

	public Matrix4 set(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}

	/** The 2D affine matrix in the x-y plane. */
	public Matrix4 set(Matrix3 m) {
		java.util.Arrays.fill(val, 0);
		val[0] = m.val[0];
		val[1] = m.val[1];
		val[4] = m.val[3];
		val[5] = m.val[4];
		val[12] = m.val[6];
		val[13] = m.val[7];
		val[10] = val[15] = 1;
		return this;
	}
}
