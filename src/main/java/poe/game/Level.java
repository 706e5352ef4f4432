/*
 * Draws the level-select title at y 100 and ten level images in a row 450 pixels apart, each
 * centred on screen and shifted by the shared m_levelX, which the constructor resets to 0.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class Level extends JViewGroup{

	public static int m_levelX = 0;
	
	public Level(){
		m_levelX = 0;
	}
	
	public void update(float dt){
		super.update(dt);
			
	}
	
	protected void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		drawlevel(batch);
	}
	
	public void drawlevel(SpriteBatch batch){
		batch.draw(Assets.m_levelzi, Gdx.getPixWidth()/2-Assets.m_levelzi.getWidth()/2, 100);
		for(int i=0; i<10; i++){
			batch.draw(Assets.m_level[i], Gdx.getPixWidth()/2-Assets.m_level[i].getWidth()/2+i*225*2+m_levelX, 238);
		}
		
	}
}
