/*
 * Checks SpriteX loading and playback: a named sprite file with its texture, two formats built
 * byte by byte, rejected headers and a missing image, frame timing under the GUI frame loop, and
 * play counts, pauses and end flags.
 */
package com.badlogic.gdx.scenes.scene2d.actors;

import static com.badlogic.gdx.scenes.scene2d.actors.SpriteX.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rect;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteXData.ImageTiled;
import com.badlogic.gdx.utils.ArrayByteInput;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;

import poe.game.GameHarness;

@RunWith(dradalin.game.AppTestRunner.class)
public class SpriteXTest {
	/**
	 * Header values for the two formats, written as the first int of each built file.
	 */
	private static final int H2011 = 1397774387, H39 = 1397772888;

	/** Big-endian bytes: one format letter (i int, s short, b byte) per value; spaces ignored. */
	private static ArrayByteInput in(String f, int... v) throws IOException {
		f = f.replace(" ", "");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int i = 0; i < v.length; i++) {
			char c = f.charAt(i);
			if (c == 'i') out.writeInt(v[i]);
			else if (c == 's') out.writeShort(v[i]);
			else out.writeByte(v[i]);
		}
		return new ArrayByteInput(bytes.toByteArray());
	}

	private static String rect(Rect r) {
		return r.left + "," + r.top + "," + r.right + "," + r.bottom;
	}

	private static String drawn(SpriteX s) {
		// The draw sits between two frameDone calls, and lastFrame is then read as path@x,y
		// entries.
		SpriteBatch.frameDone();
		s.draw(new SpriteBatch(), 1);
		SpriteBatch.frameDone();
		return SpriteBatch.lastFrame.toString();
	}

	private static SpriteX hero() {
		// The texture is given under ID 1001; when the image lacks an ID the file asks for,
		// loading fails, as the rejects test shows.
		return new SpriteX(SpriteXData.loadSpriteX("hero/hero.sprite",
				new ImageTiled(1001, new Texture("hero/hero.png"))));
	}

	@Test
	public void readsBothFormatsAgainstTheirImages() throws IOException {
		GameHarness.start();
		SpriteX s = hero();
		assertEquals(10, s.getActionCount());
		s.setActionFromIndex(7);
		assertEquals(4, s.getSequenceCount());
		assertEquals(9, s.getSequenceFrameIndex());
		assertEquals(60, s.getWidth(), 0);
		assertEquals(70, s.getHeight(), 0);
		s.setPosition(10.9f, 20);
		// Position 10.9 is cut to 10 and the box spans the whole 60 by 70 frame: 10+60 is 70,
		// 20+70 is 90; the draw point is cut the same way.
		assertEquals("10,20,70,90", rect(s.getFrameCollideFromIndex(0)));
		assertNull(s.getFrameCollideFromIndex(1));
		assertEquals("[hero/hero.png@10.0,20.0]", drawn(s));
		s = new SpriteX(SpriteXData.loadSpriteX("npc/npc.sprite", new ImageTiled(new Texture("npc/npc.png"))));
		s.setActionFromIndex(7);
		assertEquals(32, s.getWidth(), 0);

		Texture npc = new Texture("npc/npc.png");
		ArrayByteInput f2011 = in("ib ss s bs s ssss  s i ssss s bssbss s ssss  s b ssss s ss ii",
				H2011, 11, 0, 0, 1, 2, 7, 1, 4, 0, 20, 30,
				1, 0x20, 0, 0, 16, 30, 1, 1, 0, 0, 0, 5, 6, 1, 1, 2, 15, 28,
				1, 1, 0, 0, 0, 0, 2, 0, 0, 3, 4);
		s = new SpriteX(SpriteXData.loadSpriteX(f2011, new ImageTiled(7, npc)));
		s.setPosition(10, 20);
		assertEquals(0x20, s.getFlagBits());
		assertEquals(16, s.getWidth(), 0);
		assertEquals(30, s.getHeight(), 0);
		assertEquals("11,22,25,48", rect(s.getFrameCollideFromIndex(0)));
		// At (10,20) the box is 14 by 26 and the draw lands at (15,26), both offset from the
		// position.
		assertEquals("[npc/npc.png@15.0,26.0]", drawn(s));
		assertEquals(3, s.getSequenceDelay());
		// Each sequence keeps its own delay: 3 for the first, 4 for the second.
		s.setSequenceIndex(1);
		assertEquals(4, s.getSequenceDelay());

		ArrayByteInput f39 = in("ibbi ssss i  iii ssss ssss ssss ss  iii ssss  i  ibi ss ss  ibi ss",
				H39, 34, 0, 1, 8, 0, 16, 24, 2,
				1, 1, 1, 0, 24, 0, 16, 0, 3, 4, 0, 2, 2, 10, 20, 1, 1,
				0, 0, 0, 0, 10, 0, 5,
				2, 2, 1, 0, 0, 0, 1, 7, 2, 2, 0, 1, 0);
		s = new SpriteX(SpriteXData.loadSpriteX(f39, new ImageTiled(npc)));
		s.setPosition(10, 20);
		assertEquals(16, s.getWidth(), 0);
		assertEquals(24, s.getHeight(), 0);
		assertEquals("12,22,22,42", rect(s.getFrameCollideFromIndex(0)));
		assertEquals("[npc/npc.png@13.0,24.0]", drawn(s));
		// Seven units of update reach sequence 1 and the eighth wraps back to 0, so the action
		// loops by default.
		s.update(1);
		s.update(6);
		assertEquals(1, s.getSequenceIndex());
		s.update(1);
		assertEquals(0, s.getSequenceIndex());
		s.setActionFromIndex(1);
		assertEquals(1, s.getSequenceFrameIndex());
		assertEquals(5, s.getWidth(), 0);
		assertEquals(10, s.getHeight(), 0);
		assertEquals(0, s.getFrameCollideCount());
	}

	/** The frame loop hands down milliseconds: a frame lasts its delay (100 ms, then 300 ms). */
	@Test
	public void stepsByFrameDelaysUnderTheFrameLoop() throws IOException {
		GameHarness.start();
		ArrayByteInput f39 = in("ibbi ssss i  iii ssss ssss  iii ssss ssss  i  ibi ss ss",
				H39, 34, 0, 1, 0, 0, 16, 24, 2, 1, 0, 0, 0, 24, 0, 16, 0, 0, 0, 0,
				1, 0, 0, 0, 24, 0, 16, 0, 0, 0, 0, 1, 2, 1, 0, 0, 100, 1, 300);
		SpriteX s = new SpriteX(SpriteXData.loadSpriteX(f39, new ImageTiled(new Texture("npc/npc.png"))));
		// Added to the root panel, the sprite is updated by the GUI's frame loop, which passes
		// milliseconds.
		Gdx.gui.getRootPanel().addChild(s);
		String seen = "";
		for (double t : new double[] {0.08, 0.12, 0.18, 0.07})
			seen += advance(t, s);
		assertEquals("0110", seen);
	}

	private static int advance(double seconds, SpriteX s) {
		GameHarness.run(seconds);
		return s.getSequenceIndex();
	}

	@Test
	public void rejectsBadHeaderVersionAndMissingImage() throws IOException {
		final ImageTiled image = new ImageTiled(new TextureRegion((Texture) null, 0, 0, 64, 64));
		// After the first header, 10 and 13 throw, 12 yields null and 11 loads; after the second,
		// 33 throws while 34 loads; an unknown header throws as well.
		for (final ArrayByteInput bad : new ArrayByteInput[] {in("i", 0), in("ib", H2011, 10),
				in("ib", H2011, 13), in("ib", H39, 33)})
			assertThrows(NullPointerException.class, () -> SpriteXData.loadSpriteX(bad, image));
		GdxRuntimeException e = assertThrows(GdxRuntimeException.class,
				() -> SpriteXData.loadSpriteX(in("ib ss s bs", H2011, 11, 0, 0, 1, 2, 1001), image));
		assertEquals("not search imageID:1001", e.getMessage());
		assertNull(SpriteXData.loadSpriteX(in("ib", H2011, 12), image));
	}

	@Test
	public void playsByCountPausesAndStopsByFlags() {
		GameHarness.start();
		SpriteX s = hero();
		s.setActionFromIndex(7);
		// Each update of 1 moves one sequence, so nine updates from 0 land on 9 mod 4, which is 1.
		for (int i = 0; i < 9; i++)
			s.update(1);
		assertTrue(s.isPlay());
		assertEquals(1, s.getSequenceIndex());

		s.stop();
		s.setPlayCount(2);
		// This play starts at sequence 1; the second call is refused because a run is already
		// going.
		assertTrue(s.play(SPX_PLAY_NORMAL | SPX_STOP_END | SPX_STOP_START, 1));
		assertFalse(s.play(SPX_PLAY_NORMAL, 0));
		String seen = "";
		// From 1, two passes take eight updates back to 1, and STOP_START holds it there, so the
		// ninth update still shows 1.
		for (int i = 0; i < 9; i++) {
			s.update(1);
			seen += s.getSequenceIndex();
		}
		assertEquals("230123011", seen);
		assertFalse(s.isPlay());

		s.setPlayCount(1);
		assertTrue(s.play(SPX_PLAY_NORMAL | SPX_STOP_END | SPX_END_NO_VISIBLE, 0));
		s.update(1);
		s.pause();
		s.update(1);
		assertTrue(s.isPause());
		// Play while paused resumes in place rather than jumping to its start index, so the
		// sequence stays at 1.
		assertTrue(s.play(SPX_PLAY_NORMAL, 0));
		assertFalse(s.isPause());
		assertEquals(1, s.getSequenceIndex());
		s.update(1);
		s.update(1);
		assertTrue(s.isVisible());
		// The single pass ends on this update: STOP_END holds the last sequence, 3, and
		// END_NO_VISIBLE hides the sprite.
		s.update(1);
		assertFalse(s.isPlay());
		assertEquals(3, s.getSequenceIndex());
		assertFalse(s.isVisible());
	}
}
