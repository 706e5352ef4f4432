// Stand-in for the SMS billing SDK's dialogs: there are none, so there is nothing to release.
package com.braratra.sms;

public class SmsUI {
	public static void destroy() {
	}
}
