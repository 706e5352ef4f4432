/*
 * Puts a send panel over the cover screen, with back, fails and success overridden to record their
 * calls. Tapping back before buying must call back. After ensure, the fee check fails, the fail
 * image replaces the panel's image, and back then calls fails instead.
 */
package poe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(dradalin.game.AppTestRunner.class)
public class SendTest {
	/**
	 * Callbacks in call order, compared through List.toString.
	 */
	private final List<String> calls = new ArrayList<String>();

	private static boolean drawn(String path) {
		for (SpriteBatch.Draw d : SpriteBatch.lastFrame)
			if (d.path.equals(path))
				return true;
		return false;
	}

	/** Ensure asks the (unpaid) SMS fee check, the failure image follows; back dispatches by state. */
	@Test
	public void ensureFailsAndBackDispatches() {
		CoverButton.m_ismusic = true;
		GameHarness.startToCover();
		send panel = new send(Assets.m_daojujifei, "", "1", "fee", "tip", "ok") {
			public void back() {
				calls.add("back");
			}

			public void fails() {
				calls.add("fails");
			}

			public void success() {
				calls.add("success");
			}
		};
		// Added to the root panel so that it is drawn and receives the harness's taps.
		Gdx.gui.getRootPanel().addChild(panel);
		GameHarness.run(0.1);
		assertTrue(drawn("button/daojujifei.png"));
		GameHarness.tap(panel.m_buttonback);
		assertEquals("[back]", calls.toString());
		GameHarness.tap(panel.m_buttonensure);
		// Runs a frame so the fee check's answer arrives before the images are checked.
		GameHarness.run(0.1);
		assertTrue(drawn("button/buyfail.png"));
		assertFalse(drawn("button/daojujifei.png") || drawn("button/buysuccess.png"));
		GameHarness.tap(panel.m_buttonback);
		// After a failed purchase, back dispatches to fails rather than back.
		assertEquals("[back, fails]", calls.toString());
	}
}
