package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

/**
 * The help screen's picture, drawn like the cover's.
 */
public class Help extends JViewGroup {

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.m_help, 0, 0);
	}
}
