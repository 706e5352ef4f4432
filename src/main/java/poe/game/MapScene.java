/*
 * Scrolls a shared vertical offset for the background scenery from the hero's position and speed,
 * and draws scenery textures at fixed distances below that offset. update advances the parent
 * group and then calls scenceUpdate, but only while neither pause flag in ManageMapLayer is set.
 * draw then paints the pieces against the current offset. m_mapScenePosY is static, so every
 * instance and caller shares it, and dieInit puts it back to its starting value of -800.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class MapScene extends JViewGroup{
	/**
	 * Grows as the hero climbs, so each piece, drawn at this value minus its fixed distance,
	 * slides down the screen.
	 */
	public static float m_mapScenePosY = -800;
	
	public static void dieInit(){
		m_mapScenePosY = -800;
	}
	
	@Override
	public void update(float deltaTime) {
		if(ManageMapLayer.m_isPauseGame==false&&ManageMapLayer.m_isButtonPauseGame==false){
			super.update(deltaTime);
			scenceUpdate();
		}
	}
	
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		drawSecondScene(batch);
	}
	
	public void scenceUpdate(){
		// Raises the offset by one eighth of the hero's vertical speed, e.g. a speed of 16 adds 2
		// per update.
		if(Hero.m_heroY<=Hero.m_centreline||Hero.m_heroY<=Hero.m_upline){
			m_mapScenePosY += Hero.m_heroSpeedY/8;
		}
		// Because && binds tighter than ||, m_herothreestate == 2 alone is enough to scroll back.
		// Otherwise the hero must be at or below the lower line, with the three-state not 0 and
		// the fly state outside 0, 1, 2, 4, 8 and 9.
		if(Hero.m_heroY>=Hero.m_belowline&&Hero.m_herothreestate!=0
				&&Hero.m_heroflystate!=0&&Hero.m_heroflystate!=1&&Hero.m_heroflystate!=2&&Hero.m_heroflystate!=4&&Hero.m_heroflystate!=8&&Hero.m_heroflystate!=9
				||Hero.m_herothreestate==2)
			{
			// Both conditions can hold in the same update, and then the two steps cancel each
			// other.
			m_mapScenePosY -= Hero.m_heroSpeedY/8;
		}
	}
	
	public void drawSecondScene(SpriteBatch batch){
		// Pieces are grouped into bands by the offset's range, and a band is drawn only while the
		// offset is inside it. Between bands, such as 15361 to 15799, no band is drawn.
		if(m_mapScenePosY<=15360){
			batch.draw(Assets.m_mapScene[0],0,m_mapScenePosY);
			
			batch.draw(Assets.m_mapScene[2],0,m_mapScenePosY -1800);
			
			// An x of 480 minus the texture's width puts the piece's right edge at x 480.
			batch.draw(Assets.m_mapScene[2],480- Assets.m_mapScene[2].getWidth(),m_mapScenePosY -3500);
			
			batch.draw(Assets.m_mapScene[1],0,m_mapScenePosY -4500);
			
			batch.draw(Assets.m_mapScene[2], 0,// 屏幕X下标  
						m_mapScenePosY - 5500,   // 屏幕Y下标  
						0, 					//原点X  相对   屏幕X下标  
						0,                  //原点Y  相对   屏幕Y下标  
						Assets.m_mapScene[2].getWidth(),    //宽度  
						Assets.m_mapScene[2].getHeight(),    //高度  
						1,                  //横向放大倍数  
						1,    //竖向放大倍数  
						0,                 //角度  
						0, 				   //图片的示例位置  
						0,
						Assets.m_mapScene[2].getWidth(),  
						Assets.m_mapScene[2].getHeight(),
						2); 
			
			batch.draw(Assets.m_mapScene[1],0,m_mapScenePosY -6500,0,0,Assets.m_mapScene[1].getWidth(),Assets.m_mapScene[1].getHeight(),1,1,0,0,0,
					Assets.m_mapScene[1].getWidth(),Assets.m_mapScene[1].getHeight(),2);
			
			batch.draw(Assets.m_mapScene[2],0,m_mapScenePosY -7800,0,0,Assets.m_mapScene[2].getWidth(),Assets.m_mapScene[2].getHeight(),1,1,0,0,0,
					Assets.m_mapScene[2].getWidth(),Assets.m_mapScene[2].getHeight(),2);
			
			batch.draw(Assets.m_mapScene[2],480- Assets.m_mapScene[2].getWidth(),m_mapScenePosY -8500);
			
			
			batch.draw(Assets.m_mapScene[1],0,m_mapScenePosY -9500);
			
			batch.draw(Assets.m_mapScene[1],480- Assets.m_mapScene[1].getWidth(),m_mapScenePosY -10500);
			
		}      
		
		// This band starts at an offset of 15800. Its first piece, at offset minus 16800, enters
		// at y -1000.
		if(m_mapScenePosY<=27320&&m_mapScenePosY>=15800){
			batch.draw(Assets.m_mapScene[3],0,m_mapScenePosY -16800);
			
			batch.draw(Assets.m_mapScene[3],0,m_mapScenePosY -22000);
			
			batch.draw(Assets.m_mapScene[3],0,m_mapScenePosY -23500);
			
			batch.draw(Assets.m_mapScene[3],480- Assets.m_mapScene[3].getWidth(),m_mapScenePosY -24500,0,0,Assets.m_mapScene[3].getWidth(),
					Assets.m_mapScene[3].getHeight(),1,1,0,0,0,
					Assets.m_mapScene[3].getWidth(),Assets.m_mapScene[3].getHeight(),2);
			
			
			
			batch.draw(Assets.m_mapScene[3],0,m_mapScenePosY -25500);  
			
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -26000);
		}
		
		if(m_mapScenePosY<=34560&&m_mapScenePosY>=28041){
			
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -33500);
		}
		
		if(m_mapScenePosY<=46080&&m_mapScenePosY>=35561){
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -36500);
			
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -37000);
		
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -38500);
			
			batch.draw(Assets.m_mapScene[4],0,m_mapScenePosY -39000);
			
			batch.draw(Assets.m_mapScene[5],480- Assets.m_mapScene[5].getWidth(),m_mapScenePosY -40500,0,0,Assets.m_mapScene[5].getWidth(),
					Assets.m_mapScene[5].getHeight(),1,1,0,0,0,
					Assets.m_mapScene[5].getWidth(),Assets.m_mapScene[5].getHeight(),2);
		}

	}
}
