/*
 * Shows one skip button centred at the top edge of the comic scene. Clicking it plays the click
 * sound when the shared music flag is on, makes a new ManageLevelLayer the current view, and then
 * removes the comic layer.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public class ComicButton extends JViewGroup {
	
	//跳过按钮
	public Button m_comictiaoguo = null;
	
	public ComicButton(){
		m_comictiaoguo = new Button(new TextureRegion(Assets.m_comictiaoguo1),
				new TextureRegion(Assets.m_comictiaoguo2));
		// The button is centred horizontally with its top at the screen height. For example, a
		// 480-wide screen and a 100-wide button give x = 240 - 50 = 190.
		m_comictiaoguo.setPosition(Gdx.getPixWidth() / 2 - m_comictiaoguo.getWidth() / 2,
				Gdx.getPixHeight() - m_comictiaoguo.getHeight());
		addChild(m_comictiaoguo);
		buttonEvent();
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
	}
	
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
    
	//跳过按钮的事件处理
	protected void buttonEvent(){
		//按下跳过的按钮就会进入游戏的地图里
		m_comictiaoguo.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				// The level view is installed before the comic layer is removed.
				ManageMainGUI.s_manange.setCurrenJView(new ManageLevelLayer());
				ManageComicLayer.m_mcl.remove();
			}
		};
	}
}
