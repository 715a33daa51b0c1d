/*
 * Starts MainActivity through Robolectric and prints what it shows: the count header, then one
 * "text - meaning" line per list row, in adapter order.
 */
package com.tordanor.palindromes.marathi;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host and prints what MainActivity shows:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		// setup() runs the activity through onCreate, so the header and adapter exist by the next
		// line.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(((TextView) activity.findViewById(R.id.count)).getText());
		ListView list = activity.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView makes the adapter build a fresh row for each position.
			View row = adapter.getView(i, null, list);
			System.out.println(((TextView) row.findViewById(android.R.id.text1)).getText() + " - " + ((TextView) row.findViewById(android.R.id.text2)).getText());
		}
	}

}
