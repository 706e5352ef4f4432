package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

/**
 * The comic screen's picture, drawn like the cover's.
 */
public class Comic extends JViewGroup {

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.m_comic, 0, 0);
	}
}
