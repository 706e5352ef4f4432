/*
 * Scrolling background and level progression during play. m_mapY is a vertical offset into a stack
 * of fifteen strips, each 768 pixels tall. Each unpaused update moves m_mapY with the hero's
 * position and speed, then checks for a win by height and for a loss. Both checks pause the game
 * through ManageMapLayer.m_isPauseGame. Start heights come from LevelButton.m_currentlevel, and
 * levels 6 to 10 reuse the heights of levels 1 to 5.
 */
package poe.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

public class Map extends JViewGroup {
    /**
     * Offset in pixels. One strip is 768, so 768*14 = 10752 is where the top strip starts.
     */
    public static float m_mapY = 32;
    public static int m_mapnum = 15;

    public static boolean m_isdrawScoreRect = false;
    public static boolean m_isdrawWin = false;
    public static boolean m_isdrawLose = false;
    /**
     * Set when level 5 is won. The constructor does not clear it, so it stays set for later maps.
     */
    public static boolean m_ishardMode=false;
    public Map() {
        m_isdrawScoreRect = false;
        m_isdrawWin = false;
        m_isdrawLose = false;
        LevelLogic();
    }


    // 死了初始化为这个关卡y值
    public static void dieInit() {
        // Uses the same table as LevelLogic: for example, level 3 or 8 gives 32 + 3840 = 3872. A
        // level outside 1 to 10 keeps the current m_mapY.
        switch (LevelButton.m_currentlevel) {
            case 1:
                m_mapY = 32;
                break;
            case 2:
                m_mapY = 32 + 768 * 2;
                break;
            case 3:
                m_mapY = 32 + 768 * 5;
                break;
            case 4:
                m_mapY = 32 + 768 * 8;
                break;
            case 5:
                m_mapY = 32 + 768 * 11;
                break;
            case 6:
                m_mapY = 32 ;
                break;
            case 7:
                m_mapY = 32 + 768 * 2;
                break;
            case 8:
                m_mapY = 32 + 768 * 5;
                break;
            case 9:
                m_mapY = 32 + 768 * 8;
                break;
            case 10:
                m_mapY = 32 + 768 * 11;
                break;
        }
    }


    @Override
    public void update(float delta) {
        // Either pause flag freezes scrolling and both checks. winLogic and loseLogic set
        // m_isPauseGame, so play stops after the frame in which they fire.
        if (ManageMapLayer.m_isPauseGame == false && ManageMapLayer.m_isButtonPauseGame == false) {
            super.update(delta);
            updateMap();
            winLogic();
            loseLogic();
        }
    }

    @Override
    protected void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawMap(batch);
    }

    // 更新地图坐标
    public void updateMap() {
        // Climbs while the hero is at or above either line, by m_heroSpeedY/10*0.1 per update; a
        // speed of 50 gives 0.5. The cap is tested before the step, so m_mapY can pass 10752 by
        // one step.
        if ((Hero.m_heroY <= Hero.m_centreline || Hero.m_heroY <= Hero.m_upline) && m_mapY < 768 * 14) {
            m_mapY += Hero.m_heroSpeedY / 10 * 0.1;
        }
        // && binds tighter than ||. The test passes when the hero is below m_belowline,
        // m_herothreestate is not 0 and m_heroflystate is none of 0, 1, 2, 4, 8 or 9; it also
        // passes on m_herothreestate == 2 alone.
        if (Hero.m_heroY >= Hero.m_belowline && Hero.m_herothreestate != 0
                && Hero.m_heroflystate != 0 && Hero.m_heroflystate != 1
                && Hero.m_heroflystate != 2 && Hero.m_heroflystate != 4
                && Hero.m_heroflystate != 8 && Hero.m_heroflystate != 9
                || Hero.m_herothreestate == 2) {
            m_mapY -= Hero.m_heroSpeedY / 10 * 0.1;
            if (m_mapY <= 0) {
                m_mapY = 0;
            }
        }
    }

    // 画出地图背景图片
    public void drawMap(SpriteBatch batch) {
        // Finds the strip i whose range holds m_mapY, draws strip i at m_mapY - i*768, and draws
        // strip i+1 one strip lower. For example, m_mapY 800 puts strip 1 at 32 and strip 2 at
        // -736.
        for (int i = 0; i < 15; i++) {
            if (m_mapY >= i * 768 && m_mapY <= (i + 1) * 768) {
                if (i < 14) {
                    batch.draw(Assets.m_map[i],0, -i * 768 + m_mapY);
                    batch.draw(Assets.m_map[i+1],0, -(i + 1) * 768 + m_mapY);
                }
                // 9984 and 10752 are 13*768 and 14*768, so the last range draws strips 13 and 14
                // by the same rule and keeps the indexes within 0 to 14.
                if (i == 14) {
                    batch.draw(Assets.m_map[i-1], 0,-9984 + m_mapY);
                    batch.draw(Assets.m_map[i],0, -10752 + m_mapY);
                }
            }
        }
    }

    // 游戏关卡跳转y的取值
    public void LevelLogic() {
        // Each start is 32 above the previous level's win height: level 2 starts at 1568, against
        // level 1's win height of 1536. The default case keeps m_mapY.
        switch (LevelButton.m_currentlevel) {
            case 1:

                m_mapY = 32;
                break;
            case 2:

                m_mapY = 32 + 768 * 2;
                break;
            case 3:

                m_mapY = 32 + 768 * 5;
                break;
            case 4:

                m_mapY = 32 + 768 * 8;
                break;
            case 5:

                m_mapY = 32 + 768 * 11;
                break;
            case 6:
                m_mapY = 32 ;
                break;
            case 7:
                m_mapY = 32 + 768 * 2;
                break;
            case 8:
                m_mapY = 32 + 768 * 5;
                break;
            case 9:
                m_mapY = 32 + 768 * 8;
                break;
            case 10:
                m_mapY = 32 + 768 * 11;
                break;
            default:
                break;
        }
    }

    // 游戏获胜判断
    public void winLogic() {
        // Win heights for levels 1 to 5 are 1536, 3840, 6144, 8448 and 10752. A win shows the
        // score box, passes DBctrl.updateGameGate the m_isLevelLock entry at the index of the
        // level just won together with 1, and advances LevelButton.m_currentlevel. Levels 1 to 4
        // also load the strips ahead; for example, level 1 loads strips 3 to 5.
        if (m_mapY >= 768 * 2 && LevelButton.m_currentlevel == 1) {
            m_isdrawScoreRect = true;
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[1], 1);

            loadStrips(3);

            LevelButton.m_currentlevel = 2;
            m_isdrawWin = true;
        }
        if (m_mapY >= 1536 + 768 * 3&& LevelButton.m_currentlevel == 2){
            m_isdrawScoreRect = true;
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[2], 1);
            LevelButton.m_currentlevel = 3;
            loadStrips(6);
            m_isdrawWin = true;
        }
        if (m_mapY >= 1536 * 4 && LevelButton.m_currentlevel == 3) {
            m_isdrawScoreRect = true;
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[3], 1);
            LevelButton.m_currentlevel = 4;
            loadStrips(9);

            m_isdrawWin = true;
        }

        if (m_mapY >= 1536 * 5+768&& LevelButton.m_currentlevel==4) {
            m_isdrawScoreRect = true;
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[4], 1);


            LevelButton.m_currentlevel = 5;

            loadStrips(12);
            m_isdrawWin = true;
        }
        // 10752 is the top of the map. Level 5 also reports a win, and the level becomes 6, which
        // like levels 7-10 is played in hard mode.
        if (m_mapY >= 10752 && LevelButton.m_currentlevel == 5) {
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[5], 1);
            LevelButton.m_currentlevel = 6;
            m_ishardMode = true;


            m_isdrawWin = true;
            m_isdrawScoreRect = true;
        }

        // Levels 6-10 replay the same thresholds but advance only in hard mode. The else keeps a
        // level 5 won at the top from passing the level 6-9 checks in the same call.
        else if (m_mapY >= 768 * 2 && LevelButton.m_currentlevel == 6&&m_ishardMode) {

            DBctrl.updateGameGate(LevelButton.m_isLevelLock[6], 1);
            LevelButton.m_currentlevel = 7;
            loadStrips(3);


            m_isdrawWin = true;
            m_isdrawScoreRect = true;

        }
        if (m_mapY >= 1536 + 768 * 3&& LevelButton.m_currentlevel == 7&&m_ishardMode){
            DBctrl.updateGameGate(LevelButton.m_isLevelLock[7], 1);
            LevelButton.m_currentlevel = 8;
            loadStrips(6);
            m_isdrawWin = true;
            m_isdrawScoreRect = true;
        }
        if (m_mapY >= 1536 * 4 && LevelButton.m_currentlevel == 8&&m_ishardMode) {

            DBctrl.updateGameGate(LevelButton.m_isLevelLock[8], 1);
            LevelButton.m_currentlevel = 9;
            loadStrips(9);

            m_isdrawWin = true;
            m_isdrawScoreRect = true;
        }

        if (m_mapY >= 1536 * 5+768&& LevelButton.m_currentlevel==9&&m_ishardMode) {

            DBctrl.updateGameGate(LevelButton.m_isLevelLock[9], 1);
            loadStrips(12);



            LevelButton.m_currentlevel = 10;


            m_isdrawWin = true;
            m_isdrawScoreRect = true;
        }
        // Level 10 at the top only shows the win: nothing is stored and the level stays 10.
        if (m_mapY >= 10752 && LevelButton.m_currentlevel == 10&&m_ishardMode)
        {

            m_isdrawWin = true;
            m_isdrawScoreRect = true;
        }
        // A win or loss from this frame or an earlier one keeps pausing the game for as long as
        // the flag stays set.
        if(m_isdrawScoreRect == true)
        {
            ManageMapLayer.m_isPauseGame = true;
        }
    }

    // Loads the three background strips from first on that the next level scrolls into.
    private static void loadStrips(int first) {
        // Only null entries are loaded, so each strip is read once. Each becomes a 480x768 region
        // of backgrounds/<i>.jpg; for example, first = 12 fills strips 12 to 14.
        for (int i = first; i < first + 3; i++) {
            if (Assets.m_map[i] == null)
                Assets.m_map[i] = new TextureRegion(new Texture("backgrounds/"+i+".jpg"),0,0,480,768) ;
        }
    }

    // 游戏失败判断
    public void loseLogic() {
        // After m_isPauseGame is set, update skips this method while the flag stays set, so the
        // die sound starts once per loss.
        if (Hero.m_heroY > 1200) {

            m_isdrawLose = true;
            m_isdrawScoreRect = true;
            ManageMapLayer.m_isPauseGame = true;
            if(CoverButton.m_ismusic)
            {
                Assets.m_diemusic.play();
            }

        }
    }
}
