// Stand-in for the SMS billing SDK's result callback.
package com.braratra.service;

public interface ICallback {
	boolean onCallback(int resultcode, String msg);
}
