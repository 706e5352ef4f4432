/*
 * Draws the cover image at the origin after the group's children have drawn, so the image is
 * painted over them.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class Cover extends JViewGroup {

	@Override
	public void update(float delta) {
		super.update(delta);
	}
	
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		//画背景
	    drawCover(batch);
	}
	
	public void  drawCover(SpriteBatch batch){
		//场景图片
		batch.draw(Assets.m_cover, 0, 0);
	}
}
