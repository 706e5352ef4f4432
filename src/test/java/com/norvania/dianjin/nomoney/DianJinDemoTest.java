/*
 * Runs DianJinDemo under Robolectric: the banner, the ad button's offer wall with its state toast,
 * the close button, and the back key's exit dialog.
 */
package com.norvania.dianjin.nomoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.nd.dianjin.OfferBanner;

import dradalin.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(dradalin.game.AppTestRunner.class)
public class DianJinDemoTest {
	/** Banner in ads_Layout, the offer wall's state reaches the handler's toast, close ends the screen. */
	@Test
	public void bannerWallAndClose() {
		DianJinDemo a = Robolectric.buildActivity(DianJinDemo.class).setup().get();
		ViewGroup ads = a.findViewById(R.Banner_xml.ads_Layout);
		assertTrue(ads.getChildAt(0) instanceof OfferBanner);
		// The state toast with 0 is already up after the click, with no idle needed.
		a.findViewById(R.Banner_xml.ad_Button).performClick();
		assertEquals("积分墙状态: 0", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.Banner_xml.close).performClick();
		assertTrue(a.isFinishing());
	}

	/** Back asks in a dialog that cannot be cancelled: Cancel keeps the screen, OK ends it. */
	@Test
	public void backAsks() {
		DianJinDemo a = Robolectric.buildActivity(DianJinDemo.class).setup().get();
		AlertDialog d = back(a);
		// A dialog that is not cancelable ignores back and outside taps, so only its buttons close
		// it.
		assertFalse(shadowOf(d).isCancelable());
		// Cancel only dismisses; idle lets the dismissal finish before the checks.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		// A fresh dialog's OK finishes the activity.
		back(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	private static AlertDialog back(DianJinDemo a) {
		// onKeyDown must consume back by returning true, and the dialog must be showing once the
		// looper idles.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		return d;
	}
}
