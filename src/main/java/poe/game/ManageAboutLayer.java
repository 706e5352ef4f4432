/*
 * Screen that groups the About view with its AboutButton. The constructor stores each new instance
 * in the static m_mal, so the newest screen replaces the reference other code reads. Update and
 * draw only defer to the base group.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class ManageAboutLayer extends JViewGroup {

    public About m_about=null;
    public AboutButton m_aboutbutton=null;

    public static  ManageAboutLayer m_mal=null;


    public ManageAboutLayer(){
        m_mal = this;

        m_about = new About();
        m_aboutbutton = new AboutButton();
        this.addChild(m_about);
        this.addChild(m_aboutbutton);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
