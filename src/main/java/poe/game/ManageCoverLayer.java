/*
 * Cover screen that groups Cover and CoverButton and also drives the looping game music, playing
 * or pausing it on every update according to CoverButton.m_ismusic.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class ManageCoverLayer extends JViewGroup {
    Cover m_cover=null;
    CoverButton m_coverbutter=null;

    public static ManageCoverLayer m_mcl=null;

    public ManageCoverLayer(){
        // 0 marks that no pop-up is showing, so ManageMainGUI.pause does nothing while this screen
        // is up.
        ManageMainGUI.s_intgame=0;
        m_mcl = this;

        m_cover = new Cover();
        m_coverbutter = new CoverButton();
        this.addChild(m_cover);
        this.addChild(m_coverbutter);
        Assets.m_gamemusic.setLooping(true);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Checked every frame, so toggling CoverButton.m_ismusic takes effect on the next update.
        if(CoverButton.m_ismusic)
        {
            Assets.m_gamemusic.setVolume(1);
            Assets.m_gamemusic.play();
        }
        else
            Assets.m_gamemusic.pause();
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

    }
}
