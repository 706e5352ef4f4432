/*
 * Screen that groups the Comic view with its ComicButton. Each new instance overwrites the static
 * m_mcl, so other code reaches the newest one. Update and draw just pass through to the base
 * group.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class ManageComicLayer extends JViewGroup {

    Comic m_comic=null;
    ComicButton m_comicbutton=null;

    public static ManageComicLayer m_mcl=null;



    public ManageComicLayer(){
        m_mcl = this;

        m_comic = new Comic();
        m_comicbutton = new ComicButton();
        this.addChild(m_comic);
        this.addChild(m_comicbutton);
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
