/*
 * Formats a number with a DecimalFormat pattern; for example, 3.14159 with "0.00" gives "3.14".
 */
package com.melnevik.gpoint.util;

import java.text.DecimalFormat;

public final class NumberFormatter {

	public static String formatNumber(double number, String mode) {
		DecimalFormat decimal = new DecimalFormat();// 格式化小数
		decimal.applyPattern(mode);
		return decimal.format(number);
	}

}
