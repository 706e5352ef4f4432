package com.badlogic.gdx.graphics.g2d;

/** Flags that describe how an image stored in an atlas was transformed.
 *
 */
public interface Trans {
	public static final int TRANS_X_FLIP		= 2;
	public static final int TRANS_Y_FLIP		= 1;
	
	/**
	 * Values 0 to 3 combine the flip bits: TRANS_MIRROR is X_FLIP, TRANS_MIRROR_ROT180 is Y_FLIP,
	 * TRANS_ROT180 is both.
	 */
	public static final byte TRANS_NONE			= 0;
	public static final byte TRANS_MIRROR_ROT180= 1;
	public static final byte TRANS_MIRROR		= 2;
	public static final byte TRANS_ROT180 		= 3;

	public static final byte TRANS_MIRROR_ROT270= 4;
	public static final byte TRANS_MIRROR_ROT90	= 7;
	public static final byte TRANS_ROT90 		= 5;
	public static final byte TRANS_ROT270 		= 6;
}
