/*
 * Wraps a particle effect loaded from an internal file, with its images taken from the internal
 * "effect" folder. The effect is started on construction but parked at -9999, -9999 until setPos
 * moves it. Each draw first draws the group's children, then draws the effect with a time step
 * from the frame's delta time.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class MyParticle extends JViewGroup{
	ParticleEffect m_particle = null;
	
	public MyParticle(String buffAnimation){
		m_particle = new ParticleEffect();
		m_particle.load(Gdx.files.internal(buffAnimation), Gdx.files.internal("effect"));
		m_particle.start();
		m_particle.setPosition(-9999, -9999);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The frame time in milliseconds is divided by 1000 into seconds.
		m_particle.draw(batch, Gdx.graphics.getDeltaTime()/1000);
	}
	
	public void setPos(float x , float y){
		m_particle.setPosition(x, y);
	} 
}
