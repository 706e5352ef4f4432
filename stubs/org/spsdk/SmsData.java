// Stand-in for the SMS billing SDK's charge description.
package org.spsdk;

public class SmsData {
	public String id;
	public String tip;
	public int price;
	public boolean useJuziUI;
}
