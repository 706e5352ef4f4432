package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

/**
 * The about screen's picture, drawn like the cover's.
 */
public class About extends JViewGroup {

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.m_about, 0, 0);
	}
}
