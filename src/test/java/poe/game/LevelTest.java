/*
 * Plays the level-select and in-level rules end to end through GameHarness. Each test starts Main,
 * taps through to the level select, and reads the results from DBctrl's gate rows, the game's
 * static fields and the sprites of the last frame. As the assertions use them, gates 1-10 are the
 * unlock flags of the levels, gate 11 the diamonds, gate 12 the dash items and gate 13 the
 * activation flag. Game state is largely static and outlives an activity, so reset() restores the
 * shared fields and reseeds MathUtils before each test. The helpers at the end wrap taps, dialogs
 * and database reads.
 */
package poe.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static poe.game.GameHarness.*;

import android.app.AlertDialog;
import android.database.Cursor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.spsdk.SDKMain;
import org.spsdk.SmsData;
import org.spsdk.SmsListener;

@RunWith(dradalin.game.AppTestRunner.class)
public class LevelTest {
	/**
	 * These are the map heights at which levels 1-5 are won, indexed by level minus 1; levels 6-10
	 * reuse them in hard mode. Each height is 1536 plus 2304 for every level after the first, for
	 * example 1536 + 2 * 2304 = 6144 for level 3.
	 */
	private static final int[] WIN = {1536, 3840, 6144, 8448, 10752};
	private Main main;
	/**
	 * Collects what the replaced SDK objects were asked for, so a test can check the product id
	 * and tip they received.
	 */
	private final StringBuilder asked = new StringBuilder();

	@Before
	public void reset() {
		// The refilled layouts are drawn at random; a fixed seed keeps each run's play the same.
		MathUtils.random.setSeed(1);
		CoverButton.m_ismusic = true;
		Map.m_ishardMode = false;
		// Clearing the loaded backgrounds lets a test see exactly which ones a level loads.
		Arrays.fill(Assets.m_map, null);
		ManageMapLayer.m_isPauseGame = false;
		ManageMapLayer.m_isButtonPauseGame = false;
		GameButton.m_ischongcihui = false;
		GameButton.m_ispauserectXAdd = false;
		ArrayMap.m_score = 0;
		Hero.m_heroflystate = Hero.HEROFLY_FLY;
		Hero.m_heroSpeedY = 20;
		Hero.m_heroSpeedYDecrease = 2;
	}

	/** Job 9: buying a locked level with diamonds: Cancel, too few, enough. */
	@Test
	public void buyLockedLevel() {
		LevelButton levels = toLevelSelect();
		tap(levels.m_rightbutton);
		run(0.1);
		// 650 is where the level select puts whichever of Start and Open applies; level 2 is
		// locked on a first run, so Open is shown.
		assertEquals(650, levels.m_open.posY, 0);
		AlertDialog offer = offer(levels);
		assertTrue(message(offer).contains("500"));
		offer.getButton(BUTTON_NEGATIVE).performClick();
		run(0.1);
		// After Cancel, the offer is still the latest dialog, so no second dialog appeared and
		// nothing was bought.
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, gate(2));
		buy(offer(levels));
		// With no diamonds a new dialog replaces the offer, and level 2 stays locked.
		assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("\u4e0d\u591f"));
		assertEquals(0, gate(2));
		assertEquals(0, gate(11));
		// This gives 600 diamonds against the price of 500. readColorDDiamond loads the count into
		// the level select, and after the purchase 600 - 500 = 100 is left in both gate 11 and
		// savescorenum.
		DBctrl.updateGameGate(11, 600);
		levels.readColorDDiamond();
		buy(offer(levels));
		assertEquals(1, gate(2));
		assertEquals(100, gate(11));
		assertEquals(100, LevelButton.savescorenum);
		run(0.1);
		// Once the level is bought, Start takes the place of Open.
		assertEquals(650, levels.m_levelbegin.posY, 0);
	}

	/** Job 10: level 7 loads backgrounds 0-5, plays in hard mode, opens the game screen. */
	@Test
	public void startLevelLoadsItsBackgrounds() {
		LevelButton levels = toLevelSelect();
		DBctrl.updateGameGate(7, 1);
		levels.read();
		// Four left taps from level 1 wrap to level 10 and then step through 9 and 8 to 7.
		for (int i = 0; i < 4; i++) {
			tap(levels.m_leftbutton);
			run(0.1);
		}
		assertEquals(7, LevelButton.m_currentlevel);
		startLevel(levels);
		assertTrue(current() instanceof ManageMapLayer);
		assertEquals(1, ManageMainGUI.s_manange.getRootPanel().getJViews().size());
		for (int k = 0; k < 6; k++)
			assertNotNull(Assets.m_map[k]);
		assertNull(Assets.m_map[6]);
		assertTrue(Map.m_ishardMode);
		assertNull(ManageMainGUI.dialog);
		assertTrue(drew("backgrounds/2.jpg"));
	}

	/** Job 12: the activation at height 533 of level 1; unpaid (the stand-in) returns to the cover. */
	@Test
	public void activationUnpaidReturnsToCover() {
		startLevel(toLevelSelect());
		assertFalse(Map.m_ishardMode);
		// 525 is 8 below the activation height of 533, so the next frames carry the map past it.
		Map.m_mapY = 525;
		run(0.1);
		assertTrue(current() instanceof ManageMapLayer);
		run(1.5);
		// With the default SDK, the game stays on the map briefly and is back on the cover within
		// 1.5 seconds.
		assertTrue(current() instanceof ManageCoverLayer);
		assertEquals(0, gate(13));
	}

	/** Job 12: paid activation saves gate 13 and play goes on. */
	@Test
	public void activationPaidSavesGate() {
		startLevel(toLevelSelect());
		// This SDK records the product id and reports success at once, so the activation is paid
		// without any dialog.
		Main.main = new SDKMain(main) {
			public void showSmsGUI(SmsData data, SmsListener listener) {
				asked.append(data.id);
				listener.smsOK(data);
			}
		};
		Map.m_mapY = 525;
		run(1.5);
		assertEquals("levelthrow", asked.toString());
		assertEquals(1, gate(13));
		assertTrue(current() instanceof ManageMapLayer);
		float y = Map.m_mapY;
		run(1);
		assertTrue(Map.m_mapY > y);
		// The id is still recorded only once, so the game does not ask again after the activation
		// has been paid.
		assertEquals("levelthrow", asked.toString());
	}

	/** Job 13: the dash button spends the stored count, greys out at 0; Buy asks the SDK for 15. */
	@Test
	public void dashItemButton() {
		LevelButton levels = toLevelSelect();
		// Two dash items are stored and activation is marked paid, so play begins with a count of
		// 2.
		DBctrl.updateGameGate(12, 2);
		DBctrl.updateGameGate(13, 1);
		GameButton buttons = startLevel(levels).m_gameButton;
		assertEquals(2, GameButton.m_chongcicishu);
		// The button's centre is computed from its own position only, without the parent offsets
		// that tap() would add. Every later tapAt hits this same point.
		float x = buttons.m_buttonb.posX + buttons.m_buttonb.width / 2;
		float y = buttons.m_buttonb.posY + buttons.m_buttonb.height / 2;
		tapAt(x, y);
		assertEquals(1, gate(12));
		assertEquals(Hero.HEROEAT_YELLEWRUSH, Hero.m_heroeatnpc);
		assertFalse(GameButton.m_ischongcihui);
		tapAt(x, y);
		assertEquals(0, gate(12));
		// The second tap spends the last item: the stored count reaches 0 and the greyed-out flag
		// is set.
		assertTrue(GameButton.m_ischongcihui);
		run(0.1);
		assertTrue(drew("button/tiaoguo2.png"));
		int rushes = Assets.m_eatrushmusic.getPlays();
		tapAt(x, y);
		// A tap with no items left plays no rush sound.
		assertEquals(rushes, Assets.m_eatrushmusic.getPlays());
		Main.main = new SDKMain(main) {
			public void showSmsGUI(SmsData data, SmsListener listener) {
				// This records the id and tip, then defers to SDKMain's own handling. Nothing is
				// paid, so both counts stay at 0.
				asked.append(data.id + data.tip);
				super.showSmsGUI(data, listener);
			}
		};
		tap(GameButton.m_buy);
		run(0.1);
		assertTrue(asked.toString().startsWith("buygo"));
		assertTrue(asked.toString().contains("15"));
		assertEquals(0, GameButton.m_chongcicishu);
		assertEquals(0, gate(12));
		assertFalse(ManageMapLayer.m_isButtonPauseGame);
	}

	/** Job 13: items bought (paid, tests only) after a start at 0 work the dash button; at 0 it does nothing. */
	@Test
	public void dashItemsBoughtFromZero() {
		LevelButton levels = toLevelSelect();
		DBctrl.updateGameGate(12, 0);
		DBctrl.updateGameGate(13, 1);
		GameButton buttons = startLevel(levels).m_gameButton;
		int rushes = Assets.m_eatrushmusic.getPlays();
		tap(buttons.m_buttonb);
		assertEquals(rushes, Assets.m_eatrushmusic.getPlays());
		assertEquals(0, gate(12));
		Main.main = new SDKMain(main) {
			public void showSmsGUI(SmsData data, SmsListener listener) {
				listener.smsOK(data);
			}
		};
		tap(GameButton.m_buy);
		run(0.1);
		// A successful purchase stores 15 items, and the next tap on the dash button spends one of
		// them.
		assertEquals(15, gate(12));
		tap(buttons.m_buttonb);
		assertEquals(14, gate(12));
		assertEquals(Hero.HEROEAT_YELLEWRUSH, Hero.m_heroeatnpc);
	}

	/** Job 15: win unlocks the next level and its button goes on; a fall loses, its button restarts. */
	@Test
	public void winAndLose() {
		LevelButton levels = toLevelSelect();
		// There are 40 diamonds before play. After the win panel's button the count is 52, and
		// after the lose panel's button it is 47, each with its own score set just before the tap.
		DBctrl.updateGameGate(11, 40);
		DBctrl.updateGameGate(13, 1);
		levels.readColorDDiamond();
		ScoreRect panel = startLevel(levels).m_scorerect;
		// At level 1's win height, the next frames unlock level 2 and pause the game under the
		// score panel.
		Map.m_mapY = WIN[0];
		run(0.1);
		assertEquals(1, gate(2));
		assertTrue(ManageMapLayer.m_isPauseGame);
		assertTrue(drew("gameui/scorerect.png"));
		ArrayMap.m_score = 123;
		tap(panel.m_winbegin);
		assertEquals(52, gate(11));
		assertFalse(ManageMapLayer.m_isPauseGame);
		float y = Map.m_mapY;
		run(1);
		assertTrue(Map.m_mapY > y);
		assertEquals(2, LevelButton.m_currentlevel);
		int dies = Assets.m_diemusic.getPlays();
		// 1300 is past the lose line at a hero y of 1200, which mapWinHeightsAndLoseLine pins
		// down.
		Hero.m_heroY = 1300;
		run(0.1);
		assertEquals(dies + 1, Assets.m_diemusic.getPlays());
		assertTrue(drew("gameui/scorerect1.png"));
		ArrayMap.m_score = 77;
		tap(panel.m_losebegin);
		assertEquals(47, gate(11));
		assertFalse(ManageMapLayer.m_isPauseGame);
		assertEquals(0, ArrayMap.m_score);
		// Restarting level 2 puts the map back within 1 of 32 + 768 * 2 = 1568.
		assertEquals(32 + 768 * 2, Map.m_mapY, 1);
	}

	/** Job 15: winning level 10 by play returns to the cover. */
	@Test
	public void winLevelTenReturnsToCover() {
		LevelButton levels = toLevelSelect();
		DBctrl.updateGameGate(10, 1);
		levels.read();
		tap(levels.m_leftbutton);
		run(0.1);
		ScoreRect panel = startLevel(levels).m_scorerect;
		assertTrue(Map.m_ishardMode);
		// Level 10 is won by real play, with no earlier layouts excluded.
		playToWin(10, Set.of());
		assertTrue(drew("gameui/scorerect.png"));
		tap(panel.m_winbegin);
		assertTrue(current() instanceof ManageCoverLayer);
	}

	/** Job 11: levels 1-5 played untilted: the grids refill from each level's band, with items, and each is won. */
	@Test
	public void levelsBringItemsAndAreWon() {
		playLevels(1, 5);
	}

	/** Job 11: the same for levels 6-9 in hard mode (level 10 in winLevelTenReturnsToCover). */
	@Test
	public void hardLevelsBringItemsAndAreWon() {
		playLevels(6, 9);
	}

	/**
	 * Unlocks the first level and marks activation paid, then pages right to it and plays each
	 * level in turn, moving on through the win panel's button. Each level's layouts are compared
	 * only with those new in the level just before it.
	 */
	private void playLevels(int first, int last) {
		LevelButton levels = toLevelSelect();
		DBctrl.updateGameGate(first, 1);
		DBctrl.updateGameGate(13, 1);
		levels.read();
		// n - 1 right taps from level 1 reach the first level to play; for example, 5 taps reach
		// level 6.
		for (int n = 1; n < first; n++)
			tap(levels.m_rightbutton);
		ScoreRect panel = startLevel(levels).m_scorerect;
		Set<Integer> seen = Set.of();
		for (int n = first; n <= last; n++) {
			seen = playToWin(n, seen);
			if (n < last)
				tap(panel.m_winbegin);
		}
	}

	/** Plays level n untilted until it is won; the layouts its grids showed (those of before aside) are its band's, with items. */
	private static Set<Integer> playToWin(int n, Set<Integer> before) {
		// Reseeding with the level number makes each level's random refills repeat from run to
		// run, whatever was played before.
		MathUtils.random.setSeed(n);
		ArrayMap map = ManageMapLayer.m_mml.m_arrayMap;
		java.util.Map<String, Integer> layouts = new HashMap<>();
		// Maps the id text of every stored layout to its index, so a grid on screen can be traced
		// back to its layout. If two layouts are identical, the higher index wins, because later
		// puts overwrite earlier ones.
		for (int k = 0; k < 250; k++)
			layouts.put(ids(map.m_readMapInfo[k].m_readMapInfo), k);
		Set<Integer> seen = new HashSet<>();
		// At most 480 steps of a quarter second each, 120 seconds in all, are allowed to reach the
		// win. Each step samples both 16 x 10 grids.
		for (int t = 0; t < 480 && !Map.m_isdrawWin; t++) {
			run(0.25);
			assertFalse("level " + n, Map.m_isdrawLose);
			String[][] one = new String[16][10], two = new String[16][10];
			for (int i = 0; i < 16; i++)
				for (int j = 0; j < 10; j++) {
					one[i][j] = "" + map.getMapInfo1(i, j).id;
					two[i][j] = "" + map.getMapInfo2(i, j).id;
				}
			// A grid that matches no stored layout counts as 0.
			seen.add(layouts.getOrDefault(ids(one), 0));
			seen.add(layouts.getOrDefault(ids(two), 0));
		}
		assertTrue("level " + n, Map.m_isdrawWin);
		// 0 also marks a grid with no match, so it is dropped and cannot count toward the five.
		seen.remove(0);
		seen.removeAll(before);
		assertTrue("level " + n, seen.size() >= 5);
		// Each level's band of 25 layouts starts at this index; for example, level 4 uses layouts
		// 200-224 and level 5 uses 100-124.
		int band = new int[] {0, 25, 50, 200, 100, 125, 150, 175, 0, 225}[n - 1];
		for (int k : seen) {
			assertTrue("level " + n + " layout " + k, k >= band && k < band + 25);
			int items = 0;
			for (String[] row : map.m_readMapInfo[k].m_readMapInfo)
				for (String id : row)
					items += id.matches("0|[5-9]|10") ? 0 : 1;
			assertTrue("layout " + k, items >= 3);
		}
		return seen;
	}

	/**
	 * Joins each row with commas and ends it with ';', so two grids get the same key only when
	 * every cell, row by row, matches.
	 */
	private static String ids(String[][] rows) {
		StringBuilder all = new StringBuilder();
		for (String[] row : rows)
			all.append(String.join(",", row)).append(';');
		return all.toString();
	}

	/** Rules: first-run rows (once), stored state read back, purchase at the exact price and one short. */
	@Test
	public void levelDatabaseRows() {
		main = startToCover();
		new LevelButton();
		// These are the first-run values of gates 1-13: level 1 open, 6 dash items and every other
		// gate 0.
		int[] first = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0};
		for (int g = 1; g <= 13; g++)
			assertEquals("gate " + g, first[g - 1], gate(g));
		DBctrl.updateGameGate(3, 1);
		DBctrl.updateGameGate(11, 22499);
		LevelButton levels = new LevelButton();
		// Building the level select a second time still leaves exactly one row per gate, 13 rows
		// in all.
		Cursor rows = new MySave(main, "game").getReadableDatabase().rawQuery("select * from flygame", null);
		assertEquals(13, rows.getCount());
		rows.close();
		// m_levelwin is indexed from 0, so [2] is level 3, unlocked just above, and [9] is level
		// 10.
		assertEquals(1, LevelButton.m_levelwin[2]);
		assertEquals(0, LevelButton.m_levelwin[9]);
		levels.drawButtonString(10);
		run(0.1);
		assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("22500"));
		// 22499 diamonds is one short of level 10's price of 22500, so the purchase changes
		// nothing.
		buy(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, gate(10));
		assertEquals(22499, gate(11));
		// At exactly 22500 the purchase unlocks level 10 and leaves 0 diamonds.
		DBctrl.updateGameGate(11, 22500);
		levels.readColorDDiamond();
		levels.drawButtonString(10);
		run(0.1);
		buy(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, gate(10));
		assertEquals(0, gate(11));
		assertEquals(1, LevelButton.m_levelwin[9]);
	}

	/** Rules: Map's win height per level (6-10 only in hard mode; a level-5 win goes on to hard level 6 alone) and the lose line at hero y 1200. */
	@Test
	public void mapWinHeightsAndLoseLine() {
		main = startToCover();
		new LevelButton();
		// In both modes, a level-5 win moves on to level 6 and switches on hard mode, but it
		// leaves level 7 locked.
		for (boolean hard : new boolean[] {false, true}) {
			assertTrue(wins(5, WIN[4], hard));
			assertEquals(6, LevelButton.m_currentlevel);
			assertTrue(Map.m_ishardMode);
			assertEquals(0, gate(7));
		}
		for (int n = 1; n <= 10; n++) {
			int top = WIN[(n - 1) % 5];
			boolean hard = n > 5;
			// One unit below the height does not win. For levels 6-10, the correct height in
			// normal mode does not win either.
			assertFalse("level " + n, wins(n, top - 1, hard) || hard && wins(n, top, false));
			assertTrue("level " + n, wins(n, top, hard) && ManageMapLayer.m_isPauseGame);
			// The level after a win is n + 1, capped at 10 for the last level.
			assertEquals(Math.min(n + 1, 10), LevelButton.m_currentlevel);
			if (n < 10)
				assertEquals(1, gate(n + 1));
		}
		Map map = new Map();
		int dies = Assets.m_diemusic.getPlays();
		// A hero y of exactly 1200 is not a loss, while 1201 is; the loss pauses the game and
		// plays the die sound once.
		Hero.m_heroY = 1200;
		map.loseLogic();
		assertFalse(Map.m_isdrawLose);
		Hero.m_heroY = 1201;
		map.loseLogic();
		assertTrue(Map.m_isdrawLose && ManageMapLayer.m_isPauseGame);
		assertEquals(dies + 1, Assets.m_diemusic.getPlays());
	}

	/**
	 * Sets the level and mode, unpauses the game, places a new Map at height y, runs one win check
	 * and returns the win flag.
	 */
	private boolean wins(int level, float y, boolean hard) {
		LevelButton.m_currentlevel = level;
		Map.m_ishardMode = hard;
		ManageMapLayer.m_isPauseGame = false;
		Map map = new Map();
		Map.m_mapY = y;
		map.winLogic();
		return Map.m_isdrawWin;
	}

	/**
	 * Goes from the cover through Start and then Skip on the comic. main is kept because some
	 * tests build an SDKMain from it.
	 */
	private LevelButton toLevelSelect() {
		main = startToCover();
		tap(ManageCoverLayer.m_mcl.m_coverbutter.m_begin);
		tap(ManageComicLayer.m_mcl.m_comicbutton.m_comictiaoguo);
		return ManageLevelLayer.m_mll.m_levelbutton;
	}

	/**
	 * Taps Start and allows one short run for the map layer to be built before it is returned.
	 */
	private static ManageMapLayer startLevel(LevelButton levels) {
		tap(levels.m_levelbegin);
		run(0.1);
		return ManageMapLayer.m_mml;
	}

	private static AlertDialog offer(LevelButton levels) {
		tap(levels.m_open);
		run(0.1);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void buy(AlertDialog offer) {
		offer.getButton(BUTTON_POSITIVE).performClick();
		run(0.1);
	}

	private static String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	private static int gate(int gate) {
		return DBctrl.readGameGate(gate);
	}

	private static boolean drew(String path) {
		for (SpriteBatch.Draw draw : SpriteBatch.lastFrame)
			if (draw.path.equals(path))
				return true;
		return false;
	}
}
