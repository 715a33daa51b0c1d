/*
 * Tests how Palindrome.match applies each search field and condition, and how
 * SearchCondition.forName turns a string into a condition.
 */
package com.tordanor.palindromes.marathi.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordanor.palindromes.marathi.data.Palindrome.SearchCondition;
import com.tordanor.palindromes.marathi.data.Palindrome.SearchField;

import org.junit.Test;

public class PalindromeTest {

	/**
	 * Builds a palindrome with only an id and text; its meaning stays unset, which match never
	 * reads here.
	 */
	private static Palindrome palindrome(String id, String text) {
		Palindrome palindrome = new Palindrome();
		palindrome.setId(id);
		palindrome.setText(text);
		return palindrome;
	}

	@Test
	public void matchRules() {
		Palindrome tea = palindrome("a5", "हाच तो चहा");
		// A null search value counts as a match for either field.
		assertTrue(tea.match(SearchField.PALINDROME_TEXT, SearchCondition.EXACT_MATCH, null));
		assertTrue(tea.match(SearchField.PALINDROME_ID, SearchCondition.EXACT_MATCH, null));
		// Surrounding spaces are trimmed, but they count towards the length.
		assertTrue(tea.match(SearchField.PALINDROME_TEXT, SearchCondition.STARTS_WITH, " हाच "));
		// Padded, the query is longer than the text, so CONTAINS fails even though the trimmed
		// query equals the text.
		assertFalse(tea.match(SearchField.PALINDROME_TEXT, SearchCondition.CONTAINS, " हाच तो चहा "));
		assertTrue(tea.match(SearchField.PALINDROME_ID, SearchCondition.STARTS_WITH, "a5"));
		// For ids, STARTS_WITH with a prefix alone fails; only the whole id "a5" matches.
		assertFalse(tea.match(SearchField.PALINDROME_ID, SearchCondition.STARTS_WITH, "a"));
		// Id matching is case-sensitive.
		assertFalse(tea.match(SearchField.PALINDROME_ID, SearchCondition.EXACT_MATCH, "A5"));
	}

	@Test
	public void conditionForName() {
		// Name lookup ignores case.
		assertEquals(SearchCondition.ENDS_WITH, SearchCondition.forName("Ends_With"));
		// Both null and an unknown name fall back to EXACT_MATCH.
		assertEquals(SearchCondition.EXACT_MATCH, SearchCondition.forName(null));
		assertEquals(SearchCondition.EXACT_MATCH, SearchCondition.forName("between"));
	}

}
