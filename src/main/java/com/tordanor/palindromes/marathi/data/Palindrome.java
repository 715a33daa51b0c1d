/*
 * Holds one palindrome's id, text and meaning, tests it against a search term and orders
 * palindromes by their text, ignoring case. SearchField chooses whether the id or the text is
 * tested, and SearchCondition chooses how the text is compared.
 */
package com.tordanor.palindromes.marathi.data;

public class Palindrome implements Comparable<Palindrome> {
	
	private String id;
	private String text;
	private String meaning;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
	
	public boolean match(SearchField field, String search) {
		return match(field, SearchCondition.EXACT_MATCH, search);
	}
	
	/**
	 * A null search matches everything. Text tests lowercase both sides, so "Aba" with STARTS_WITH
	 * and "ab" is true, and a search longer than the text fails at once. An id must match exactly,
	 * including case, and any other field gives false.
	 */
	public boolean match(SearchField field, SearchCondition condition, String search) {
		boolean matches = false;
		if (search == null) {
			matches = true;
		}
		else {
			int searchLength = search.length();
			search = search.trim();
			if (field == SearchField.PALINDROME_TEXT) {
				if (searchLength <= this.getText().length()) {
					if (condition == SearchCondition.STARTS_WITH) {
						matches = this.getText().toLowerCase().startsWith(search.toLowerCase());
					} else if (condition == SearchCondition.CONTAINS) {
						matches = this.getText().toLowerCase().contains(search.toLowerCase());
					} else if (condition == SearchCondition.ENDS_WITH) {
						matches = this.getText().toLowerCase().endsWith(search.toLowerCase());
					} else {
						matches = this.getText().equalsIgnoreCase(search);
					}
				}
			} else if (field == SearchField.PALINDROME_ID) {
				matches = search.equals(this.getId());
			}
		}
		return matches;
	}
	
	@Override
	public int compareTo(Palindrome palindrome) {
		// Case is ignored, so "abc" sorts before "ABD"; both objects need their text set.
		return this.getText().compareToIgnoreCase(palindrome.getText());
	}
	
	public static enum SearchCondition {
		STARTS_WITH, CONTAINS, ENDS_WITH, EXACT_MATCH;
		
		/**
		 * Unknown or null names fall back to EXACT_MATCH rather than throwing, so "contains" gives
		 * CONTAINS and "foo" gives EXACT_MATCH.
		 */
		public static SearchCondition forName(String name) {
			SearchCondition condition = SearchCondition.EXACT_MATCH;
			for (SearchCondition current : SearchCondition.values()) {
				if (current.name().equalsIgnoreCase(name)) {
					condition = current;
					break;
				}
			}
			return condition;
		}
	};
	
	public static enum SearchField {PALINDROME_ID, PALINDROME_TEXT};

}
