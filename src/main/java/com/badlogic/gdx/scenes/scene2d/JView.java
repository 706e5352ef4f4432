package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * The base of every view: position, size, transform and flags, with no-op input handlers that
 * subclasses override.
 */
public abstract class JView {
	public float posX, posY;
	public float width, height;
	public float originX, originY;
	/** In degrees. */
	public float rotation;
	public float scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true, enabled = true, update = true;
	public JViewGroup parent;

	private boolean markedToRemove;

	public void update (float delta) {
	}

	protected abstract void draw (SpriteBatch batch, float parentAlpha);

	protected boolean touchDown (float x, float y, int pointer) {
		return false;
	}

	protected void touchUp (float x, float y, int pointer) {
	}

	protected void touchDragged (float x, float y, int pointer) {
	}

	protected boolean touchMoved (float x, float y) {
		return false;
	}

	protected boolean scrolled (int amount) {
		return false;
	}

	protected boolean keyDown (int keycode) {
		return false;
	}

	protected boolean keyUp (int keycode) {
		return false;
	}

	protected boolean keyTyped (char character) {
		return false;
	}

	/**
	 * Bounds are exclusive on every edge, as in JViewGroup.
	 */
	public JView isInside (float x, float y) {
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}

	/**
	 * Converts a point in root coordinates to this view's coordinates, through every parent.
	 */
	public void toLocalCoordinates (Vector2 point) {
		if (parent == null) return;
		parent.toLocalCoordinates(point);
		JViewGroup.toChildCoordinates(this, point.x, point.y, point);
	}

	public void translate (float x, float y) {
		posX += x;
		posY += y;
	}

	public void setPosition (float x, float y) {
		posX = x;
		posY = y;
	}

	public float getWidth () {
		return width;
	}

	public float getHeight () {
		return height;
	}

	public void setVisible (boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible () {
		return visible;
	}

	/**
	 * Marks this view; its parent takes it out during its next update.
	 */
	public void remove () {
		markedToRemove = true;
	}

	public void markToRemove (boolean mark) {
		markedToRemove = mark;
	}

	public boolean isMarkedToRemove () {
		return markedToRemove;
	}

	/**
	 * Called by the parent when it takes this view out; the view can then be added again.
	 */
	public void dispose () {
		parent = null;
	}
}
