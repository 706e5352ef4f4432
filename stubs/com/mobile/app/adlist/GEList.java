// Stand-in for the points-wall SDK's list wall: an activity that shows the list's name only.
package com.mobile.app.adlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GEList extends Activity {
	public static String listName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(listName);
		setContentView(name);
	}
}
