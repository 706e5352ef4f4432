/*
 * Drives the game through GameHarness from the cover screen into level 1, then checks play against
 * the hero, map and score statics. The checks cover grid scrolling and refills, tilt steering, HUD
 * digits, and what each cell id does when it touches the hero. level1 resets that shared static
 * state before every test, and the @After method clears both pause flags. Most collision tests
 * call pausedAside, then use cell to find a visible cell of an id, hero to set the hero's state,
 * and hit to run one frame with that cell laid on the hero.
 */
package poe.game;

import static org.junit.Assert.*;
import static poe.game.GameHarness.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rect;

import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(dradalin.game.AppTestRunner.class)
public class PlayTest {
	/**
	 * Toggled between 0 and 16 by each cell call, so searches start alternately in grid 2 and grid
	 * 1; level1 resets it so the order repeats per test.
	 */
	private static int turn;

	@After
	public void unpause() {
		ManageMapLayer.m_isPauseGame = ManageMapLayer.m_isButtonPauseGame = false;
	}

	/** Job 11: gold lifts and scores, tilt steers, grids scroll and refill from level 1's layouts, HUD shows. */
	@Test
	public void play() {
		// Every one of the 250 layouts gets 16 identical rows with ids only in columns 4 and 5,
		// and row 15 column 9 marks layout k as 1000 + k, so a refilled grid shows which layout it
		// took.
		ArrayMap a = level1().m_arrayMap;
		for (int k = 0; k < 250; k++) {
			for (int i = 0; i < 16; i++)
				a.m_readMapInfo[k].m_readMapInfo[i] = "0,0,0,0,5,5,0,0,0,0".split(",");
			a.m_readMapInfo[k].m_readMapInfo[15][9] = "" + (1000 + k);
		}
		// level1 zeroed the score, so this requires points already earned during its taps.
		assertTrue(ArrayMap.m_score > 0);
		assertEquals(1, Hero.m_herothreestate);
		Random draws = new Random(1);
		int refills = 0;
		float climbed = 0;
		// In each frame either one grid is recycled, or both climb by the same amount.
		for (int f = 0; f < 70; f++) {
			MapInfo g1 = a.getMapInfo1(0, 0), g2 = a.getMapInfo2(0, 0);
			float y1 = g1.pos.y, y2 = g2.pos.y;
			int score = ArrayMap.m_score;
			frame();
			assertTrue(ArrayMap.m_score >= score);
			// A grid whose y dropped was recycled. It must hold the layout that a Random(1) draw
			// of nextInt(25) predicts, mirroring the MathUtils seed of 1 set in level1. It must
			// also sit exactly 768 below the other grid.
			if (g1.pos.y < y1 || g2.pos.y < y2) {
				MapInfo fresh = g1.pos.y < y1 ? g1 : g2, other = fresh == g1 ? g2 : g1;
				assertEquals(1000 + draws.nextInt(25), (fresh == g1 ? a.getMapInfo1(15, 9) : a.getMapInfo2(15, 9)).id);
				assertEquals(other.pos.y - 768, fresh.pos.y, 0);
				refills++;
			} else {
				assertEquals(g1.pos.y - y1, g2.pos.y - y2, 0);
				climbed += g1.pos.y - y1;
			}
		}
		// Over 70 frames this requires at least two recycles and more than 1000 px of climb.
		assertTrue(refills >= 2);
		assertTrue(climbed > 1000);
		assertTrue(ArrayMap.m_score >= 10);
		assertEquals(1, Hero.m_herothreestate);
		// While climbing, the hero stays on the centre line and the world moves instead.
		assertEquals(Hero.m_centreline, Hero.m_heroY, 0);
		assertDigits("gameui/goldnum.png", 70, ArrayMap.m_score);
		// Checks the second HUD strip, at x 368, against the map height less 32.
		assertDigits("gameui/jifennum.png", 368, (int) Map.m_mapY - 32);
		float x = Hero.m_heroX;
		// A tilt of -2 moves 10 px left in one frame. Two frames at +2 then end 10 px right of the
		// start (x - 10, then x, then x + 10), and tilt 0 holds that position.
		tilt(-2);
		frame();
		assertEquals(x - 10, Hero.m_heroX, 0);
		tilt(2);
		frame();
		frame();
		assertEquals(x + 10, Hero.m_heroX, 0);
		tilt(0);
		frame();
		assertEquals(x + 10, Hero.m_heroX, 0);
	}

	/** Gold scores and lifts; diamonds, rushes and timed pickups take effect (also after a game left mid-pickup); each item acts once. */
	@Test
	public void pickups() {
		// Simulates leaving a game with a pickup timer still running; level1 below must not let it
		// disturb the pickups.
		Hero.s_npctime = 2.5f;
		pausedAside();
		int score = ArrayMap.m_score;
		hero(Hero.HEROFLY_DOWN, 0, 0);
		MapInfo gold = hit(cell(7));
		assertEquals(score + 1, ArrayMap.m_score);
		// Gold sets the hero flying at speed 36 and hides the gold, so the repeat hit below scores
		// nothing.
		assertEquals(36, Hero.m_heroSpeedY);
		assertEquals(Hero.HEROFLY_FLY, Hero.m_heroflystate);
		assertFalse(gold.gold.isVisible());
		hit(gold);
		assertEquals(score + 1, ArrayMap.m_score);
		// With a diamond, gold still scores, but the speed stays 0.
		hero(Hero.HEROFLY_DOWN, Hero.HEROEAT_DIAMOND, 0);
		hit(cell(9));
		assertEquals(score + 2, ArrayMap.m_score);
		assertEquals(0, Hero.m_heroSpeedY);
		// Each row is {cell id, expected pickup, fly state, speed}; for example, cell 3 gives
		// pickup 4 in state 0 at speed 60. No pickup changes the score.
		int[][] items = {{3, 4, 0, 60}, {19, 1, 4, 60}, {24, 2, 4, 60}, {20, 3, 3, 18},
				{21, 6, 0, 35}, {22, 7, 0, 35}, {25, 8, 0, 35}, {26, 9, 0, 35}, {27, 10, 7, 0}};
		for (int[] t : items) {
			hero(Hero.HEROFLY_DOWN, 0, 0);
			MapInfo c = hit(cell(t[0]));
			assertEquals("pickup of " + t[0], t[1], Hero.m_heroeatnpc);
			assertEquals("state after " + t[0], t[2], Hero.m_heroflystate);
			assertEquals("speed after " + t[0], t[3], Hero.m_heroSpeedY);
			assertFalse(c.gold.isVisible() || c.iscollide);
			assertEquals(score + 2, ArrayMap.m_score);
		}
	}

	/** Jump pads bounce the hero only in the three falling states, and stay to bounce again. */
	@Test
	public void jumpPadsOnlyWhileFalling() {
		pausedAside();
		// Tries all twelve fly states, alternating pad ids 11 and 12. Only states 5 to 7 turn the
		// hero to flying at 30; other states keep speed 5.
		for (int s = 0; s < 12; s++) {
			boolean falling = s >= 5 && s <= 7;
			hero(s, 0, 5);
			MapInfo pad = hit(cell(11 + s % 2));
			assertEquals("state " + s, falling ? Hero.HEROFLY_FLY : s, Hero.m_heroflystate);
			assertEquals("state " + s, falling ? 30 : 5, Hero.m_heroSpeedY);
			assertTrue(pad.gold.isVisible() && pad.iscollide);
		}
	}

	/** Blocks 14/16 crack on a falling hit, go on the second, let a rising hero pass; a rush breaks them at once. */
	@Test
	public void breakableBlocksTakeTwoFallingHits() {
		pausedAside();
		// 16 appears twice because the first cell of 16 is gone afterwards, and cell skips hidden
		// cells, so the second pass breaks another one.
		for (int id : new int[] {14, 16, 16}) {
			MapInfo block = cell(id);
			// s runs as rising 0, falling 5, rising 1, falling 6. The first falling hit turns the
			// id into id + 1, the rising hit leaves it, and the second falling hit hides the
			// block.
			for (int s = 0; s < 4; s++) {
				boolean falling = s % 2 == 1;
				hero(falling ? 5 + s / 2 : s / 2, 0, 5);
				hit(block);
				assertEquals(s < 3, block.gold.isVisible());
				assertEquals(s == 0 ? id : id + 1, block.id);
				assertEquals(falling ? 30 : 5, Hero.m_heroSpeedY);
				assertEquals(falling ? Hero.HEROFLY_FLY : s / 2, Hero.m_heroflystate);
			}
			assertFalse(block.iscollide);
		}
		// A hero in the left state leaves the block whole. A red rush then removes it at once,
		// keeping its id and the hero's state and speed.
		MapInfo block = cell(14);
		hero(Hero.HEROFLY_LEFT, 0, 5);
		hit(block);
		assertEquals(14, block.id);
		hero(Hero.HEROFLY_DOWN, Hero.HEROEAT_REDRUSH, 5);
		hit(block);
		assertFalse(block.gold.isVisible());
		assertEquals(14, block.id);
		assertEquals(Hero.HEROFLY_DOWN, Hero.m_heroflystate);
		assertEquals(5, Hero.m_heroSpeedY);
	}

	/** Fall blocks and monsters cut the rise to 12 unless a rush, diamond or balloon carries the hero through. */
	@Test
	public void fallBlocksByStateAndPickup() {
		pausedAside();
		// Each row is {cell id, fly state, pickup, eat-sound plays, kill-sound plays}. A row with
		// zero eat plays keeps the state and speed 25. Any other row drops the hero to flying at
		// 12; for example, 18 in state 4 with pickup 8 plays each sound once.
		int[][] cases = {{13, 0, 0, 2, 0}, {30, 2, 0, 2, 0}, {28, 7, 0, 1, 0}, {18, 4, 8, 1, 1},
				{23, 4, Hero.HEROEAT_REDRUSH, 0, 0}, {33, 0, Hero.HEROEAT_DIAMOND, 0, 0},
				{29, 1, Hero.HEROEAT_BALLOON, 0, 0}};
		for (int[] t : cases) {
			// Sound plays are counted as differences, because the counters are never reset.
			int eat = Assets.m_eatdownmusic.getPlays(), kill = Assets.m_killdownmusic.getPlays();
			hero(t[1], t[2], 25);
			MapInfo c = hit(cell(t[0]));
			boolean through = t[3] == 0;
			String what = t[0] + " in state " + t[1];
			assertFalse(what, c.gold.isVisible() || c.iscollide);
			assertEquals(what, through ? t[1] : Hero.HEROFLY_FLY, Hero.m_heroflystate);
			assertEquals(what, through ? 25 : 12, Hero.m_heroSpeedY);
			assertEquals(what, t[3], Assets.m_eatdownmusic.getPlays() - eat);
			assertEquals(what, t[4], Assets.m_killdownmusic.getPlays() - kill);
		}
	}

	/** Balloon, parachute, magnet, beer, feather and weight end on time; the hero then rises at 30. */
	@Test
	public void timedPickupsEnd() {
		pausedAside();
		// Clears the button pause that pausedAside set, so the frames below run with it off.
		ManageMapLayer.m_isButtonPauseGame = false;
		for (int p : new int[] {3, 6, 7, 8, 9, 10}) {
			hero(Hero.HEROFLY_DOWN, p, 5);
			// 4.98 plus one 0.016 frame is 4.996, and the pickup is still active; the second frame
			// reaches 5.012, where it must have ended and reset the timer to 0.
			Hero.s_npctime = 4.98f;
			frame();
			assertEquals(p, Hero.m_heroeatnpc);
			frame();
			assertEquals(0, Hero.m_heroeatnpc);
			assertEquals(0, Hero.s_npctime, 0);
			assertEquals(Hero.HEROFLY_FLY, Hero.m_heroflystate);
			assertEquals(30, Hero.m_heroSpeedY);
		}
	}

	/** A fall without parachute or weight speeds up to 15 at most, whichever way the hero is tilted. */
	@Test
	public void fallSpeedCapsAt15() {
		pausedAside();
		for (int s = Hero.HEROFLY_DOWNLEFT; s <= Hero.HEROFLY_DOWN; s++) {
			hero(s, 0, 10);
			for (int f = 0; f < 10; f++)
				ManageMapLayer.m_mml.m_hero.HeroState();
			assertEquals("state " + s, 15, Hero.m_heroSpeedY);
		}
	}

	/** A patrolling monster 33 is drawn at its cell, which moves 5 px a frame. */
	@Test
	public void monster33FollowsItsCell() {
		ArrayMap a = level1().m_arrayMap;
		for (int k = 0; k < 250; k++)
			for (int i = 0; i < 16; i++)
				a.m_readMapInfo[k].m_readMapInfo[i] = (i == 2 ? "0,0,0,0,5,5,0,0,33,0" : "0,0,0,0,5,5,0,0,0,0").split(",");
		int seen = 0;
		for (int f = 0; f < 200 && seen == 0; f++) {
			frame();
			for (int i = 0; i < 16; i++)
				for (int j = 0; j < 10; j++)
					for (MapInfo c : new MapInfo[] {a.getMapInfo1(i, j), a.getMapInfo2(i, j)})
						if (c.ishave && c.id == 33) {
							assertEquals(c.pos.y, c.gold.posY, 0);
							// x may lag the cell by up to 5 px, one frame of its patrol movement.
							assertEquals(c.pos.x, c.gold.posX, 5);
							seen++;
						}
		}
		assertTrue(seen > 0);
	}

	/** Tilt: dead zone, 5 px per step up to 10 each way, nothing beyond; beer reverses the direction. */
	@Test
	public void tiltRangesAndBeer() {
		level1();
		run(1);
		// Each row is {accelerometer y, pickup, expected x shift}. Up to ±0.5 is dead, -0.6 and -2
		// give -10, -2.1 gives -15, -10 gives -50, and past ±10 gives 0. Pickup 8 reverses the
		// direction, so -2 gives +10.
		float[][] tilts = {{0.5f, 0, 0}, {-0.5f, 0, 0}, {-0.6f, 0, -10}, {-2, 0, -10}, {-2.1f, 0, -15},
				{-3.2f, 0, -20}, {-10, 0, -50}, {-10.5f, 0, 0}, {0.6f, 0, 10}, {2.1f, 0, 15}, {10, 0, 50},
				{11, 0, 0}, {-2, 8, 10}, {3.2f, 8, -20}};
		for (float[] t : tilts) {
			hero(Hero.HEROFLY_FLY, (int) t[1], 20);
			Hero.m_heroX = 80;
			tilt(t[0]);
			frame();
			assertEquals("tilt " + t[0] + " pickup " + t[1], t[2], Hero.m_heroX - 80, 0);
		}
	}

	private static ManageMapLayer level1() {
		ManageMapLayer.m_isPauseGame = ManageMapLayer.m_isButtonPauseGame = false;
		Map.m_ishardMode = false;
		CoverButton.m_ismusic = true;
		ArrayMap.m_score = 0;
		hero(Hero.HEROFLY_FLY, 0, 20);
		Hero.m_herothreestate = 0;
		Hero.m_heroSpeedYDecrease = 2;
		// Seeds the layout draws that play predicts with its own Random(1).
		MathUtils.random.setSeed(1);
		turn = 0;
		startToCover();
		tap(ManageCoverLayer.m_mcl.m_coverbutter.m_begin);
		tap(ManageComicLayer.m_mcl.m_comicbutton.m_comictiaoguo);
		tap(ManageLevelLayer.m_mll.m_levelbutton.m_levelbegin);
		assertTrue(current() instanceof ManageMapLayer);
		return ManageMapLayer.m_mml;
	}

	private static void pausedAside() {
		level1();
		// Parks the hero at x 400 and runs one frame before the pause button is set for the
		// collision tests.
		Hero.m_heroX = 400;
		frame();
		ManageMapLayer.m_isButtonPauseGame = true;
	}

	private static void hero(int fly, int eat, int speed) {
		// play requires this three-state value of 1 during play.
		Hero.m_herothreestate = 1;
		Hero.m_heroflystate = fly;
		Hero.m_heroeatnpc = eat;
		Hero.m_heroSpeedY = speed;
	}

	private static MapInfo cell(int id) {
		ArrayMap a = ManageMapLayer.m_mml.m_arrayMap;
		turn = 16 - turn;
		// Rows 0 to 15 are grid 1 and rows 16 to 31 grid 2, searched from row turn and wrapping.
		// The search returns the first present, visible cell of the id and fails the test if there
		// is none.
		for (int k = 0; k < 32; k++)
			for (int j = 0, i = (k + turn) % 32; j < 10; j++) {
				MapInfo c = i < 16 ? a.getMapInfo1(i, j) : a.getMapInfo2(i - 16, j);
				if (c.ishave && c.id == id && c.gold.isVisible())
					return c;
			}
		throw new AssertionError("no cell " + id);
	}

	private static MapInfo hit(MapInfo c) {
		Rect h = ManageMapLayer.m_mml.m_hero.getHeroRect(), r = c.gold.getFrameCollideFromIndex(0);
		// Shifts the sprite so its first collide frame's top-left meets the hero rect's top-left.
		// For example, posX 350 with frame left 380 and hero left 400 gives 370.
		c.gold.setPosition(c.gold.posX + h.left - r.left, c.gold.posY + h.top - r.top);
		frame();
		// Moves the sprite off screen so it cannot collide again in later frames.
		c.gold.setPosition(-500, -500);
		return c;
	}

	private static void frame() {
		run(0.016);
	}

	private static void assertDigits(String strip, float x, int value) {
		int n = 0;
		for (SpriteBatch.Draw d : SpriteBatch.lastFrame)
			if (d.path.equals(strip) && d.y == 82 && d.x == x + 24 * n)
				n++;
		assertEquals(strip, String.valueOf(value).length(), n);
	}
}
