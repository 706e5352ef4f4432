/*
 * Maintains a vertically scrolling field of pickups and enemies laid out as two 16-by-10 grids of
 * 48-pixel cells, with each cell's id read from a numbered layout file and turned into a sprite
 * chosen by that id. The two grids sit one 768-pixel block apart and both shift by the hero's
 * vertical speed. When a grid's first cell passes y 800, that grid is refilled from a randomly
 * chosen layout for the current level and placed 768 pixels below the other in y, so the pair
 * keeps leapfrogging. Each unpaused frame scrolls the grids, syncs cell positions onto sprites,
 * runs horizontal patrols and hero-relative pulls, and the draw pass adds pickup effects plus a
 * score and height readout. Static state in Hero, Map, LevelButton and ManageMapLayer decides how
 * far and when things move.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteX;

/**
 * Holds each cell sprite as a child actor: a sprite is added when its cell's id is 1 to 33 and is
 * detached before that cell is refilled, so the group's children track the cells whose ishave flag
 * is set.
 */
public class ArrayMap extends JViewGroup {
	/**
	 * Grid size is read by the constructor to size both cell arrays and by every loop, so it must
	 * keep the values the arrays were built with; 16 rows of 48 pixels give the 768-pixel block
	 * height used to stack the grids.
	 */
	public static int m_arrayMapRow = 16;
	public static int m_arrayMapCol = 10;

	/**
	 * These number renderers are static and recreated by each constructor, so the most recently
	 * built ArrayMap's instances are the ones other classes see; m_scorenum uses the Assets.m_num
	 * digits and the other two use Assets.m_jifennum.
	 */
	public static CionNum m_scorenum = null;
	public static CionNum m_high = null;
	public static CionNum m_integralnum = null;

	/**
	 * Static score shared across the game; this class only draws it, and dieInit sets it back to
	 * zero.
	 */
	public static int m_score = 0;// 分数

	public int m_randomscriptMinNum = 0;
	public int m_randomscriptMaxNum = 125;

	public int m_readMapInfoMinNum = 0;
	/**
	 * Sets how many layout file pairs the constructor loads, indices 0 to 249; every random index
	 * picked in changeScreen1 and changeScreen2 lies inside that range, so widening a random range
	 * past 249 would also require raising this count.
	 */
	public int m_readMapInfoMaxNum = 250;

	public int NPCNUM_NULL = 0;
	public int NPCNUM_SMALLGOLD = 1;// 小金块
	public int NPCNUM_BIGGOLD = 2;// 大金块
	public int NPCNUM_DAOJU = 3;// 道具

	/**
	 * Each cell keeps a layout id, a logical top-left position, a sprite when ishave is true, a
	 * collide flag, a pickup effect and a patrol direction in whitegoldmove; sprites only follow
	 * pos when updateArrayMapPos runs.
	 */
	MapInfo m_mapInfo1[][];// 地图1
	MapInfo m_mapInfo2[][];// 地图2

	ReadMapInfo m_readMapInfo[];

	/**
	 * Raised by changeArrayMapPos once a grid has scrolled to y 800 and consumed by
	 * afreshAssignment on the next update, which refills that grid and clears the flag.
	 */
	public boolean m_isChangArrayMap1Id;
	public boolean m_isChangArrayMap2Id;

	public ArrayMap() {

		m_mapInfo1 = new MapInfo[m_arrayMapRow][m_arrayMapCol];// 地图1
		m_mapInfo2 = new MapInfo[m_arrayMapRow][m_arrayMapCol];// 地图2
		m_readMapInfo = new ReadMapInfo[m_readMapInfoMaxNum];
		m_isChangArrayMap1Id = false;
		m_isChangArrayMap2Id = false;

		// Digit renderers are built from Assets here, so Assets must already hold its number
		// images before the first ArrayMap is constructed.
		m_scorenum = new CionNum(Assets.m_num);
		m_high = new CionNum(Assets.m_jifennum);
		m_integralnum = new CionNum(Assets.m_jifennum);

		// Loads all 250 layout pairs up front, map{i}.txt and mappos{i}.txt, so refills during
		// play only index into memory instead of reading files.
		for (int i = 0; i < m_readMapInfoMaxNum; i++) {
			m_readMapInfo[i] = new ReadMapInfo("mapinfo/map" + i + ".txt",
					"mapinfo/mappos" + i + ".txt");

		}

		// Both grids start from layout 0; initScreen2 shifts its rows 768 pixels lower in y so the
		// second grid begins exactly where the first grid's top row sits.
		initScreen1();
		initScreen2();
	}

	/**
	 * Resets only the static score; the grids, refill flags and Map.m_mapY keep their current
	 * values.
	 */
	public static void dieInit() {

		m_score = 0;
	}

	/**
	 * Builds every cell of the first grid from layout 0: parses the id, places the cell at column
	 * times 48 and row times 48 (row 3, column 2 gives x 96, y 144), and creates a sprite for ids
	 * 1 to 33. Must run after m_readMapInfo is filled and before any update, because update
	 * dereferences every cell's pos and effect.
	 */
	public void initScreen1() {
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {
				m_mapInfo1[i][j] = new MapInfo();
				// Integer.parseInt throws NumberFormatException when a layout entry is not a plain
				// integer, which aborts construction of the whole map.
				m_mapInfo1[i][j].id = Integer.parseInt(m_readMapInfo[0]
						.GetReadMapInfo(i, j));

				// With 48-pixel cells the ten columns span x 0 to 432 and the sixteen rows span y
				// 0 to 720 in this grid.
				m_mapInfo1[i][j].width = 48;
				m_mapInfo1[i][j].height = 48;
				m_mapInfo1[i][j].pos = new Vector2();
				m_mapInfo1[i][j].pos.x = m_mapInfo1[i][j].width * j;
				m_mapInfo1[i][j].pos.y = m_mapInfo1[i][j].height * i;
				m_mapInfo1[i][j].ishave = false;
				// Starts collidable; moveToNpc and flyGoldFly only move cells whose flag is still
				// true.
				m_mapInfo1[i][j].iscollide = true;
				m_mapInfo1[i][j].effect = new Effect();
				m_mapInfo1[i][j].iseffect = false;
				// A direction of 0 makes the patrol code in whiteGoldMove and monsterMove first
				// move the cell toward larger x.
				m_mapInfo1[i][j].whitegoldmove = 0;
				// Ids 1 to 28 use the gold sprite sheet with a named Assets action; ids 29 to 33
				// use the npc sheet with action indices 0, 1, 3, 4 and 2 in that order; any other
				// id, including 0, leaves the cell empty with ishave false and no sprite.
				switch (m_mapInfo1[i][j].id) {
				case 1:
					// 给小金块赋值Npc1
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					// The action constant only chooses which animation the shared gold sheet
					// plays; movement and pickup logic in this class keys on the numeric id, not
					// on the action.
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BULEDIAMOND);
					m_mapInfo1[i][j].id = 1;
					m_mapInfo1[i][j].ishave = true;

					break;

				case 2:
					// 给小金块赋值Npc2
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEDIAMOND);
					m_mapInfo1[i][j].id = 2;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 3:
					// 给小金块赋值Npc3
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREENDIAMOND);
					m_mapInfo1[i][j].id = 3;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 4:
					// 给小金块赋值Npc4
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDDIAMOND);
					m_mapInfo1[i][j].id = 4;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 5:
					// 给小金块赋值Npc5
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGYELLEWGOLD);
					m_mapInfo1[i][j].id = 5;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 6:
					// 给小金块赋值Npc6
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGGREYGOLD);
					m_mapInfo1[i][j].id = 6;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 7:
					// 给小金块赋值Npc7
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGCOLORGOLD);
					m_mapInfo1[i][j].id = 7;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 8:
					// 给小金块赋值Npc8
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLYELLEWGOLD);
					m_mapInfo1[i][j].id = 8;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 9:
					// 给小金块赋值Npc9
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLGREYGOLD);
					m_mapInfo1[i][j].id = 9;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 10:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLFLYGOLD);
					m_mapInfo1[i][j].id = 10;
					m_mapInfo1[i][j].ishave = true;
					break;

				case 11:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEJUMP);
					m_mapInfo1[i][j].id = 11;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 12:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYJUMP);
					m_mapInfo1[i][j].id = 12;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 13:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWDOWN);
					m_mapInfo1[i][j].id = 13;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 14:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCH);
					m_mapInfo1[i][j].id = 14;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 15:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
					m_mapInfo1[i][j].id = 15;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 16:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCH);
					m_mapInfo1[i][j].id = 16;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 17:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
					m_mapInfo1[i][j].id = 17;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 18:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITEDOWN);
					m_mapInfo1[i][j].id = 18;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 19:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDRUSH);
					m_mapInfo1[i][j].id = 19;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 20:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BALLOON);
					m_mapInfo1[i][j].id = 20;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 21:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PARACHUTE);
					m_mapInfo1[i][j].id = 21;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 22:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_MAGNET);
					m_mapInfo1[i][j].id = 22;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 23:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYBARRIER);
					m_mapInfo1[i][j].id = 23;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 24:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWRUSH);
					m_mapInfo1[i][j].id = 24;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 25:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BEER);
					m_mapInfo1[i][j].id = 25;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 26:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_FEATHER);
					m_mapInfo1[i][j].id = 26;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 27:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WEUGHT);
					m_mapInfo1[i][j].id = 27;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 28:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWBARRIER);
					m_mapInfo1[i][j].id = 28;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 29:
					// From id 29 on, the sprite comes from the npc sheet and its action is picked
					// by a raw index rather than a named constant.
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(0);
					m_mapInfo1[i][j].id = 29;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 30:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(1);
					m_mapInfo1[i][j].id = 30;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 31:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(3);
					m_mapInfo1[i][j].id = 31;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 32:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(4);
					m_mapInfo1[i][j].id = 32;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 33:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(2);
					m_mapInfo1[i][j].id = 33;
					m_mapInfo1[i][j].ishave = true;
					break;
				default:
					break;
				}

				// Only cells that received a sprite join the group, so super.update and super.draw
				// animate and draw just those.
				if (m_mapInfo1[i][j].ishave) {
					addChild(m_mapInfo1[i][j].gold);
				}
			}
		}
	}

	/**
	 * Same construction as initScreen1, also reading layout 0, but each row sits 768 pixels lower
	 * in y: row 0 at -768 and row 15 at -48, so the second grid ends 48 pixels before the first
	 * grid's row 0 and the two form one continuous strip.
	 */
	public void initScreen2() {

		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {
				m_mapInfo2[i][j] = new MapInfo();
				m_mapInfo2[i][j].id = Integer.parseInt(m_readMapInfo[0]
						.GetReadMapInfo(i, j));

				m_mapInfo2[i][j].width = 48;
				m_mapInfo2[i][j].height = 48;
				m_mapInfo2[i][j].pos = new Vector2();
				m_mapInfo2[i][j].pos.x = m_mapInfo2[i][j].width * j;
				m_mapInfo2[i][j].pos.y = m_mapInfo2[i][j].height * i
						- 768;
				m_mapInfo2[i][j].ishave = false;
				m_mapInfo2[i][j].iscollide = true;
				m_mapInfo2[i][j].effect = new Effect();
				m_mapInfo2[i][j].iseffect = false;
				m_mapInfo2[i][j].whitegoldmove = 0;
				switch (m_mapInfo2[i][j].id) {
				case 1:
					// 给小金块赋值Npc1
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BULEDIAMOND);
					m_mapInfo2[i][j].id = 1;
					m_mapInfo2[i][j].ishave = true;

					break;

				case 2:
					// 给小金块赋值Npc2
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEDIAMOND);
					m_mapInfo2[i][j].id = 2;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 3:
					// 给小金块赋值Npc3
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREENDIAMOND);
					m_mapInfo2[i][j].id = 3;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 4:
					// 给小金块赋值Npc4
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDDIAMOND);
					m_mapInfo2[i][j].id = 4;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 5:
					// 给小金块赋值Npc5
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGYELLEWGOLD);
					m_mapInfo2[i][j].id = 5;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 6:
					// 给白色金块赋值Npc6
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGGREYGOLD);
					m_mapInfo2[i][j].id = 6;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 7:
					// 给小金块赋值Npc7
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGCOLORGOLD);
					m_mapInfo2[i][j].id = 7;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 8:
					// 给无敌金块Npc8
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLYELLEWGOLD);
					m_mapInfo2[i][j].id = 8;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 9:
					// 给吸铁石金块赋值Npc9
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLGREYGOLD);
					m_mapInfo2[i][j].id = 9;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 10:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLFLYGOLD);
					m_mapInfo2[i][j].id = 10;
					m_mapInfo2[i][j].ishave = true;
					break;

				case 11:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEJUMP);
					m_mapInfo2[i][j].id = 11;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 12:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYJUMP);
					m_mapInfo2[i][j].id = 12;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 13:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWDOWN);
					m_mapInfo2[i][j].id = 13;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 14:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCH);
					m_mapInfo2[i][j].id = 14;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 15:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
					m_mapInfo2[i][j].id = 15;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 16:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCH);
					m_mapInfo2[i][j].id = 16;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 17:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
					m_mapInfo2[i][j].id = 17;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 18:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITEDOWN);
					m_mapInfo2[i][j].id = 18;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 19:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDRUSH);
					m_mapInfo2[i][j].id = 19;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 20:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BALLOON);
					m_mapInfo2[i][j].id = 20;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 21:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PARACHUTE);
					m_mapInfo2[i][j].id = 21;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 22:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_MAGNET);
					m_mapInfo2[i][j].id = 22;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 23:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYBARRIER);
					m_mapInfo2[i][j].id = 23;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 24:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWRUSH);
					m_mapInfo2[i][j].id = 24;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 25:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BEER);
					m_mapInfo2[i][j].id = 25;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 26:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_FEATHER);
					m_mapInfo2[i][j].id = 26;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 27:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WEUGHT);
					m_mapInfo2[i][j].id = 27;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 28:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWBARRIER);
					m_mapInfo2[i][j].id = 28;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 29:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(0);
					m_mapInfo2[i][j].id = 29;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 30:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(1);
					m_mapInfo2[i][j].id = 30;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 31:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(3);
					m_mapInfo2[i][j].id = 31;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 32:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(4);
					m_mapInfo2[i][j].id = 32;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 33:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(2);
					m_mapInfo2[i][j].id = 33;
					m_mapInfo2[i][j].ishave = true;
					break;
				default:
					break;
				}
				if (m_mapInfo2[i][j].ishave) {
					addChild(m_mapInfo2[i][j].gold);
				}
			}
		}
	}

	/**
	 * Runs the per-frame pipeline only when neither pause flag is set; paused frames also skip
	 * super.update, so sprite animation halts too. Order matters: grids scroll, a grid flagged on
	 * the previous frame is refilled, sprites are synced to cell positions, and only then are new
	 * refill flags raised, so a refill lands one frame after a grid reaches y 800. The horizontal
	 * movers run after the sync, so their x changes reach the sprites on the following frame.
	 */
	@Override
	public void update(float delta) {

		// Either ManageMapLayer flag alone freezes scrolling, refills, effects and patrols.
		if (!ManageMapLayer.m_isPauseGame && !ManageMapLayer.m_isButtonPauseGame) {
			super.update(delta);
			moveArrayMap();
			afreshAssignment();
			updateArrayMapPos();
			changeArrayMapPos();
			updateEffect(delta);
			flyGoldFly();
			moveToNpc();
			whiteGoldMove();
			monsterMove();

		}
	}

	/**
	 * Cell sprites draw first through the group, then pickup effects on top of them, then the
	 * score and height readout over everything this group draws.
	 */
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		drawEffect(batch, parentAlpha);
		drawGlodNum(batch);
		drawLevelHigh(batch);

	}

	/**
	 * Draws the gold icon at (10, 80) and the current static score beside it at (70, 82).
	 */
	public void drawGlodNum(SpriteBatch batch) {

		batch.draw(Assets.m_goldpic, 10, 80);
		m_scorenum.drawNumber(batch, m_score, 70, 82);

	}

	/**
	 * 关绘制数字和高度
	 * 
	 * @param batch
	 */
	public void drawLevelHigh(SpriteBatch batch) {
		// The first number is a fixed total for the level: 1504 for levels 1 and 6, and 1136 times
		// 2, which is 2272, for every other level.
		if (LevelButton.m_currentlevel == 1 || LevelButton.m_currentlevel == 6) {
			m_high.drawNumber(batch, 1504 * 1, 245, 82);
		} else {
			m_high.drawNumber(batch, 1136 * 2, 245, 82);
		}
		// The Assets.m_xiegan image sits between the fixed total and the current value.
		batch.draw(Assets.m_xiegan, 345, 82);

		// Each level pair has a base Map.m_mapY: 32, 1536+32, 3840+32, 6144+32 and 8448+32. The
		// value shown is m_mapY minus that base, so level 3 with m_mapY 4000 shows 4000 - 3872 =
		// 128. When m_mapY is at or below the base, this drawing code writes the base back into
		// Map.m_mapY, so drawing clamps the shared map position and the value shown is 0.
		if (LevelButton.m_currentlevel == 1 || LevelButton.m_currentlevel == 6) {

			if ((Map.m_mapY - 32) <= 0) {
				Map.m_mapY = 32;
			}
			m_high.drawNumber(batch, (int) Map.m_mapY - 32, 368, 82);

		}
		if (LevelButton.m_currentlevel == 2 || LevelButton.m_currentlevel == 7) {

			if ((Map.m_mapY - 1536-32) <= 0) {
				Map.m_mapY = 1536+32;
			}
			m_high.drawNumber(batch, (int) Map.m_mapY - 1536-32, 368, 82);

		}
		if (LevelButton.m_currentlevel == 3 || LevelButton.m_currentlevel == 8) {

			if ((Map.m_mapY - 3840-32) <= 0) {
				Map.m_mapY = 3840+32;
			}
			m_high.drawNumber(batch, (int) Map.m_mapY - 3840-32, 368, 82);

		}
		if (LevelButton.m_currentlevel == 4 || LevelButton.m_currentlevel == 9) {

			if ((Map.m_mapY - 6144-32) <= 0) {
				Map.m_mapY = 6144+32;
			}
			m_high.drawNumber(batch, (int) Map.m_mapY - 6144-32, 368, 82);

		}
		if (LevelButton.m_currentlevel == 5 || LevelButton.m_currentlevel == 10) {

			if ((Map.m_mapY - 8448-32) <= 0) {
				Map.m_mapY = 8448+32;
			}
			m_high.drawNumber(batch, (int) Map.m_mapY - 8448-32, 368, 82);

		}

	}

	// 地图1随机地图
	public void changeScreen1() {
		// Picks a layout index from a 25-file range chosen by level and by which Map.m_mapY band
		// the map is in; MathUtils.random(int, int) includes both ends, so random(25, 49) yields
		// one of 25 files. When the current level has no range for the band m_mapY is in, the
		// index stays 0 and layout 0 is used.
		int tempmapinfoID = 0;
		// Bands are [0, 1536) for levels 1 and 6, then [1568, 3840), [3872, 6144), [6176, 8448)
		// and [8480, 10752); an m_mapY in a 32-pixel gap between bands matches none of them and
		// leaves the index at 0.
		if ((Map.m_mapY >= 0) && (Map.m_mapY < 1536)) {

			if (LevelButton.m_currentlevel == 1) {
				tempmapinfoID = MathUtils.random(0, 24);
			}
			if (LevelButton.m_currentlevel == 6) {
				tempmapinfoID = MathUtils.random(125, 149);
			}
		}
		if ((Map.m_mapY >= 1536 + 32) && (Map.m_mapY < 3840)) {
			if (LevelButton.m_currentlevel == 2) {
				tempmapinfoID = MathUtils.random(25, 49);
			}
			if (LevelButton.m_currentlevel == 7) {
				tempmapinfoID = MathUtils.random(150, 174);
			}
		}
		if ((Map.m_mapY >= 3840 + 32) && (Map.m_mapY < 6144)) {
			if (LevelButton.m_currentlevel == 3) {
				tempmapinfoID = MathUtils.random(50, 74);
			}
			if (LevelButton.m_currentlevel == 8) {
				tempmapinfoID = MathUtils.random(175, 199);
			}
		}
		// In this band, level 4 draws from 200 to 224 and level 9 from 0 to 24, the same range
		// level 1 uses.
		if ((Map.m_mapY >= 6144 + 32) && (Map.m_mapY < 8448)) {
			if (LevelButton.m_currentlevel == 4) {
				tempmapinfoID = MathUtils.random(200, 224);
			}
			if (LevelButton.m_currentlevel == 9) {
				tempmapinfoID = MathUtils.random(0, 24);
			}
		}
		// Levels 5 and 10 draw from 100 to 124 and from 225 to 249 respectively.
		if ((Map.m_mapY >= 8448 + 32) && (Map.m_mapY < 10752)) {
			if (LevelButton.m_currentlevel == 5) {
				tempmapinfoID = MathUtils.random(100, 124);
			}

			if (LevelButton.m_currentlevel == 10) {

				tempmapinfoID = MathUtils.random(225, 249);
			}
		}
		// Refills every cell in place: the old sprite is detached from the group first so it stops
		// drawing, while the MapInfo object, its effect and its whitegoldmove direction are
		// reused, so a new patrolling cell continues in the direction its predecessor was last
		// moving.
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				if (m_mapInfo1[i][j].ishave) {
					m_mapInfo1[i][j].gold.remove();
				}

				// The chosen layout is read with the same row and column indexing as at start-up,
				// so its entries map onto cells exactly as layout 0 did.
				m_mapInfo1[i][j].id = Integer.parseInt(m_readMapInfo[tempmapinfoID]
						.GetReadMapInfo(i, j));

				// x resets to column times 48, discarding any patrol or pull offset left by the
				// previous contents.
				m_mapInfo1[i][j].pos.x = m_mapInfo1[i][j].width * j;
				// Places each cell 768 pixels lower in y than its partner in the second grid, so
				// this grid re-enters the strip next to the other one; if m_mapInfo2[5][0].pos.y
				// is 40, the refilled cell goes to 40 - 768 = -728.
				m_mapInfo1[i][j].pos.y = m_mapInfo2[i][j].pos.y
						- 768;
				m_mapInfo1[i][j].ishave = false;
				m_mapInfo1[i][j].iscollide = true;
				m_mapInfo1[i][j].iseffect = false;

				switch (m_mapInfo1[i][j].id) {
				case 1:
					// 给小金块赋值Npc1
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BULEDIAMOND);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 1;
					break;

				case 2:
					// 给小金块赋值Npc2
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEDIAMOND);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 2;
					break;

				case 3:
					// 给小金块赋值Npc3
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREENDIAMOND);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 3;
					break;

				case 4:
					// 给小金块赋值Npc4
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDDIAMOND);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 4;
					break;

				case 5:
					// 给小金块赋值Npc5
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGYELLEWGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 5;
					break;

				case 6:
					// 给小金块赋值Npc6
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGGREYGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 6;
					break;

				case 7:
					// 给小金块赋值Npc7
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGCOLORGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 7;
					break;
				case 8:
					// 给小金块赋值Npc8
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLYELLEWGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 8;
					break;
				case 9:
					// 给小金块赋值Npc9
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLGREYGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 9;
					break;
				case 10:
					// 给小金块赋值Npc10
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLFLYGOLD);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 10;
					break;
				case 11:
					// 给小金块赋值Npc11
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEJUMP);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 11;
					break;
				case 12:
					// 给小金块赋值Npc12
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYJUMP);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 12;
					break;
				case 13:
					// 给小金块赋值Npc13
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWDOWN);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 13;
					break;
				case 14:
					// 给小金块赋值Npc14
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCH);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 14;
					break;
				case 15:
					// 给小金块赋值Npc15
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 15;
					break;
				case 16:
					// 给小金块赋值Npc16
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCH);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 16;
					break;
				case 17:
					// 给小金块赋值Npc17
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 17;
					break;
				case 18:
					// 给小金块赋值Npc18
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITEDOWN);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 18;
					break;
				case 19:
					// 给小金块赋值Npc19
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDRUSH);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 19;
					break;
				case 20:
					// 给小金块赋值Npc20
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BALLOON);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 20;
					break;
				case 21:
					// 给小金块赋值Npc21
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_PARACHUTE);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 21;
					break;
				case 22:
					// 给小金块赋值Npc22
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_MAGNET);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 22;
					break;
				case 23:
					// 给小金块赋值Npc23
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYBARRIER);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 23;
					break;
				case 24:
					// 给小金块赋值Npc24
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWRUSH);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 24;
					break;
				case 25:
					// 给小金块赋值Npc25
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_BEER);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 25;
					break;
				case 26:
					// 给小金块赋值Npc26
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_FEATHER);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 26;
					break;
				case 27:
					// 给小金块赋值Npc27
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_WEUGHT);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 27;
					break;
				case 28:
					// 给小金块赋值Npc28
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWBARRIER);
					m_mapInfo1[i][j].ishave = true;
					m_mapInfo1[i][j].id = 28;
					break;
				case 29:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(0);
					m_mapInfo1[i][j].id = 29;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 30:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(1);
					m_mapInfo1[i][j].id = 30;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 31:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(3);
					m_mapInfo1[i][j].id = 31;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 32:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(4);
					m_mapInfo1[i][j].id = 32;
					m_mapInfo1[i][j].ishave = true;
					break;
				case 33:
					m_mapInfo1[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo1[i][j].gold.setActionFromIndex(2);
					m_mapInfo1[i][j].id = 33;
					m_mapInfo1[i][j].ishave = true;
					break;
				default:
					break;
				}

				// New sprites are parked at (-100, -100) until updateArrayMapPos, which runs later
				// in the same update call, moves them onto their cells.
				if (m_mapInfo1[i][j].ishave) {
					m_mapInfo1[i][j].gold.setPosition(-100, -100);
					addChild(m_mapInfo1[i][j].gold);
				}
			}
		}

	}

	// 地图2随机地图
	public void changeScreen2() {
		// Mirror of changeScreen1 for the second grid with the same level ranges; here the first
		// band starts at 32, so an m_mapY below 32 leaves the index at 0 and layout 0 is used.
		int tempmapinfoID = 0;
		if ((Map.m_mapY >= 0 + 32) && (Map.m_mapY < 1536)) {

			if (LevelButton.m_currentlevel == 1) {
				tempmapinfoID = MathUtils.random(0, 24);
			}
			if (LevelButton.m_currentlevel == 6) {
				tempmapinfoID = MathUtils.random(125, 149);
			}
		}
		if ((Map.m_mapY >= 1536 + 32) && (Map.m_mapY < 3840)) {
			if (LevelButton.m_currentlevel == 2) {
				tempmapinfoID = MathUtils.random(25, 49);
			}
			if (LevelButton.m_currentlevel == 7) {
				tempmapinfoID = MathUtils.random(150, 174);
			}
		}
		if ((Map.m_mapY >= 3840 + 32) && (Map.m_mapY < 6144)) {
			if (LevelButton.m_currentlevel == 3) {
				tempmapinfoID = MathUtils.random(50, 74);
			}
			if (LevelButton.m_currentlevel == 8) {
				tempmapinfoID = MathUtils.random(175, 199);
			}
		}
		if ((Map.m_mapY >= 6144 + 32) && (Map.m_mapY < 8448)) {
			if (LevelButton.m_currentlevel == 4) {
				tempmapinfoID = MathUtils.random(200, 224);
			}
			if (LevelButton.m_currentlevel == 9) {
				tempmapinfoID = MathUtils.random(0, 24);
			}
		}
		if ((Map.m_mapY >= 8448 + 32) && (Map.m_mapY < 10752)) {
			if (LevelButton.m_currentlevel == 5) {
				tempmapinfoID = MathUtils.random(100, 124);
			}
			if (LevelButton.m_currentlevel == 10) {
				tempmapinfoID = MathUtils.random(225, 249);
			}
		}

		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				if (m_mapInfo2[i][j].ishave) {
					m_mapInfo2[i][j].gold.remove();
				}
				m_mapInfo2[i][j].pos.x = m_mapInfo2[i][j].width * j;
				// Positioned 768 pixels lower in y than the first grid's matching cells, so
				// whichever grid was refilled last is the one placed beyond the other.
				m_mapInfo2[i][j].pos.y = m_mapInfo1[i][j].pos.y
						- 768;
				m_mapInfo2[i][j].id = Integer.parseInt(m_readMapInfo[tempmapinfoID]
						.GetReadMapInfo(i, j));
				// Flags are reset so the new contents start collidable, with no pickup effect
				// pending and no sprite until the switch below assigns one.
				m_mapInfo2[i][j].iscollide = true;
				m_mapInfo2[i][j].ishave = false;
				m_mapInfo2[i][j].iseffect = false;
				switch (m_mapInfo2[i][j].id) {
				case 1:
					// 给小金块赋值Npc1
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BULEDIAMOND);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 1;
					break;

				case 2:
					// 给小金块赋值Npc2
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEDIAMOND);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 2;
					break;

				case 3:
					// 给小金块赋值Npc3
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREENDIAMOND);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 3;
					break;

				case 4:
					// 给小金块赋值Npc4
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDDIAMOND);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 4;
					break;

				case 5:
					// 给小金块赋值Npc5
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGYELLEWGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 5;
					break;

				case 6:
					// 给小金块赋值Npc6
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGGREYGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 6;
					break;

				case 7:
					// 给小金块赋值Npc7
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BIGCOLORGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 7;
					break;
				case 8:
					// 给小金块赋值Npc8
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLYELLEWGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 8;
					break;
				case 9:
					// 给小金块赋值Npc9
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLGREYGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 9;
					break;
				case 10:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_SMALLFLYGOLD);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 10;
					break;
				case 11:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PURPLEJUMP);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 11;
					break;
				case 12:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYJUMP);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 12;
					break;
				case 13:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWDOWN);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 13;
					break;
				case 14:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCH);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 14;
					break;
				case 15:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 15;
					break;
				case 16:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCH);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 16;
					break;
				case 17:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 17;
					break;
				case 18:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WRITEDOWN);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 18;
					break;
				case 19:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_REDRUSH);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 19;
					break;
				case 20:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BALLOON);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 20;
					break;
				case 21:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_PARACHUTE);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 21;
					break;
				case 22:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_MAGNET);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 22;
					break;
				case 23:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_GREYBARRIER);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 23;
					break;
				case 24:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWRUSH);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 24;
					break;
				case 25:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_BEER);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 25;
					break;
				case 26:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_FEATHER);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 26;
					break;
				case 27:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_WEUGHT);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 27;
					break;
				case 28:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_gold_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(Assets.NPCACTION_YELLEWBARRIER);
					m_mapInfo2[i][j].ishave = true;
					m_mapInfo2[i][j].id = 28;
					break;
				case 29:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(0);
					m_mapInfo2[i][j].id = 29;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 30:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(1);
					m_mapInfo2[i][j].id = 30;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 31:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(3);
					m_mapInfo2[i][j].id = 31;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 32:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(4);
					m_mapInfo2[i][j].id = 32;
					m_mapInfo2[i][j].ishave = true;
					break;
				case 33:
					m_mapInfo2[i][j].gold = new SpriteX(Assets.m_npc_dataNpc);
					m_mapInfo2[i][j].gold.setActionFromIndex(2);
					m_mapInfo2[i][j].id = 33;
					m_mapInfo2[i][j].ishave = true;
					break;
				default:
					break;
				}
				if (m_mapInfo2[i][j].ishave) {
					m_mapInfo2[i][j].gold.setPosition(-100, -100);
					addChild(m_mapInfo2[i][j].gold);
				}
			}
		}

	}

	/**
	 * Scrolls both grids vertically by Hero.m_heroSpeedY; only the logical pos changes here, and
	 * updateArrayMapPos later carries it to the sprites.
	 */
	public void moveArrayMap() {

		// While the hero's y is at or below either the centre line or the upper line, every cell
		// moves by the hero speed toward larger y; a speed of 6 moves all 320 cells 6 pixels.
		if ((Hero.m_heroY <= Hero.m_centreline)
				|| (Hero.m_heroY <= Hero.m_upline)) {
			for (int i = 0; i < m_arrayMapRow; i++) {
				for (int j = 0; j < m_arrayMapCol; j++) {

					m_mapInfo1[i][j].pos.y += +Hero.m_heroSpeedY / 1;
					m_mapInfo2[i][j].pos.y += +Hero.m_heroSpeedY / 1;
				}
			}
		}
		// The reverse shift applies when the hero is at or beyond the lower line with
		// m_herothreestate nonzero and m_heroflystate not 0, 1, 2, 4, 8 or 9, or whenever
		// m_herothreestate is 2; when this and the block above both match in one frame, their
		// shifts cancel.
		if (((Hero.m_heroY >= Hero.m_belowline)
				&& (Hero.m_herothreestate != 0)
				&& (Hero.m_heroflystate != 0)
				&& (Hero.m_heroflystate != 1)
				&& (Hero.m_heroflystate != 2)
				&& (Hero.m_heroflystate != 4)
				&& (Hero.m_heroflystate != 8) && (Hero.m_heroflystate != 9))
				|| (Hero.m_herothreestate == 2)) {
			for (int i = 0; i < m_arrayMapRow; i++) {
				for (int j = 0; j < m_arrayMapCol; j++) {

					m_mapInfo1[i][j].pos.y -= +Hero.m_heroSpeedY / 1;
					m_mapInfo2[i][j].pos.y -= +Hero.m_heroSpeedY / 1;
				}
			}
		}
	}

	/**
	 * Only cell [0][0] is checked because all cells in a grid share the same vertical shift and
	 * row 0 has the smallest y of its grid; once row 0 reaches y 800, the whole grid, rows 0 to 15
	 * spanning 720 pixels beyond it, is at or past 800.
	 */
	public void changeArrayMapPos() {

		if (m_mapInfo1[0][0].pos.y >= 800) {

			m_isChangArrayMap1Id = true;

		}

		if (m_mapInfo2[0][0].pos.y >= 800) {
			m_isChangArrayMap2Id = true;

		}
	}

	/**
	 * Refills whichever grid is flagged and clears its flag; if both are flagged in one frame,
	 * grid 1 is rebuilt against grid 2's old positions, then grid 2 against grid 1's new ones.
	 */
	public void afreshAssignment() {

		if (m_isChangArrayMap1Id) {
			changeScreen1();
			m_isChangArrayMap1Id = false;
		}
		if (m_isChangArrayMap2Id) {
			changeScreen2();
			m_isChangArrayMap2Id = false;
		}

	}

	/**
	 * Copies each cell's logical position onto its sprite. Ids 1..7 and 29..33 sit at the cell
	 * origin. Ids 8 and 9 are inset by 8 pixels, and ids 10..28 by 16 pixels, within the 48-pixel
	 * cell.
	 */
	public void updateArrayMapPos() {

		// Empty cells are skipped because their gold is null for a never-filled cell or a detached
		// sprite after a refill.
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				if (m_mapInfo1[i][j].ishave) {
					switch (m_mapInfo1[i][j].id) {
					case 1:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 2:

						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 3:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 4:

						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;

					case 5:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 6:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 7:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 8:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 8,
								m_mapInfo1[i][j].pos.y + 8);
						break;
					case 9:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 8,
								m_mapInfo1[i][j].pos.y + 8);
						break;
					case 10:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 11:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 12:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 13:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 14:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 15:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 16:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 17:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 18:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 19:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 20:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 21:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 22:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 23:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 24:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 25:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 26:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 27:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 28:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x + 16,
								m_mapInfo1[i][j].pos.y + 16);
						break;
					case 29:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 30:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;

					case 31:
					case 33:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					case 32:
						m_mapInfo1[i][j].gold.setPosition(m_mapInfo1[i][j].pos.x,
								m_mapInfo1[i][j].pos.y);
						break;
					default:
						break;
					}
				}
			}
		}

		// The second grid uses the same per-id offsets; since ishave is only set for ids 1 to 33,
		// the default branch never moves anything.
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				if (m_mapInfo2[i][j].ishave) {
					switch (m_mapInfo2[i][j].id) {
					case 1:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 2:

						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 3:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 4:

						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;

					case 5:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 6:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 7:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 8:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 8,
								m_mapInfo2[i][j].pos.y + 8);
						break;
					case 9:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 8,
								m_mapInfo2[i][j].pos.y + 8);
						break;
					case 10:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 11:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 12:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 13:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 14:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 15:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 16:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 17:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 18:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 19:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 20:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 21:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 22:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 23:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 24:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 25:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 26:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 27:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 28:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x + 16,
								m_mapInfo2[i][j].pos.y + 16);
						break;
					case 29:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 30:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;

					case 31:
					case 33:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					case 32:
						m_mapInfo2[i][j].gold.setPosition(m_mapInfo2[i][j].pos.x,
								m_mapInfo2[i][j].pos.y);
						break;
					default:
						break;
					}
				}
			}
		}

	}

	/**
	 * Advances each cell's effect every unpaused frame whether or not the cell has contents, so an
	 * effect started before a refill keeps animating afterwards.
	 */
	public void updateEffect(float delta) {

		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {
				m_mapInfo1[i][j].effect.update(delta);

				m_mapInfo2[i][j].effect.update(delta);
			}

		}
	}

	/**
	 * iseffect works as a one-shot request set outside this class: the first draw after it is set
	 * starts the effect, makes it visible and clears the flag so it is not restarted every frame.
	 * The effect position is refreshed on every draw so it follows the scrolling cell.
	 */
	public void drawEffect(SpriteBatch batch, float parentAlpha) {

		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				// 地图1
				if (m_mapInfo1[i][j].iseffect) {
					m_mapInfo1[i][j].effect.m_goldeffect.play();
					m_mapInfo1[i][j].iseffect = false;
					m_mapInfo1[i][j].effect.m_goldeffect.setVisible(true);
				}
				m_mapInfo1[i][j].effect.setGoldEffectPos(m_mapInfo1[i][j].pos.x,
						m_mapInfo1[i][j].pos.y);
				m_mapInfo1[i][j].effect.draw(batch, parentAlpha);

				// 地图2
				if (m_mapInfo2[i][j].iseffect) {
					m_mapInfo2[i][j].effect.m_goldeffect.play();
					m_mapInfo2[i][j].iseffect = false;
					m_mapInfo2[i][j].effect.m_goldeffect.setVisible(true);
				}
				m_mapInfo2[i][j].effect.setGoldEffectPos(m_mapInfo2[i][j].pos.x,
						m_mapInfo2[i][j].pos.y);
				m_mapInfo2[i][j].effect.draw(batch, parentAlpha);
			}

		}
	}

	/**
	 * 怪物左右移动
	 */
	public void monsterMove() {
		// Ids 31 and 33 patrol 5 pixels per frame using whitegoldmove as direction: toward larger
		// x until x reaches Gdx.getPixWidth() minus 148, where the sprite switches to action 2 and
		// turns back, then toward smaller x until x is at most 48, where it switches to action 3.
		// With a reported width of 480, the turn happens once x reaches 332.
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {

				if ((m_mapInfo1[i][j].id == 31) || (m_mapInfo1[i][j].id == 33)) {

					switch (m_mapInfo1[i][j].whitegoldmove) {
					case 0:
						m_mapInfo1[i][j].pos.x += 5;
						if (m_mapInfo1[i][j].pos.x >= (Gdx.getPixWidth() - 148)) {
							m_mapInfo1[i][j].gold.setActionFromIndex(2);
							m_mapInfo1[i][j].whitegoldmove = 1;
						}
						break;

					case 1:
						m_mapInfo1[i][j].pos.x -= 5;
						if (m_mapInfo1[i][j].pos.x <= 48) {
							m_mapInfo1[i][j].gold.setActionFromIndex(3);
							m_mapInfo1[i][j].whitegoldmove = 0;
						}
						break;
					default:
						break;

					}

				}
				if ((m_mapInfo2[i][j].id == 31) || (m_mapInfo2[i][j].id == 33)) {
					switch (m_mapInfo2[i][j].whitegoldmove) {
					case 0:
						m_mapInfo2[i][j].pos.x += 5;
						if (m_mapInfo2[i][j].pos.x >= (Gdx.getPixWidth() - 148)) {
							m_mapInfo2[i][j].gold.setActionFromIndex(2);
							m_mapInfo2[i][j].whitegoldmove = 1;
						}
						break;

					case 1:
						m_mapInfo2[i][j].pos.x -= 5;
						if (m_mapInfo2[i][j].pos.x <= 48) {
							m_mapInfo2[i][j].gold.setActionFromIndex(3);
							m_mapInfo2[i][j].whitegoldmove = 0;
						}
						break;
					default:
						break;

					}
				}
			}
		}

	}

	/**
	 * 白色金块移动
	 */
	public void whiteGoldMove() {

		// Ids 6 and 9 bounce between x 0 and Gdx.getPixWidth() minus 48 at 5 pixels per frame,
		// flipping whitegoldmove at each edge and keeping their animation unchanged. Because the
		// checks use >= and <=, x can overshoot by up to 4 pixels: starting from 0 with width 480,
		// the values run 0, 5, ... 430, 435, and the turn happens at 435.
		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {
				if ((m_mapInfo1[i][j].id == 6) || (m_mapInfo1[i][j].id == 9)) {

					switch (m_mapInfo1[i][j].whitegoldmove) {
					case 0:
						m_mapInfo1[i][j].pos.x += 5;
						if (m_mapInfo1[i][j].pos.x >= (Gdx.getPixWidth() - 48)) {
							m_mapInfo1[i][j].whitegoldmove = 1;
						}
						break;

					case 1:
						m_mapInfo1[i][j].pos.x -= 5;
						if (m_mapInfo1[i][j].pos.x <= 0) {
							m_mapInfo1[i][j].whitegoldmove = 0;
						}
						break;
					default:
						break;

					}

				}

				if ((m_mapInfo2[i][j].id == 6) || (m_mapInfo2[i][j].id == 9)) {
					switch (m_mapInfo2[i][j].whitegoldmove) {
					case 0:
						m_mapInfo2[i][j].pos.x += 5;
						if (m_mapInfo2[i][j].pos.x >= (Gdx.getPixWidth() - 48)) {
							m_mapInfo2[i][j].whitegoldmove = 1;
						}
						break;

					case 1:
						m_mapInfo2[i][j].pos.x -= 5;
						if (m_mapInfo2[i][j].pos.x <= 0) {
							m_mapInfo2[i][j].whitegoldmove = 0;
						}
						break;
					default:
						break;

					}
				}
			}
		}

	}

	/**
	 * 吃到吸铁石所有金块移动到英雄的位置
	 */

	public void moveToNpc() {

		// Acts only while the hero's last eaten item is HEROEAT_MAGNET or HEROEAT_YELLEWRUSH. The
		// Rect is built from corners 200 pixels before and after the hero on each axis and is
		// tested against the frame-0 collision box of each id 5 to 9 sprite. Collidable hits move
		// horizontally by a fifteenth of their gap to the hero each frame: hero x 300 and cell x
		// 150 give a step of 10, so x becomes 160, then about 169.3, closing in more slowly as the
		// gap shrinks.
		if ((Hero.m_heroeatnpc == Hero.HEROEAT_MAGNET)
				|| (Hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH)) {
			Rect heroZone = new Rect((int) Hero.m_heroX - 200,
					(int) Hero.m_heroY - 200, (int) Hero.m_heroX + 200,
					(int) Hero.m_heroY + 200);

			for (int i = 0; i < m_arrayMapRow; i++) {
				for (int j = 0; j < m_arrayMapCol; j++) {
					// 地图1

					if ((m_mapInfo1[i][j].id == 5) || (m_mapInfo1[i][j].id == 6)
							|| (m_mapInfo1[i][j].id == 7)
							|| (m_mapInfo1[i][j].id == 8)
							|| (m_mapInfo1[i][j].id == 9)) {
						// A sprite whose frame 0 has no collision box is left where it is.
						if ((heroZone != null)
								&& (m_mapInfo1[i][j].gold
										.getFrameCollideFromIndex(0) != null)) {
							if (heroZone.intersect(m_mapInfo1[i][j].gold
									.getFrameCollideFromIndex(0))
									&& m_mapInfo1[i][j].iscollide) {
								float minusx = (Hero.m_heroX - m_mapInfo1[i][j].pos.x) / 15;

								if ((Math.abs(m_mapInfo1[i][j].pos.x - Hero.m_heroX) >= Math
										.abs(minusx))) {
									m_mapInfo1[i][j].pos.x += minusx;
								}

							}
						}

					}

					// 地图2

					if ((m_mapInfo2[i][j].id == 5) || (m_mapInfo2[i][j].id == 6)
							|| (m_mapInfo2[i][j].id == 7)
							|| (m_mapInfo2[i][j].id == 8)
							|| (m_mapInfo2[i][j].id == 9)) {
						if ((heroZone != null)
								&& (m_mapInfo2[i][j].gold
										.getFrameCollideFromIndex(0) != null)) {
							if (heroZone.intersect(m_mapInfo2[i][j].gold
									.getFrameCollideFromIndex(0))
									&& m_mapInfo2[i][j].iscollide) {
								float minusx = (Hero.m_heroX - m_mapInfo2[i][j].pos.x) / 15;

								if ((Math.abs(m_mapInfo2[i][j].pos.x - Hero.m_heroX) >= Math
										.abs(minusx))) {
									m_mapInfo2[i][j].pos.x += minusx;
								}

							}
						}
					}

				}

			}
		}
	}

	/**
	 * Runs every unpaused frame with no item requirement. Id 10 cells whose frame-0 collision box
	 * meets the same 400-pixel square around the hero move away from it horizontally by a tenth of
	 * the gap: the step is the gap divided by 20, applied twice with the opposite sign. Hero x 300
	 * and cell x 200 give a step of 5, so x drops to 190.
	 */
	public void flyGoldFly() {
		Rect heroZone = new Rect((int) Hero.m_heroX - 200,
				(int) Hero.m_heroY - 200, (int) Hero.m_heroX + 200,
				(int) Hero.m_heroY + 200);

		for (int i = 0; i < m_arrayMapRow; i++) {
			for (int j = 0; j < m_arrayMapCol; j++) {
				// 地图1

				if ((m_mapInfo1[i][j].id == 10)) {

					if ((heroZone != null)
							&& (m_mapInfo1[i][j].gold
									.getFrameCollideFromIndex(0) != null)) {

						if (heroZone.intersect(m_mapInfo1[i][j].gold
								.getFrameCollideFromIndex(0))
								&& m_mapInfo1[i][j].iscollide) {
							float minusx = (Hero.m_heroX - m_mapInfo1[i][j].pos.x) / 20;

							if ((Math.abs(m_mapInfo1[i][j].pos.x - Hero.m_heroX) >= Math
									.abs(minusx))) {
								m_mapInfo1[i][j].pos.x -= (minusx * 2);
							}
						}

					}
				}

				// 地图2

				if ((m_mapInfo2[i][j].id == 10)) {

					if ((heroZone != null)
							&& (m_mapInfo2[i][j].gold
									.getFrameCollideFromIndex(0) != null)) {
						if (heroZone.intersect(m_mapInfo2[i][j].gold
								.getFrameCollideFromIndex(0))
								&& m_mapInfo2[i][j].iscollide) {
							float minusx = (Hero.m_heroX - m_mapInfo2[i][j].pos.x) / 20;

							if ((Math.abs(m_mapInfo2[i][j].pos.x - Hero.m_heroX) >= Math
									.abs(minusx))) {
								m_mapInfo2[i][j].pos.x -= (minusx * 2);
							}
						}
					}

				}

			}

		}
	}

	/**
	 * Returns the live cell, not a copy, so callers that change ishave, iscollide or iseffect act
	 * directly on this grid; row must be 0 to 15 and col 0 to 9, or the array access throws.
	 */
	public MapInfo getMapInfo1(int row, int col) {

		return m_mapInfo1[row][col];
	}

	/**
	 * Same for the second grid; which grid holds the cells nearest a given screen position changes
	 * after every refill.
	 */
	public MapInfo getMapInfo2(int row, int col) {

		return m_mapInfo2[row][col];
	}
}
