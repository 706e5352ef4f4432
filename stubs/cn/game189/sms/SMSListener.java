// Stand-in for the carrier SMS billing SDK's result listener.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int code);

	void smsCancel(String feeName, int code);
}
