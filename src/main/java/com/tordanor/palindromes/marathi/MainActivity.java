/*
 * Shows every palindrome and its meaning in a list, under a header with their count in Marathi
 * digits. PalindromesData is given the application context before its list is read, and one
 * typeface is loaded up front and applied to the header and to every row.
 */
package com.tordanor.palindromes.marathi;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordanor.palindromes.marathi.data.Palindrome;
import com.tordanor.palindromes.marathi.data.PalindromesData;
import com.tordanor.palindromes.marathi.util.Util;

import java.util.ArrayList;

/**
 * Launcher: lists every palindrome with its meaning, under their count in Marathi digits.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		PalindromesData.setContext(getApplicationContext());
		// The data class gets its context on the line above because its loading reads from that
		// context, so these two calls must stay in this order.
		final ArrayList<Palindrome> palindromes = PalindromesData.getPalindromes();
		// Loaded once here and captured by the adapter, so rows don't reload the font.
		final Typeface font = Util.getApplicationFont(this);
		TextView count = findViewById(R.id.count);
		count.setTypeface(font);
		// Util.getFormattedNumber writes the count in Marathi digits, so six palindromes show as
		// "६".
		count.setText(Util.getFormattedNumber(palindromes.size()));
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<Palindrome>(this, android.R.layout.simple_list_item_2, android.R.id.text1, palindromes) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base adapter fills text1 with the item's toString(); the lines below then
				// replace it with the palindrome text and fill text2 as well.
				View row = super.getView(position, convertView, parent);
				TextView text = row.findViewById(android.R.id.text1);
				TextView meaning = row.findViewById(android.R.id.text2);
				// Rows can be recycled through convertView, so the typeface is set on every call
				// rather than only when a row is first built.
				text.setTypeface(font);
				meaning.setTypeface(font);
				text.setText(palindromes.get(position).getText());
				meaning.setText(palindromes.get(position).getMeaning());
				return row;
			}
		});
	}

}
