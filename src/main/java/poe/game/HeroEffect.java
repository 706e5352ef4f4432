/*
 * Wraps a one-shot sprite animation that starts stopped and hidden; draw paints it only while
 * visible, update advances it only when neither pause flag in ManageMapLayer is set, and
 * setGoldEffectPos stores and applies its position.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteX;

public class HeroEffect{
	SpriteX m_heroeffect = null;
	public float m_x;
	public float m_y;

	public HeroEffect(){		
		m_heroeffect = new SpriteX(Assets.m_heroeffect_data);
		m_heroeffect.stop();
		m_heroeffect.setPlayCount(1);
		m_heroeffect.setVisible(false);
		
		m_x = 0;
		m_y = 0;
	}
	public void draw(SpriteBatch batch, float parentAlpha){
		if(m_heroeffect.isVisible()){
			m_heroeffect.draw(batch, parentAlpha);
		}
	}
	public void update(float dt){
		if(ManageMapLayer.m_isPauseGame||ManageMapLayer.m_isButtonPauseGame){
			
		}else{
			m_heroeffect.update(dt);
		}
	}
	public void setGoldEffectPos(float dx, float dy){
		m_x = dx;
		m_y = dy;
		m_heroeffect.setPosition(m_x, m_y);
	}
}
