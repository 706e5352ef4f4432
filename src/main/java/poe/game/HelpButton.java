/*
 * Shows one back button in the top-right corner of the help screen; tapping it plays the click
 * sound when music is on, switches the main view to a new cover layer and removes the help layer.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public class HelpButton extends JViewGroup{
	public Button m_back = null;

	public HelpButton(){		
		m_back = new Button(new TextureRegion(Assets.m_back1), new TextureRegion(Assets.m_back2));
		m_back.setPosition(Gdx.getPixWidth()-m_back.getWidth(), Gdx.getPixHeight()-m_back.getHeight());
		addChild(m_back);
		buttonEvent();
	}
	
	protected void buttonEvent(){
		m_back.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
				ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
				ManageHelpLayer.m_mhl.remove();
			}
		};
	}
}
