/*
 * Starts MainActivity through Robolectric and checks it against PalindromesData. The header must
 * show the count in Marathi digits and use the application font. The list must have one row per
 * palindrome, in data order, with the text in text1 and the meaning in text2.
 */
package com.tordanor.palindromes.marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordanor.palindromes.marathi.data.Palindrome;
import com.tordanor.palindromes.marathi.data.PalindromesData;
import com.tordanor.palindromes.marathi.util.Util;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsEveryPalindromeUnderItsCount() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ArrayList<Palindrome> palindromes = PalindromesData.getPalindromes();
		// The expected "६" below depends on this count of six.
		assertEquals(6, palindromes.size());
		TextView count = activity.findViewById(R.id.count);
		assertEquals("६", count.getText().toString());
		// assertSame, not assertEquals: the activity's font and a later getApplicationFont call
		// must return the same Typeface object.
		assertSame(Util.getApplicationFont(activity), count.getTypeface());
		ListView list = activity.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		assertEquals(palindromes.size(), adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView forces a fresh row, so every position is checked on its own view.
			View row = adapter.getView(i, null, list);
			assertEquals(palindromes.get(i).getText(), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
			assertEquals(palindromes.get(i).getMeaning(), ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		}
	}

}
