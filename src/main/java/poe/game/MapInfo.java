package poe.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteX;

/**
 * Data for one item on the map.
 */
public class MapInfo {
    public SpriteX gold;//金币
    public int id;//ID号
    public int score;//分数
    public int width;//宽
    public int height;//高
    public Vector2 pos;//位置x,y坐标
    public int whitegoldmove;//金币的移动x坐标
    public boolean ishave;//是否可见
    public boolean iseffect=false;//是否有效果
    public boolean iscollide=false;//是否碰撞
    Effect effect;//效果

}
