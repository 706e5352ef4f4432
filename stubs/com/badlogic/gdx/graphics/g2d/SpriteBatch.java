// Stand-in for the engine's sprite batch: it renders nothing but records every draw (image asset
// path and position after the transform matrix, i.e. in virtual-screen coordinates) of the frame
// in progress; the frame loop calls frameDone() after each frame, which publishes lastFrame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpriteBatch {
	public static final class Draw {
		public final String path;
		public final float x, y;

		Draw(String path, float x, float y) {
			this.path = path;
			this.x = x;
			this.y = y;
		}

		@Override
		public String toString() {
			return path + "@" + x + "," + y;
		}
	}

	/** The draws of the last complete frame, in order (read-only). */
	public static volatile List<Draw> lastFrame = Collections.emptyList();
	private static List<Draw> current = new ArrayList<Draw>();

	private final Matrix4 transform = new Matrix4();

	/** Ends the frame in progress: its draws become lastFrame. */
	public static void frameDone() {
		lastFrame = Collections.unmodifiableList(current);
		current = new ArrayList<Draw>();
	}

	public void begin() {
	}

	public void end() {
	}

	public void flush() {
	}

	public void dispose() {
	}

	public Matrix4 getTransformMatrix() {
		return transform;
	}

	public void setTransformMatrix(Matrix4 transform) {
		this.transform.set(transform);
	}

	public void draw(Texture texture, float x, float y) {
		record(texture, x, y);
	}

	public void draw(TextureRegion region, float x, float y) {
		record(region.texture, x, y);
	}

	public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, int trans) {
		record(texture, x, y);
	}

	public void drawRegion(TextureRegion region, int trans, float x, float y) {
		record(region.texture, x, y);
	}

	private void record(Texture texture, float x, float y) {
		final float[] m = transform.val;
		current.add(new Draw(texture.path, m[0] * x + m[4] * y + m[12], m[1] * x + m[5] * y + m[13]));
	}
}
