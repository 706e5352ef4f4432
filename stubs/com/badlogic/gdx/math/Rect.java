// Stand-in for the engine's integer rectangle (left, top, right, bottom; right and bottom
// exclusive).
package com.badlogic.gdx.math;

public class Rect {
	public int left, top, right, bottom;

	public Rect() {
	}

	public Rect(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public Rect(Rect r) {
		this(r.left, r.top, r.right, r.bottom);
	}

	public int getWidth() {
		return right - left;
	}

	public int getHeight() {
		return bottom - top;
	}

	public void translate(int dx, int dy) {
		left += dx;
		right += dx;
		top += dy;
		bottom += dy;
	}

	/** Whether the two rectangles overlap; touching edges do not count. */
	public boolean intersect(Rect r) {
		return left < r.right && r.left < right && top < r.bottom && r.top < bottom;
	}
}
