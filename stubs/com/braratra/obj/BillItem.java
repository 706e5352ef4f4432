// Stand-in for the SMS billing SDK's product: an id with its name, description and price.
package com.braratra.obj;

public class BillItem {
	public final String id;
	public final String name;
	public final String desc;
	public final int price;

	public BillItem(String id, String name, String desc, int price) {
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.price = price;
	}
}
