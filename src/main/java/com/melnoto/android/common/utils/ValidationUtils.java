package com.melnoto.android.common.utils;

public final class ValidationUtils {
	private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CARD_CHECK_CODES = "10X98765432";

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone.matches("1\\d{10}");
	}

	/**
	 * An 18-character PRC resident id: 17 digits and a check character (a digit or X) that matches
	 * the weighted sum of the 17 digits.
	 */
	public static boolean isValidIdCard(String idCard) {
		if (!idCard.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
	}
}
