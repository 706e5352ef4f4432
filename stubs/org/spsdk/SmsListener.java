// Stand-in for the SMS billing SDK's result listener.
package org.spsdk;

public interface SmsListener {
	void smsOK(SmsData data);

	void smsFail(SmsData data);

	void smsCancel(SmsData data);
}
