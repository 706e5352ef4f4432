/*
 * Central registry of the game's textures, sprite animations, sounds and music, held in public
 * static fields that the screens read directly. Every asset field starts null, or as an array of
 * null slots, and is filled by load. So load must run once, after the libGDX graphics and audio
 * subsystems are up, before any screen or button that reads these fields is built. The action
 * constants are plain integer ids with no link to the loaded assets.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteXData;

public class Assets {
	/**
	 * Consecutive ids from 0 to 27 with no gaps, so they can serve directly as array indices or
	 * switch cases.
	 */
	public static final int NPCACTION_BULEDIAMOND = 0;
	public static final int NPCACTION_PURPLEDIAMOND = 1;
	public static final int NPCACTION_GREENDIAMOND = 2;
	public static final int NPCACTION_REDDIAMOND = 3;
	public static final int NPCACTION_BIGYELLEWGOLD = 4;
	public static final int NPCACTION_BIGGREYGOLD = 5;
	public static final int NPCACTION_BIGCOLORGOLD = 6;
	public static final int NPCACTION_SMALLYELLEWGOLD = 7;
	public static final int NPCACTION_SMALLGREYGOLD = 8;
	public static final int NPCACTION_SMALLFLYGOLD = 9;
	public static final int NPCACTION_PURPLEJUMP = 10;
	public static final int NPCACTION_GREYJUMP = 11;
	public static final int NPCACTION_YELLEWDOWN = 12;
	public static final int NPCACTION_GREYTOUCH = 13;
	public static final int NPCACTION_GREYTOUCHBREAK = 14;
	public static final int NPCACTION_WRITETOUCH = 15;
	public static final int NPCACTION_WRITETOUCHBREAK = 16;
	public static final int NPCACTION_WRITEDOWN = 17;
	public static final int NPCACTION_REDRUSH = 18;
	public static final int NPCACTION_BALLOON = 19;
	public static final int NPCACTION_PARACHUTE = 20;
	public static final int NPCACTION_MAGNET = 21;
	public static final int NPCACTION_GREYBARRIER = 22;
	public static final int NPCACTION_YELLEWRUSH = 23;
	public static final int NPCACTION_BEER = 24;
	public static final int NPCACTION_FEATHER = 25;
	public static final int NPCACTION_WEUGHT = 26;
	public static final int NPCACTION_YELLEWBARRIER = 27;
	/**
	 * Fields named ...1 and ...2 hold the two images passed to one Button, as AboutButton does
	 * with m_back1 and m_back2.
	 */
	public static Texture m_cover = null;
	public static Texture m_begin1 = null;
	public static Texture m_begin2 = null;
	public static Texture m_more1 = null;
	public static Texture m_more2 = null;
	public static Texture m_about1 = null;
	public static Texture m_about2 = null;
	public static Texture m_help1 = null;
	public static Texture m_help2 = null;
	public static Texture m_exit1 = null;
	public static Texture m_exit2 = null;
	public static Texture m_shop1 = null;
	public static Texture m_shop2 = null;
	public static Texture m_music1 = null;
	public static Texture m_music2 = null;
	public static Texture m_back1 = null;
	public static Texture m_back2 = null;
	public static Texture m_ok1 = null;
	public static Texture m_ok2 = null;
	public static Texture m_blackback = null;
	public static Texture m_daojujifei = null;
	public static Texture m_juqingjifei = null;
	public static Texture m_on = null;
	public static Texture m_off = null;
	public static Texture m_statr = null;
	public static Texture m_pause = null;
	public static Texture m_back3 = null;
	public static Texture m_back4 = null;
	public static Texture m_pauserect = null;
	public static Texture m_levelrightbutton1 = null;
	public static Texture m_levelrightbutton2 = null;
	public static Texture m_levelleftbutton1 = null;
	public static Texture m_levelleftbutton2 = null;
	public static Texture m_kuangSpX = null;

	/**
	 * Ten level images, filled by load from level/1.png to level/10.png, so index i shows level i
	 * + 1.
	 */
	public static Texture[] m_level = new Texture[10];
	public static Texture m_lock = null;
	public static Texture m_open1 = null;
	public static Texture m_open2 = null;
	public static Texture m_levelbegin1 = null;
	public static Texture m_levelbegin2 = null;
	public static Texture m_levelzi = null;
	public static Texture m_xiegan = null;
	public static Texture m_scorerectwin = null;
	public static Texture m_scorerectlose = null;
	public static Texture m_diamond = null;
	public static Texture m_goldpic = null;
	/**
	 * Kept as TextureRegions, the type CionNum takes and slices into ten equal digit cells.
	 */
	public static TextureRegion m_num = null;
	public static TextureRegion m_jifennum = null;
	public static TextureRegion m_caizuannum = null;
	public static Texture m_x = null;
	public static Texture m_buttona = null;
	public static Texture m_buttonb = null;
	public static Texture m_buttonc = null;
	public static Texture m_buttond = null;
	public static Texture m_buysuccess = null;
	public static Texture m_buyfail = null;
	/**
	 * Sized by Map.m_mapnum; load leaves every slot null.
	 */
	public static TextureRegion m_map[] = new TextureRegion[Map.m_mapnum];
	/**
	 * Thirteen slots, of which load fills indices 0 to 5 from secondscenes/0.png to
	 * secondscenes/5.png; slots 6 to 12 stay null.
	 */
	public static Texture[] m_mapScene = new Texture[13];
	/**
	 * Short effects are Sound objects, decoded into memory so they start at once and can overlap;
	 * m_buttonmusic is the click AboutButton plays when music is on.
	 */
	public static Sound m_buttonmusic = null;
	/**
	 * Music objects stream from their file instead; only two use it, the background track and the
	 * rush effect.
	 */
	public static Music m_gamemusic = null;
	public static Music m_eatrushmusic = null;
	public static Sound m_eatdiamondmusic = null;
	public static Sound m_eatjumpmusic = null;
	public static Sound m_eatbreakmusic = null;
	public static Sound m_eatdownmusic = null;
	public static Sound m_killdownmusic = null;
	public static Sound m_eatgoldmusic = null;
	public static Sound m_diemusic = null;
	public static Texture m_chongcihui = null;
	public static TextureRegion m_chongcinum = null;
	public static Texture m_x1 = null;
	public static Texture m_comic = null;
	public static Texture m_help = null;
	public static Texture m_about = null;
	public static Texture m_comictiaoguo1 = null;
	public static Texture m_comictiaoguo2 = null;
	/**
	 * Frame data for animated sprites, each parsed in load by SpriteXData.loadSpriteX from a
	 * .sprite file together with its image.
	 */
	public static SpriteXData m_gold_dataNpc = null;
	public static SpriteXData m_npc_dataNpc = null;
	public static SpriteXData m_hero_data = null;
	public static SpriteXData m_goldeffect_data = null;

	public static SpriteXData m_heroeffect_data = null;

	/**
	 * Creates every asset in one pass from internal asset paths. Fields are assigned in the order
	 * written, so a failure part way through leaves the later fields null.
	 */
	public static void load() {
		m_cover = new Texture("cover/cover.png");
		m_begin1 = new Texture("menu/kaishi1.png");
		m_begin2 = new Texture("menu/kaishi2.png");
		m_more1 = new Texture("menu/gengduo1.png");
		m_more2 = new Texture("menu/gengduo2.png");
		m_about1 = new Texture("menu/guanyu1.png");
		m_about2 = new Texture("menu/guanyu2.png");
		m_help1 = new Texture("menu/bangzu1.png");
		m_help2 = new Texture("menu/bangzu2.png");
		m_exit1 = new Texture("menu/tuichu1.png");
		m_exit2 = new Texture("menu/tuichu2.png");
		m_shop1 = new Texture("menu/shangcheng1.png");
		m_shop2 = new Texture("menu/shangcheng2.png");
		m_music1 = new Texture("menu/yinyue1.png");
		m_music2 = new Texture("menu/yinyue2.png");
		m_back1 = new Texture("menu/back1.png");
		m_back2 = new Texture("menu/back2.png");
		m_ok1 = new Texture("menu/ok1.png");
		m_ok2 = new Texture("menu/ok2.png");
		m_blackback = new Texture("button/blackback.png");
		m_daojujifei = new Texture("button/daojujifei.png");
		m_juqingjifei = new Texture("button/juqingjifei.png");
		m_buysuccess = new Texture("button/buysuccess.png");
		m_buyfail = new Texture("button/buyfail.png");
		m_on = new Texture("menu/on.png");
		m_off = new Texture("menu/off.png");
		m_back3 = new Texture("menu/back3.png");
		m_back4 = new Texture("menu/back4.png");
		m_pause = new Texture("menu/pause.png");
		m_statr = new Texture("menu/statr.png");
		m_pauserect = new Texture("menu/pauserect.png");
		m_levelrightbutton1 = new Texture("level/levelright1.png");
		m_levelrightbutton2 = new Texture("level/levelright2.png");
		m_levelleftbutton1 = new Texture("level/levelleft1.png");
		m_levelleftbutton2 = new Texture("level/levelleft2.png");
		m_lock = new Texture("level/lock.png");
		// m_num comes from gameui/goldnum.png and m_caizuannum from level/num.png; both regions
		// span their whole texture.
		m_num = new TextureRegion(new Texture("gameui/goldnum.png"));
		m_caizuannum = new TextureRegion(new Texture("level/num.png"));
		m_diamond = new Texture("level/zhuanshi.png");
		m_goldpic = new Texture("gameui/gold.png");
		for (int i = 0; i < 10; i++) {
			m_level[i] = new Texture("level/" + (i + 1) + ".png");
		}
		m_open1 = new Texture("level/jiesuo1.png");
		m_open2 = new Texture("level/jiesuo2.png");

		m_levelbegin1 = new Texture("level/kaishi1.png");
		m_levelbegin2 = new Texture("level/kaishi2.png");
		m_levelzi = new Texture("level/levelzi.png");
		m_jifennum = new TextureRegion(new Texture("gameui/jifennum.png"));
		m_x = new Texture("gameui/x.png");
		m_chongcinum = new TextureRegion(new Texture("button/num.png"));
		m_x1 = new Texture("button/x.png");
		// m_chongcihui reuses the button/tiaoguo2.png image rather than a file of its own name.
		m_chongcihui = new Texture("button/tiaoguo2.png");
		m_xiegan = new Texture("gameui/xiegan.png");
		m_scorerectwin = new Texture("gameui/scorerect.png");
		m_scorerectlose = new Texture("gameui/scorerect1.png");
		m_kuangSpX = new Texture("gameui/kuang.png");

		m_gold_dataNpc = SpriteXData.loadSpriteX("npc/npc.sprite",
				new SpriteXData.ImageTiled(new Texture("npc/npc.png")));
		m_npc_dataNpc = SpriteXData.loadSpriteX("npc/npc1.sprite",
				new SpriteXData.ImageTiled(new Texture("npc/npc1.png")));
		// The hero image goes through the ImageTiled overload that takes an extra int, unlike the
		// other sprite sheets.
		m_hero_data = SpriteXData.loadSpriteX("hero/hero.sprite",
				new SpriteXData.ImageTiled(1001, new Texture(
						"hero/hero.png")));
		m_goldeffect_data = SpriteXData.loadSpriteX("effect/goldeffect1.sprite",
				new SpriteXData.ImageTiled(new Texture("effect/goldeffect1.png")));
		m_heroeffect_data = SpriteXData.loadSpriteX("effect/effect.sprite",
				new SpriteXData.ImageTiled(new Texture("effect/effect.png")));

		// Inclusive bound: six scenes, indices 0 to 5.
		for (int i = 0; i <= 5; i++) {
			m_mapScene[i] = new Texture("secondscenes/" + i + ".png");
		}
		m_comic = new Texture("cover/comic.png");
		m_help = new Texture("cover/help.png");
		m_about = new Texture("cover/about.png");
		m_comictiaoguo1 = new Texture("button/chang1.png");
		m_comictiaoguo2 = new Texture("button/chang2.png");
		m_gamemusic = Gdx.audio.newMusic(Gdx.files
				.internal("music/gamemusic.ogg"));
		m_eatrushmusic = Gdx.audio.newMusic(Gdx.files
				.internal("music/eatrush.ogg"));
		m_eatdiamondmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/eatdiamond.ogg"));
		m_eatjumpmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/eatjump.ogg"));
		m_eatbreakmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/eatbreak.ogg"));
		m_eatdownmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/eatdown.ogg"));
		m_killdownmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/killdown.ogg"));
		m_buttonmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/button.ogg"));
		m_eatgoldmusic = Gdx.audio.newSound(Gdx.files
				.internal("music/eatgold.ogg"));
		m_diemusic = Gdx.audio.newSound(Gdx.files.internal("music/die.ogg"));
		// m_buttona and m_buttonc load the same file, as do m_buttonb and m_buttond, yet each
		// field gets its own Texture object.
		m_buttona = new Texture("button/tiaoguo.png");
		m_buttonb = new Texture("button/tiaoguo1.png");
		m_buttonc = new Texture("button/tiaoguo.png");
		m_buttond = new Texture("button/tiaoguo1.png");

	}

}
