/*
 * Keeps a process-wide cache of all palindromes and of favourite ids, loaded lazily on the first
 * query. The first call to getPalindromes, getPalindrome or findByText parses the bundled XML,
 * sorts it by text, creates the DatabaseHelper and reads the stored favourite ids; later calls
 * reuse both lists. setContext must be called before that first load, and addFavoritePalindrome
 * and removeFavoritePalindrome rely on the helper that loading creates. Each favourite change
 * updates the in-memory list and the database together.
 */
package com.tordanor.palindromes.marathi.data;

import android.content.Context;

import com.tordanor.palindromes.marathi.data.Palindrome.SearchCondition;
import com.tordanor.palindromes.marathi.data.Palindrome.SearchField;
import com.tordanor.palindromes.marathi.xml.PalindromesXmlParser;

import java.util.ArrayList;
import java.util.Collections;

public class PalindromesData {
	
	private static ArrayList<Palindrome> palindromes = new ArrayList<Palindrome>();
	private static ArrayList<String> favPalindromes = new ArrayList<String>();
	/**
	 * Used for both the XML resource and the database, and held statically for the life of the
	 * process.
	 */
	private static Context context = null;
	private static DatabaseHelper dh;
	
	public static void setContext(Context context) {
		PalindromesData.context = context;
	}
	
	public static ArrayList<Palindrome> getPalindromes() {
		// Reloads when the list is missing or empty, so an XML file with no entries is parsed
		// again on every call.
		if (palindromes == null) {
			loadPalindromes();
		}
		else if (palindromes.size() == 0) {
			loadPalindromes();
		}
		return palindromes;
	}
	
	public static Palindrome getPalindrome(String palindromeId) {
		Palindrome palindrome = null;
		// Stops at the first id match and returns null when nothing matches.
		ArrayList<Palindrome> filteredPalindromes = PalindromesData.filterPalindromes(SearchField.PALINDROME_ID, SearchCondition.EXACT_MATCH, palindromeId, true);
		if (filteredPalindromes.size() > 0) {
			palindrome = filteredPalindromes.get(0);
		}
		return palindrome;
	}
	
	public static ArrayList<Palindrome> findByText(SearchCondition condition, String search) {
		return PalindromesData.filterPalindromes(SearchField.PALINDROME_TEXT, condition, search, false);
	}
	
	public static ArrayList<String> getFavoritePalindromesIds() {
		// Returns the live list, not a copy; before the first load it is empty.
		return favPalindromes;
	}
	
	public static ArrayList<Palindrome> getFavoritePalindromes() {
		ArrayList<Palindrome> fPalindromes = new ArrayList<Palindrome>();
		// Ids with no matching palindrome are skipped, and the result is sorted by text, not kept
		// in the order the favourites were added.
		for (String favPalindromeId : getFavoritePalindromesIds()) {
			Palindrome favPalindrome = getPalindrome(favPalindromeId);
			if (favPalindrome != null) {
				fPalindromes.add(favPalindrome);
			}
		}
		Collections.sort(fPalindromes);
		return fPalindromes;
	}
	
	public static void addFavoritePalindrome(String favPalindromeId) {
		// The in-memory check keeps an id from being stored twice, both here and in the database.
		if (!favPalindromes.contains(favPalindromeId)) {
			favPalindromes.add(favPalindromeId);
			dh.addFavoritePalindrome(favPalindromeId);
		}
	}
	
	public static void removeFavoritePalindrome(String favPalindromeId) {
		if (favPalindromes.contains(favPalindromeId)) {
			favPalindromes.remove(favPalindromeId);
			dh.removeFavoritePalindrome(favPalindromeId);
		}
	}
	
	private static ArrayList<Palindrome> filterPalindromes(SearchField field, SearchCondition condition, String search, boolean quitWhenFirstFound) {
		if (palindromes == null) {
			loadPalindromes();
		}
		else if (palindromes.size() == 0) {
			loadPalindromes();
		}
		ArrayList<Palindrome> filteredPalindromes = new ArrayList<Palindrome>();
		for (Palindrome palindrome : palindromes) {
			if (palindrome.match(field, condition, search)) {
				filteredPalindromes.add(palindrome);
				if (quitWhenFirstFound) {
					break;
				}
			}
		}
		return filteredPalindromes;
	}
	
	private static void loadPalindromes() {
		PalindromesXmlParser parser = new PalindromesXmlParser(context);
		palindromes = parser.parsePalindromes();
		Collections.sort(palindromes);
		// The list is cleared and then replaced by the one read from the database.
		favPalindromes.clear();
		dh = new DatabaseHelper(context);
		favPalindromes = dh.getFavoritePalindromes();
	}

}
