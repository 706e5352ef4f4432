/*
 * Exercises the scene graph through a MainGUI subclass: hit testing and touch focus, coordinate
 * mapping, info windows, the FPS and memory overlay with the physics step, and button clicks.
 * Probe views log each touch in their own coordinates.
 */
package com.badlogic.gdx.scenes.scene2d;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import poe.game.GameHarness;

@RunWith(dradalin.game.AppTestRunner.class)
public class SceneGraphTest {
	static class Gui extends MainGUI {
	}

	/**
	 * Logs d, g or u with the local coordinates cut to ints; accept sets what touchDown returns,
	 * so a test can make it decline.
	 */
	static class Probe extends JView {
		final List<String> log = new ArrayList<String>();
		boolean accept = true;

		Probe(float x, float y, float w, float h) {
			setPosition(x, y);
			width = w;
			height = h;
		}

		protected void draw(SpriteBatch batch, float parentAlpha) {
		}

		protected boolean touchDown(float x, float y, int pointer) {
			log.add("d" + (int) x + "," + (int) y);
			return accept;
		}

		protected void touchDragged(float x, float y, int pointer) {
			log.add("g" + (int) x + "," + (int) y);
		}

		protected void touchUp(float x, float y, int pointer) {
			log.add("u" + (int) x + "," + (int) y);
		}
	}

	static class Window extends InfoWindow {
		int downs, closed;

		protected boolean touchDown(float x, float y, int pointer) {
			downs++;
			return true;
		}

		protected void infoWindowClosed() {
			closed++;
		}
	}

	/**
	 * Returns the log since the last take and clears it for the next assertion.
	 */
	private static String take(Probe p) {
		String s = String.join(" ", p.log);
		p.log.clear();
		return s;
	}

	/** Topmost enabled hit child takes the touch (exclusive bounds) and keeps focus until up. */
	@Test
	public void touchGoesToTopmostEnabledHitChildWhichKeepsFocus() {
		Gui g = new Gui();
		JViewGroup screen = new JViewGroup();
		screen.posX = 5;
		Probe a = new Probe(10, 10, 100, 100), b = new Probe(50, 50, 100, 100), c = new Probe(50, 50, 100, 100);
		c.enabled = false;
		screen.addChild(a);
		screen.addChild(b);
		screen.addChild(c);
		g.getRootPanel().addChild(screen);

		// With screen.posX 5 the point is (60,60) in the screen and (10,10) in b; c, added last,
		// covers b but is disabled, so b takes the touch.
		assertTrue(g.touchDown(65, 60, 0, 0));
		// b gets the drag and the up at (345,250), far outside its bounds, because it took the
		// down.
		g.touchDragged(400, 300, 0);
		g.touchUp(400, 300, 0, 0);
		assertEquals("d10,10 g345,250 u345,250", take(b));
		assertEquals("", take(a) + take(c));

		// A drag with no finger down reaches nobody, so neither log records it.
		g.touchDragged(65, 60, 0);
		// In the screen this is (25,30): b sees (-25,-20) and misses, a sees (15,20) and takes it.
		assertTrue(g.touchDown(30, 30, 0, 0));
		g.touchUp(30, 30, 0, 0);
		assertEquals("d15,20 u15,20", take(a));
		assertEquals("", take(b));

		b.accept = false;
		// b now declines, so the same touch falls through to a at (50,50), which keeps focus for
		// the up.
		g.touchDown(65, 60, 0, 0);
		g.touchUp(65, 60, 0, 0);
		assertEquals("d10,10", take(b));
		assertEquals("d50,50 u50,50", take(a));

		// (10,10) in the screen lands on a's corner (0,0), and (150,120) gives b x 100, equal to
		// its width; exclusive edges miss both.
		assertFalse(g.touchDown(15, 10, 0, 0));
		assertFalse(g.touchDown(155, 120, 0, 0));
		assertFalse(g.touchDown(300, 300, 0, 0));
		assertEquals("", take(a) + take(b) + take(c));
	}

	private static void assertMaps(JView v, float x, float y, float ex, float ey) {
		Vector2 out = new Vector2();
		JViewGroup.toChildCoordinates(v, x, y, out);
		assertEquals(ex, out.x, 1e-3f);
		assertEquals(ey, out.y, 1e-3f);
	}

	@Test
	public void coordinatesMapThroughPositionScaleRotationAndOrigin() {
		Probe v = new Probe(10, 20, 0, 0);
		// The point loses the position and the origin, is divided by scale, then gains the origin
		// back: (15-5)/2+5 is 10.
		assertMaps(v, 15, 25, 5, 5);
		v.scaleX = v.scaleY = 2;
		assertMaps(v, 30, 40, 10, 10);
		v.setPosition(0, 0);
		v.originX = v.originY = 5;
		assertMaps(v, 15, 15, 10, 10);

		Probe r = new Probe(10, 10, 0, 0);
		r.rotation = 90;
		// Rotation 90 is turned back: offset (0,2) becomes (2,0). With originX 10 and scale 2,
		// (10,20) goes to (0,20), (20,0), (10,0), then (20,0).
		assertMaps(r, 10, 12, 2, 0);
		r.scaleX = r.scaleY = 2;
		assertMaps(r, 10, 20, 5, 0);
		r.setPosition(0, 0);
		r.originX = 10;
		assertMaps(r, 10, 20, 20, 0);
		r.scaleX = r.scaleY = 1;
		assertMaps(r, 10, 10, 20, 0);

		JViewGroup root = new JViewGroup(), group = new JViewGroup();
		group.setPosition(100, 0);
		group.scaleX = group.scaleY = 2;
		Probe child = new Probe(10, 10, 0, 0);
		root.addChild(group);
		group.addChild(child);
		Vector2 p = new Vector2(130, 40);
		// The group is mapped first: (130,40) less 100, halved, is (15,20), and less the child's
		// (10,10) that is (5,10).
		child.toLocalCoordinates(p);
		assertEquals(5, p.x, 1e-3f);
		assertEquals(10, p.y, 1e-3f);
	}

	/** An info window sits over the current view with focus; closing gives focus back. */
	@Test
	public void infoWindowsOpenOverCurrentViewAndCloseBackToIt() {
		MainGUI old = Gdx.gui;
		try {
			Gui g = new Gui();
			Gdx.gui = g;
			Probe screen = new Probe(0, 0, 100, 100);
			g.setCurrenJView(screen);
			Window w = new Window(), other = new Window();
			assertTrue(w.openInfo());
			assertTrue(w.isOpen());
			assertSame(screen, g.getRootPanel().getChild(0));
			assertSame(w, g.getRootPanel().getChild(1));
			// (300,300) is outside the 100 by 100 screen, yet the screen receives it after the
			// close, so here the open window took it.
			g.touchDown(300, 300, 0, 0);
			g.touchUp(300, 300, 0, 0);
			assertEquals(1, w.downs);
			assertEquals("", take(screen));

			// Closing other, which is not open, leaves w as the second child and never calls
			// other's infoWindowClosed.
			w.openInfo();
			other.closeInfo();
			assertSame(w, g.getRootPanel().getChild(1));
			assertEquals(0, other.closed);

			w.closeInfo();
			assertFalse(w.isOpen());
			assertEquals(1, w.closed);
			assertEquals(1, g.getRootPanel().getNumChildren());
			g.touchDown(300, 300, 0, 0);
			assertEquals("d300,300", take(screen));
			assertEquals(1, w.downs);

			Gdx.gui = null;
			// With no GUI set, openInfo reports false.
			assertFalse(other.openInfo());
		} finally {
			Gdx.gui = old;
		}
	}

	/** FPS and memory text go through the font; the world steps, with zero time while paused. */
	@Test
	public void overlayAndPhysicsStep() {
		GameHarness.start();
		final List<String> text = new ArrayList<String>();
		final List<String> steps = new ArrayList<String>();
		Gui g = new Gui();
		g.create();
		g.font = new BitmapFont() {
			public void draw(SpriteBatch batch, CharSequence s, float x, float y) {
				text.add(s + "@" + (int) x + "," + (int) y);
			}
		};
		g.render(0.5f);
		assertEquals(0, text.size());
		g.showFPS(true);
		g.showMemory(true);
		g.render(0.5f);
		// Lines stack 25 apart from (5,5); memory values show one decimal in MB.
		assertEquals(3, text.size());
		assertTrue(text.get(0), text.get(0).matches("FPS:\\d+@5,5"));
		assertTrue(text.get(1), text.get(1).matches("Java Memory:\\d+\\.\\d MB@5,30"));
		assertTrue(text.get(2), text.get(2).matches("Native Memory:\\d+\\.\\d MB@5,55"));

		g.setWorld(new World() {
			public void step(float t, int v, int p) {
				steps.add(t + "/" + v + "/" + p);
			}
		});
		g.render(0.5f);
		g.pause();
		g.render(0.5f);
		g.resume();
		g.render(0.25f);
		g.setWorld(null);
		g.render(0.5f);
		// Running, the world steps by the frame time with 10 and 10; paused, by 0 with 1 and 1;
		// with no world, not at all.
		assertEquals("[0.5/10/10, 0.0/1/1, 0.25/10/10]", steps.toString());
	}

	@Test
	public void buttonClicksOnlyWhenTouchComesUpOnIt() {
		Gui g = new Gui();
		// The 40 by 20 region sizes the button, so at (100,100) it spans x 100 to 140 and y 100 to
		// 120.
		Button b = new Button(new TextureRegion((Texture) null, 0, 0, 40, 20));
		b.setPosition(100, 100);
		final int[] clicks = {0};
		b.clickListener = new Button.ClickListener() {
			public void clicked(Button button) {
				clicks[0]++;
			}
		};
		g.getRootPanel().addChild(b);
		g.touchDown(110, 110, 0, 0);
		// Local (39,19) is still inside the exclusive bounds, so the up clicks.
		g.touchUp(139, 119, 0, 0);
		assertEquals(1, clicks[0]);
		// An up off the button doesn't click, and a down off it never presses it, so the later up
		// on it doesn't click either.
		g.touchDown(110, 110, 0, 0);
		g.touchUp(200, 110, 0, 0);
		g.touchDown(200, 110, 0, 0);
		g.touchUp(110, 110, 0, 0);
		assertEquals(1, clicks[0]);
	}
}
