// Stand-in for the engine's bitmap font: text is measured by a fixed line height and not drawn.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}

	public float getLineHeight() {
		return 20;
	}

	/** The font has no texture here, so there is nothing to free. */
	public void dispose() {
	}
}
