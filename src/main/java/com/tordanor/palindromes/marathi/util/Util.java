/*
 * Helpers for a lazily loaded, cached application font and for rewriting an integer's digits from
 * a fixed table.
 */
package com.tordanor.palindromes.marathi.util;

import android.content.Context;
import android.graphics.Typeface;

public class Util {
	
	private static Typeface tf = null;

	public static Typeface getApplicationFont(Context context) {
		if (tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/centurygothic.ttf");
		}
		return tf;
	}
	
	public static String getFormattedNumber(int number) {
		String formatted = "" + number;
		String[] numbers = new String[]{"०","१","२","३","४","५","६","७","८","९"};
		for (int counter = 0; counter < numbers.length; counter++) {
			// Each ASCII digit d becomes numbers[d], so for 25, "2" becomes numbers[2] and "5"
			// becomes numbers[5]; a minus sign is left as is.
			formatted = formatted.replaceAll("" + counter, numbers[counter]);
		}
		return formatted;
	}

}
