/*
 * Tests PalindromesData against the raw XML resource and the favourites database, and checks
 * Util's Marathi digits. Before each test the static cache is emptied and reloaded, so every test
 * starts from one fresh load. The favourite tests check both the in-memory list and what
 * DatabaseHelper holds.
 */
package com.tordanor.palindromes.marathi.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tordanor.palindromes.marathi.R;
import com.tordanor.palindromes.marathi.data.Palindrome.SearchCondition;
import com.tordanor.palindromes.marathi.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PalindromesDataTest {

	private Context context;

	@Before
	public void loadFresh() {
		// The cache is static and outlives a test: emptying it makes it reload from this test's
		// context and database, as the app's first load does.
		context = RuntimeEnvironment.getApplication();
		PalindromesData.setContext(context);
		// getPalindromes hands back the cached list itself, so clearing it empties the cache, and
		// the next call loads it again.
		PalindromesData.getPalindromes().clear();
		PalindromesData.getPalindromes();
	}

	@Test
	public void listHoldsEveryPalindromeSortedByText() {
		// The "\A" delimiter makes the Scanner return the whole stream as one token.
		String xml = new Scanner(context.getResources().openRawResource(R.raw.palindromes), "UTF-8").useDelimiter("\\A").next();
		ArrayList<Palindrome> palindromes = PalindromesData.getPalindromes();
		// A limit of -1 keeps trailing empty pieces, so the piece count is always tags plus one:
		// "x<Palindrome>y<Palindrome>" splits into "x", "y" and "" for two tags.
		assertEquals(xml.split("<Palindrome>", -1).length - 1, palindromes.size());
		for (int i = 0; i < palindromes.size(); i++) {
			Palindrome palindrome = palindromes.get(i);
			assertTrue(xml.contains("<Id>" + palindrome.getId() + "</Id>"));
			// Loaded texts are trimmed, while the pattern on the next line allows whitespace
			// around them inside <Text>.
			assertEquals(palindrome.getText().trim(), palindrome.getText());
			assertTrue(xml.matches("(?s).*<Text>\\s*" + Pattern.quote(palindrome.getText()) + "\\s*</Text>.*"));
			assertTrue(xml.contains("<Meaning>" + palindrome.getMeaning() + "</Meaning>"));
			if (i > 0) {
				// Adjacent entries must never go down under compareTo, which gives the list's sort
				// order.
				assertTrue(palindromes.get(i - 1).compareTo(palindrome) <= 0);
			}
		}
	}

	@Test
	public void lookupById() {
		assertEquals("रामाला भाला मारा", PalindromesData.getPalindrome("1").getText());
		// An unknown id gives null rather than throwing.
		assertNull(PalindromesData.getPalindrome("99"));
	}

	@Test
	public void searchByText() {
		assertEquals(Arrays.asList("2"), ids(PalindromesData.findByText(SearchCondition.STARTS_WITH, "काका")));
		// Several matches come back in list order.
		assertEquals(Arrays.asList("2", "4"), ids(PalindromesData.findByText(SearchCondition.forName("contains"), "का")));
		assertEquals(Arrays.asList("5"), ids(PalindromesData.findByText(SearchCondition.ENDS_WITH, "चहा")));
		assertEquals(Arrays.asList("4"), ids(PalindromesData.findByText(SearchCondition.EXACT_MATCH, "चिमा काय कामाचि")));
		// EXACT_MATCH needs the whole text, so a leading word alone finds nothing.
		assertEquals(Arrays.asList(), ids(PalindromesData.findByText(SearchCondition.EXACT_MATCH, "चिमा")));
	}

	@Test
	public void favouritesAreKeptOnceSortedAndStored() {
		PalindromesData.addFavoritePalindrome("1");
		PalindromesData.addFavoritePalindrome("99");
		PalindromesData.addFavoritePalindrome("2");
		// A repeated add is ignored.
		PalindromesData.addFavoritePalindrome("1");
		// The id list keeps insertion order and keeps "99" even though no palindrome has that id.
		assertEquals(Arrays.asList("1", "99", "2"), PalindromesData.getFavoritePalindromesIds());
		// Resolved favourites drop the unknown id and come back in list order, not insertion
		// order.
		assertEquals(Arrays.asList("2", "1"), ids(PalindromesData.getFavoritePalindromes()));
		// A new helper reads the stored ids, so each add has reached the database.
		assertEquals(Arrays.asList("1", "99", "2"), new DatabaseHelper(context).getFavoritePalindromes());
		PalindromesData.removeFavoritePalindrome("1");
		assertEquals(Arrays.asList("99", "2"), PalindromesData.getFavoritePalindromesIds());
		assertEquals(Arrays.asList("99", "2"), new DatabaseHelper(context).getFavoritePalindromes());
	}

	@Test
	public void favouriteStorageIsReplacedAndRemoved() {
		DatabaseHelper dh = new DatabaseHelper(context);
		dh.addFavoritePalindrome("9");
		// An update replaces the whole stored list, so "9" is lost, and duplicates are kept.
		dh.updateFavoritePalindromes(new ArrayList<String>(Arrays.asList("3", "1", "3")));
		assertEquals(Arrays.asList("3", "1", "3"), dh.getFavoritePalindromes());
		dh.removeFavoritePalindrome("3");
		// Removing an id drops every copy of it.
		assertEquals(Arrays.asList("1"), dh.getFavoritePalindromes());
		dh.updateFavoritePalindromes(new ArrayList<String>());
		// Updating with an empty list clears storage.
		assertEquals(Arrays.asList(), dh.getFavoritePalindromes());
	}

	@Test
	public void numbersInMarathiDigits() {
		// The minus sign is kept and every digit, zero included, is mapped.
		assertEquals("-१२३४५६७८९०", Util.getFormattedNumber(-1234567890));
	}

	/**
	 * Keeps the input order so results compare directly with expected id lists.
	 */
	private static ArrayList<String> ids(ArrayList<Palindrome> palindromes) {
		ArrayList<String> ids = new ArrayList<String>();
		for (Palindrome palindrome : palindromes) {
			ids.add(palindrome.getId());
		}
		return ids;
	}

}
