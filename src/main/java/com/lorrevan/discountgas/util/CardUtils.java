/*
 * Static helpers that check a card number's length and prefix, group it for display, and take its
 * last four characters.
 */
package com.lorrevan.discountgas.util;

public final class CardUtils {

	// 16 digits, starting with 9
	public final static boolean isValidGasCard(final String number) {
		return (number != null && (number.length() == 16))
		    && number.charAt(0) == '9';
	}

	// 19 digits, starting with 100011
	public final static boolean isUnionPayCard(final String number) {
		return (number != null && (number.length() == 19))
		    && number.startsWith("100011");
	}

	// inserts a space after every fourth character
	public final static String formatCardNumber(String number) {
		// Example: "12345678" becomes "1234 5678 ", because a space follows the fourth and eighth
		// characters.
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < number.length(); i++) {
			out.append(number.charAt(i));
			if (i == 0) {
				continue;
			}
			if (((i + 1) % 4) == 0) {
				out.append(" ");
			}
		}
		return out.toString();
	}
	
	public final static String lastFourDigits(String number) {
		// Throws for strings shorter than four characters. "1234567890" gives "7890".
		return number.substring(number.length()-4,number.length());
	}

}
