/*
 * Checks the menus from launch to the pause panel by driving Main through GameHarness. The results
 * are read from static game state, Robolectric's shadows of services, dialogs and toasts, and the
 * sprites of the last drawn frame. reset() clears the shared static flags and the SDK before each
 * test, because they outlast a single activity. toLevels() navigates from the cover to the level
 * select, toPlay() reaches level 1's game screen with a fixed seed, and click() presses a button
 * of the latest alert dialog.
 */
package poe.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static poe.game.GameHarness.*;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.juzi.main.AdView;
import com.quateria.lynd.updateService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.spsdk.SDKMain;

@RunWith(dradalin.game.AppTestRunner.class)
public class MenuTest {

	@Before
	public void reset() {
		CoverButton.m_ismusic = true;
		// Clearing the SDK lets startShowsSplashThenCover check that Main sets it again.
		Main.main = null;
		ManageMapLayer.m_isButtonPauseGame = false;
		ManageMapLayer.m_isPauseGame = false;
		GameButton.m_ispauserectXAdd = false;
		Map.m_ishardMode = false;
	}

	private static CoverButton cover() {
		return ((ManageCoverLayer) current()).m_coverbutter;
	}

	private static boolean drawn(String path) {
		for (SpriteBatch.Draw d : SpriteBatch.lastFrame)
			if (d.path.equals(path))
				return true;
		return false;
	}

	/**
	 * The first run lets the dialog appear before its button is looked up, and the second lets the
	 * effects of the click take place.
	 */
	private static void click(int which) {
		run(0.1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		run(0.1);
	}

	private static LevelButton toLevels() {
		tap(cover().m_begin);
		tap(((ManageComicLayer) current()).m_comicbutton.m_comictiaoguo);
		return ((ManageLevelLayer) current()).m_levelbutton;
	}

	private static GameButton toPlay() {
		// The refilled layouts are drawn at random; a fixed seed keeps each run's play the same.
		MathUtils.random.setSeed(1);
		startToCover();
		tap(toLevels().m_levelbegin);
		run(0.2);
		return ((ManageMapLayer) current()).m_gameButton;
	}

	/** Job 1: config, service, banner, SDK, splash, loading dialog, cover with looping music. */
	@Test
	public void startShowsSplashThenCover() {
		Main main = start();
		// The game is configured for the 800-pixel-high virtual screen that taps are scaled to.
		assertEquals(800, Gdx.config.height);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(updateService.class.getName(), service.getComponent().getClassName());
		ViewGroup frame = (ViewGroup) main.getGameView().getParent();
		// The banner is the second child of the frame that holds the game view.
		assertTrue(frame.getChildAt(1) instanceof AdView);
		assertNotNull(Main.main);
		// The splash is still up at 1 and 2.5 seconds, and the cover has replaced it by 3.5
		// seconds, the span that startToCover runs.
		run(1);
		assertTrue(current() instanceof Logo);
		assertTrue(drawn("menu/logo2.png"));
		run(1.5);
		assertTrue(current() instanceof Logo);
		run(1);
		assertTrue(current() instanceof ManageCoverLayer);
		// The latest dialog is the loading ProgressDialog, already closed by the time the cover is
		// up.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertFalse(loading.isShowing());
		assertTrue(drawn("cover/cover.png"));
		assertTrue(Assets.m_gamemusic.isPlaying());
		assertTrue(Assets.m_gamemusic.isLooping());
	}

	/** Job 1: a running update service is not started again. */
	@Test
	public void startSkipsRunningService() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, updateService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(info));
		start();
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** Job 2: Start opens the comic, Skip the level select. */
	@Test
	public void startGoesToComicThenSkipToLevels() {
		startToCover();
		int plays = Assets.m_buttonmusic.getPlays();
		tap(cover().m_begin);
		assertTrue(current() instanceof ManageComicLayer);
		// Start plays exactly one button click.
		assertEquals(plays + 1, Assets.m_buttonmusic.getPlays());
		tap(((ManageComicLayer) current()).m_comicbutton.m_comictiaoguo);
		assertTrue(current() instanceof ManageLevelLayer);
	}

	/** Job 3: More asks the SDK to show more. */
	@Test
	public void moreShowsSdkPage() {
		startToCover();
		tap(cover().m_more);
		run(0.1);
		// More shows the SDK's MORE text as a toast, and the cover stays on screen.
		assertEquals(SDKMain.MORE, ShadowToast.getTextOfLatestToast());
		assertTrue(current() instanceof ManageCoverLayer);
	}

	/** Jobs 4 and 5: About and Help open their screens; Back returns to the cover. */
	@Test
	public void aboutAndHelpReturnToCover() {
		startToCover();
		tap(cover().m_about);
		assertTrue(current() instanceof ManageAboutLayer);
		tap(((ManageAboutLayer) current()).m_aboutbutton.m_back);
		assertTrue(current() instanceof ManageCoverLayer);
		tap(cover().m_help);
		assertTrue(current() instanceof ManageHelpLayer);
		tap(((ManageHelpLayer) current()).m_helpbutton.m_back);
		assertTrue(current() instanceof ManageCoverLayer);
		// Back replaces the screen instead of stacking it, so only one root view remains.
		assertEquals(1, Gdx.gui.getRootPanel().getJViews().size());
	}

	/** Job 6: Exit asks; Cancel keeps the cover, OK finishes. */
	@Test
	public void exitAsksThenFinishes() {
		Main main = startToCover();
		tap(cover().m_exit);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		assertTrue(current() instanceof ManageCoverLayer);
		tap(cover().m_exit);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	/** Job 7: the cover's sound switch gates button sounds and pauses/plays the music. */
	@Test
	public void coverSoundSwitch() {
		startToCover();
		// Tapping m_musicOn turns sound off, pauses the music and silences button clicks.
		tap(cover().m_musicOn);
		assertFalse(CoverButton.m_ismusic);
		assertFalse(Assets.m_gamemusic.isPlaying());
		int plays = Assets.m_buttonmusic.getPlays();
		tap(cover().m_more);
		assertEquals(plays, Assets.m_buttonmusic.getPlays());
		tap(cover().m_musicOff);
		assertTrue(CoverButton.m_ismusic);
		assertTrue(Assets.m_gamemusic.isPlaying());
		tap(cover().m_more);
		// one click sound for switching sound on, one for the button
		assertEquals(plays + 2, Assets.m_buttonmusic.getPlays());
	}

	/** Job 8: the first visit writes the progress rows; level 1 open, level 2 locked. */
	@Test
	public void levelSelectWritesFirstRunRows() {
		startToCover();
		// Before the level select is first opened no row exists, and readGameGate returns -99.
		assertEquals(-99, DBctrl.readGameGate(1));
		LevelButton lb = toLevels();
		int[] want = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0};
		for (int i = 0; i < want.length; i++)
			assertEquals("gate " + (i + 1), want[i], DBctrl.readGameGate(i + 1));
		// Level 1 is open, so Start sits at y 650. After paging right to locked level 2, Open sits
		// there instead.
		assertEquals(650, lb.m_levelbegin.posY, 0);
		tap(lb.m_rightbutton);
		assertEquals(2, LevelButton.m_currentlevel);
		assertEquals(650, lb.m_open.posY, 0);
	}

	/** Job 8: lock state and diamonds come from the database; paging wraps 1 <-> 10. */
	@Test
	public void levelSelectReadsRowsAndPagingWraps() {
		startToCover();
		for (int i = 1; i <= 11; i++)
			DBctrl.insertGameGate(i, i == 10 ? 1 : i == 11 ? 1234 : 0);
		LevelButton lb = toLevels();
		assertEquals(1234, LevelButton.savescorenum);
		assertEquals(650, lb.m_open.posY, 0);
		tap(lb.m_leftbutton);
		assertEquals(10, LevelButton.m_currentlevel);
		// Level 10's strip offset is -4050, which is 9 pages of 450 each. Paging right from 10
		// wraps to level 1 and offset 0.
		assertEquals(-4050, Level.m_levelX);
		assertEquals(650, lb.m_levelbegin.posY, 0);
		tap(lb.m_rightbutton);
		assertEquals(1, LevelButton.m_currentlevel);
		assertEquals(0, Level.m_levelX);
	}

	/** Job 14 and 7: the pause panel holds the game, resumes, switches sound, and Back returns. */
	@Test
	public void pausePanel() {
		GameButton gb = toPlay();
		tap(gb.m_pause);
		run(0.2);
		float mapY = Map.m_mapY;
		// A panel x of 0 means the panel is fully out, and while the game is paused the map does
		// not move.
		assertEquals(0, gb.m_pauserectX, 0);
		run(1);
		assertEquals(mapY, Map.m_mapY, 0);
		tap(gb.m_on);
		assertFalse(CoverButton.m_ismusic);
		assertFalse(Assets.m_gamemusic.isPlaying());
		tap(gb.m_off);
		assertTrue(CoverButton.m_ismusic);
		assertTrue(Assets.m_gamemusic.isPlaying());
		tap(gb.m_statr);
		run(0.2);
		// Resume slides the panel back to m_rectshowX and clears the button pause, so the map
		// climbs again.
		assertEquals(GameButton.m_rectshowX, gb.m_pauserectX, 0);
		assertFalse(ManageMapLayer.m_isButtonPauseGame);
		run(0.5);
		assertTrue(Map.m_mapY > mapY);
		tap(gb.m_pause);
		run(0.2);
		tap(gb.m_back);
		// Back asks for confirmation first, and OK returns to the cover with a single root view.
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(current() instanceof ManageCoverLayer);
		assertEquals(1, Gdx.gui.getRootPanel().getJViews().size());
	}

	/** Job 16: leaving the app during play pauses the game with the panel out. */
	@Test
	public void activityPauseHoldsGame() {
		GameButton gb = toPlay();
		new Instrumentation().callActivityOnPause(Main.s_main);
		assertTrue(ManageMapLayer.m_isButtonPauseGame);
		// Pausing the activity sets the button pause and moves Buy to y 9999, far below the
		// 800-high screen.
		assertEquals(9999, GameButton.m_buy.posY, 0);
		new Instrumentation().callActivityOnResume(Main.s_main);
		// After the resume, the panel is out and the map stays where it was, so play resumes only
		// from the panel.
		run(0.2);
		float mapY = Map.m_mapY;
		assertEquals(0, gb.m_pauserectX, 0);
		run(1);
		assertEquals(mapY, Map.m_mapY, 0);
	}
}
