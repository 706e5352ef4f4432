/*
 * Splash screen that draws the second logo texture, then loads the game's assets behind a progress
 * dialog and hands over to the cover screen. Each update advances two counters in updateTime. The
 * first counter only turns on drawing. The second triggers the handover, after which the object
 * removes itself and frees both textures, so they must not be drawn again.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class Logo extends JViewGroup {
    public float m_logotime = 0;
    public float m_logotime1 = 0;
    public float m_gamecurrntsec = 0;
    public static Texture m_logo1 = null;
    public static Texture m_logo2 = null;
    ManageCoverLayer m_mcl = null;
    public static Logo m_logo = null;

    public boolean m_isdrawNext = false;

    public Logo() {
        m_logo = this;
        m_logotime = 0;
        m_logotime1 = 0;
        m_gamecurrntsec = 0;
        m_logo1 = new Texture("menu/logo1.png");
        m_logo2 = new Texture("menu/logo2.png");
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        updateTime();
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (m_isdrawNext) {
            batch.draw(m_logo2,0,0);
        }
    }


    // 更新logo时间
    public void updateTime() {
        // Each frame adds temptime/1000 to the counters, and a frame time between 0 and 1 is
        // raised to 1, so such a frame adds 0.001.
        float temptime = Gdx.graphics.getDeltaTime();
        // The frame time is in milliseconds; a frame shorter than 1 ms counts as 1. The wait of 3
        // lasts 3 seconds.
        if (temptime < 1 && temptime > 0)
            temptime = 1;
        m_gamecurrntsec = temptime / 1000f;
        m_logotime += m_gamecurrntsec;
        // m_logotime starts at 0 and gains a non-negative step, so this holds on the first call.
        if (m_logotime >= 0) {
            m_isdrawNext = true;
            m_logotime = 0;
        }
        if (m_isdrawNext) {

            if (temptime < 1 && temptime > 0)
                temptime = 1;

            m_gamecurrntsec = temptime / 1000f;

            m_logotime1 += m_gamecurrntsec;
            if (m_logotime1 >= 3) {
                // Assets.load runs between the posted show and hide of the dialog. It must finish
                // before ManageCoverLayer is built, because that constructor uses
                // Assets.m_gamemusic.
                ManageMainGUI.statrLoad();
                Assets.load();
                ManageMainGUI.endLoad();
                m_logotime1 = 0;
                ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
                m_logo.remove();
                m_logo1.dispose();
                m_logo2.dispose();
            }
        }

    }
}
