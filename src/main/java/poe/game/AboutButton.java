/*
 * Builds the back button for the about screen. The button sits in the top-right corner and plays
 * the click sound when music is on. On click it switches the main view to a new cover layer and
 * removes the about layer.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public class AboutButton extends JViewGroup {

	public Button m_back = new Button(new TextureRegion(Assets.m_back1), new TextureRegion(Assets.m_back2));

	public AboutButton() {
		m_back.setPosition(Gdx.getPixWidth() - m_back.getWidth(), Gdx.getPixHeight() - m_back.getHeight());
		addChild(m_back);
		buttonEvent();
	}

	protected void buttonEvent() {
		m_back.clickListener = new Button.ClickListener() {
			@Override
			public void clicked(Button but) {
				if (CoverButton.m_ismusic)
					Assets.m_buttonmusic.play();
				ManageMainGUI.s_manange.setCurrenJView(
						new ManageCoverLayer());
				ManageAboutLayer.m_mal.remove();
			}
		};
	}
}
