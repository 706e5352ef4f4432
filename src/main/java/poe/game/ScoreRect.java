/*
 * Draws the end-of-run score panel while ManageMapLayer.m_isPauseGame is true. It shows the win or
 * lose image, the score, a distance for the current level and the diamonds, and it places the
 * matching restart button. When the game is not paused, both buttons are parked at -9999. A click
 * on either button saves the diamonds to the database and clears the panel flags to resume play.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public class ScoreRect extends JViewGroup{
	public Button m_losebegin = null;
	public Button m_winbegin = null;
	/**
	 * Static, so each new ScoreRect replaces the counter that every user of this field sees.
	 */
	public static CionNum m_colordiamondnum = null;
	
	public ScoreRect(){
		m_losebegin = new Button(new TextureRegion(Assets.m_begin1),new TextureRegion(Assets.m_begin2));
		m_losebegin.setPosition(-9999,-9999);
		m_winbegin= new Button(new TextureRegion(Assets.m_begin1),new TextureRegion(Assets.m_begin2));
		m_winbegin.setPosition(-9999,-9999);
		m_colordiamondnum= new CionNum(Assets.m_jifennum);
		this.addChild(m_losebegin);	
		this.addChild(m_winbegin);	
		buttonEvent();
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		drawScoreRect(batch);
	}
	
	public void drawScoreRect(SpriteBatch batch){
		if(ManageMapLayer.m_isPauseGame){
			if(Map.m_isdrawWin){
				batch.draw(Assets.m_scorerectwin, Gdx.getPixWidth()/2-Assets.m_scorerectwin.getWidth()/2, Gdx.getPixHeight()/2-Assets.m_scorerectwin.getHeight()/2-60);
			}
			if(Map.m_isdrawLose){
				batch.draw(Assets.m_scorerectlose, Gdx.getPixWidth()/2-Assets.m_scorerectlose.getWidth()/2, Gdx.getPixHeight()/2-Assets.m_scorerectlose.getHeight()/2-60);
			}

			
			// The score is drawn only from 100 up, and as a tenth of its value: 99 shows 0, 250
			// shows 25.
			if(ArrayMap.m_score/100>0){
				ArrayMap.m_scorenum.drawNumber(batch,ArrayMap.m_score/10,205,209);
			}else{
				ArrayMap.m_scorenum.drawNumber(batch,(long)0,205,209);
			}
			
			// Levels are paired (1 and 6, 2 and 7, and so on), and each pair subtracts its own
			// base (0, 1536, 3840, 6144, 8448) plus 32 from Map.m_mapY. When the result would be
			// at or below zero, drawing writes the base plus 32 back into Map.m_mapY, so 0 is
			// shown. Example: at level 2 with m_mapY 1600, 1600 - 1568 = 32.
			if(LevelButton.m_currentlevel ==1||LevelButton.m_currentlevel ==6){
				if(Map.m_mapY-32<=0)
					Map.m_mapY = 32;
				
				ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-32,205,315);
				
			}
			if(LevelButton.m_currentlevel ==2||LevelButton.m_currentlevel ==7){
				if((Map.m_mapY-1536-32)<=0)
					Map.m_mapY = 1536+32;
				
				ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-1536-32,205,315);
					
				
			}
			if(LevelButton.m_currentlevel ==3||LevelButton.m_currentlevel ==8){
				if((Map.m_mapY-3840-32)<=0)
					Map.m_mapY = 3840+32;

				ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-3840-32,205,315);
			
			}
			if(LevelButton.m_currentlevel ==4||LevelButton.m_currentlevel ==9){
				if((Map.m_mapY-6144-32)<=0)
					Map.m_mapY = 6144+32;

				ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-6144-32,205,315);
				
			}
			if(LevelButton.m_currentlevel ==5||LevelButton.m_currentlevel ==10){
				if((Map.m_mapY-8448-32)<=0)
					Map.m_mapY = 8448+32;
				
				ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-8448-32,205,315);
	
			}	
			

			// Diamonds shown are the tenth of the score that saveColorDiamond adds.
			m_colordiamondnum.drawNumber(batch,ArrayMap.m_score/10,205,416);
			
			// Draws a second figure without the level base, e.g. 1568 for level 2 at m_mapY 1600.
			ArrayMap.m_integralnum.drawNumber(batch,(int)Map.m_mapY-32,245,520);
			
			
			if(Map.m_isdrawLose){
				m_losebegin.setPosition(Gdx.getPixWidth()/2-m_losebegin.getWidth()/2,Gdx.getPixHeight()/2-m_losebegin.getHeight()/2+260);
			}
			
			if(Map.m_isdrawWin){
				m_winbegin.setPosition(Gdx.getPixWidth()/2-m_losebegin.getWidth()/2,Gdx.getPixHeight()/2-m_losebegin.getHeight()/2+260);
			}
		}else{
			// The buttons stay off-screen whenever the panel is hidden.
			m_losebegin.setPosition(-9999,-9999);
			m_winbegin.setPosition(-9999,-9999);
		}
	}
	
	public void saveColorDiamond(){
		// Stores a tenth of the score plus LevelButton.savescorenum in gate row 11, e.g. score 250
		// with 40 saved gives 65.
		int temp = ArrayMap.m_score/10;
		int temp1 = LevelButton.savescorenum;
		DBctrl.updateGameGate(11,temp+temp1);

	}
	

	protected void buttonEvent() {
		m_losebegin.clickListener = new Button.ClickListener() {

			@Override
			public void clicked(Button button) {
				/**
				 * 按钮音乐
				 */
				if(CoverButton.m_ismusic){
					Assets.m_buttonmusic.play();
				}
				
				saveColorDiamond();
				
				// A loss resets the hero, scene, map and ArrayMap before unpausing, and sets the
				// hero moving again.
				Hero.dieInit();
				MapScene.dieInit();
				Map.dieInit();
				ArrayMap.dieInit();
				
				Map.m_isdrawScoreRect = false;
				ManageMapLayer.m_isPauseGame = false;
				Map.m_isdrawLose = false;
				Hero.m_isherogo = true;
			}
		};
		
		
		m_winbegin.clickListener = new Button.ClickListener() {

			@Override
			public void clicked(Button button) {
				/**
				 * 按钮音乐
				 */
				if(CoverButton.m_ismusic){
					Assets.m_buttonmusic.play();
				}
				
				saveColorDiamond();
				
				// After a win, only level 6 resets the hero, scene and map, and ArrayMap keeps its
				// state. Level 10 swaps to the cover layer and removes the map layer. Other levels
				// only clear the flags.
				if(LevelButton.m_currentlevel ==6){
					
					Hero.dieInit();
					MapScene.dieInit();
					Map.dieInit();
				}
				if(LevelButton.m_currentlevel ==10){
					ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
					ManageMapLayer.m_mml.remove();
				}
				
				Map.m_isdrawScoreRect = false;
				ManageMapLayer.m_isPauseGame = false;
				Map.m_isdrawWin = false;
				
			}
		};
	}
}
