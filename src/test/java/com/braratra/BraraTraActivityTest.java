/*
 * Runs BraraTraActivity under Robolectric: its two buttons bill their items through a replaced
 * SmsService whose callback records each message, and onCallback shows one toast per result code.
 */
package com.braratra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braratra.obj.BillItem;
import com.braratra.service.ICallback;
import com.braratra.sms.SmsService;

import dradalin.game.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(dradalin.game.AppTestRunner.class)
public class BraraTraActivityTest {
	/** Each button bills its own item; the unpaid answer ends in the failure toast; onDestroy runs. */
	@Test
	public void buttonsBillTheirItems() {
		ActivityController<BraraTraActivity> c = Robolectric.buildActivity(BraraTraActivity.class).setup();
		final BraraTraActivity a = c.get();
		final List<String> billed = new ArrayList<String>();
		// The recording callback forwards to the activity, so results still reach its toasts; the
		// button listeners read smsService at click time and so use this service.
		a.smsService = SmsService.create(new ICallback() {
			public boolean onCallback(int code, String msg) {
				billed.add(msg);
				return a.onCallback(code, msg);
			}
		});
		a.smsService.addBillItem(new BillItem("001", "", "", 2));
		a.smsService.addBillItem(new BillItem("002", "", "", 4));
		a.findViewById(R.Banner_xml.Button01).performClick();
		// Idling runs the work queued on the main looper before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("付费失败!", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.Banner_xml.Button02).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Neither item is paid here, so both messages are the not-paid kind.
		assertEquals("[not paid: 001, not paid: 002]", billed.toString());
		assertEquals(2, ShadowToast.shownToastCount());
		c.destroy();
	}

	@Test
	public void callbackToastPerCode() {
		BraraTraActivity a = Robolectric.buildActivity(BraraTraActivity.class).setup().get();
		a.onCallback(1040, "");
		assertEquals("付费成功!", ShadowToast.getTextOfLatestToast());
		a.onCallback(1046, "");
		assertEquals("对不起,暂不支持此服务!", ShadowToast.getTextOfLatestToast());
		// Code 1041 gives the same failure text the unpaid bills ended in.
		a.onCallback(1041, "");
		assertEquals("付费失败!", ShadowToast.getTextOfLatestToast());
	}
}
