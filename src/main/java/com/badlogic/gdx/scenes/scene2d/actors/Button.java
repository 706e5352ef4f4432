package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JView;

/**
 * An image button, sized by its image. It shows the down image while pressed and reports a click
 * when a touch that went down on it comes up on it.
 */
public class Button extends JView {
	public interface ClickListener {
		void clicked (Button button);
	}

	public ClickListener clickListener;

	protected final TextureRegion up, down;
	protected boolean pressed;

	public Button (TextureRegion up) {
		this(up, up);
	}

	public Button (TextureRegion up, TextureRegion down) {
		this.up = up;
		this.down = down;
		width = up.getRegionWidth();
		height = up.getRegionHeight();
	}

	@Override
	protected void draw (SpriteBatch batch, float parentAlpha) {
		batch.draw(pressed ? down : up, posX, posY);
	}

	@Override
	protected boolean touchDown (float x, float y, int pointer) {
		pressed = true;
		return true;
	}

	@Override
	protected void touchUp (float x, float y, int pointer) {
		final boolean click = pressed && isInside(x, y) != null;
		pressed = false;
		if (click && clickListener != null) clickListener.clicked(this);
	}
}
