/*
 * Wraps a gold-gain animation that starts stopped, hidden and set to play once. The owner calls
 * update every frame, draw paints the animation only while it is visible, and setGoldEffectPos
 * stores a position and moves the sprite there.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteX;

public class Effect {
	
	SpriteX m_goldeffect = null;//金币增加的动画效果
	
	public float m_x = 0;
	public float m_y = 0;
	
	public Effect(){
		m_goldeffect = new SpriteX(Assets.m_goldeffect_data);
		m_goldeffect.setActionFromIndex(0);
		m_goldeffect.setPosition(100, 100);
		m_goldeffect.stop();
		m_goldeffect.setPlayCount(1);
		m_goldeffect.setVisible(false);
		
		m_x = 0;
		m_y = 0;
	}
	
	public void draw(SpriteBatch batch,float parentAlpha){
		if (m_goldeffect.isVisible()) {
			m_goldeffect.draw(batch, parentAlpha);
		}
	}
	
	public void update(float delta){
		m_goldeffect.update(delta);
	}
	
	public void setGoldEffectPos(float m_x,float m_y){
		this.m_x = m_x;
		this.m_y = m_y;
		m_goldeffect.setPosition(this.m_x, this.m_y);
	}
}
