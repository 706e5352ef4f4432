/*
 * Level-select screen that groups Level and LevelButton. Each new instance overwrites the static
 * m_mll, so other code sees the latest one. Update and draw defer to the base group.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class ManageLevelLayer extends JViewGroup {
    Level m_level=null;
    LevelButton m_levelbutton=null;

    public static ManageLevelLayer m_mll=null;



    public ManageLevelLayer(){
        m_mll = this;

        m_level = new Level();
        m_levelbutton = new LevelButton();
        this.addChild(m_level);
        this.addChild(m_levelbutton);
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
