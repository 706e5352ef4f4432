/*
 * Screen that groups the Help view with its HelpButton. The constructor stores the newest instance
 * in the static m_mhl for other code to reach. Update and draw only call the base group.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class ManageHelpLayer extends JViewGroup {
    public Help m_help=null;
    public HelpButton m_helpbutton=null;

    public static  ManageHelpLayer m_mhl=null;

    public ManageHelpLayer(){
        m_mhl = this;

        m_help=new Help();
        m_helpbutton=new HelpButton();

        this.addChild(m_help);
        this.addChild(m_helpbutton);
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
