/*
 * Orders strings by String.compareTo, lexicographically by UTF-16 code unit; null throws.
 */
package com.melnevik.gpoint.util;

import java.util.Comparator;

final class StringComparator implements Comparator<String> {
	@Override
	public final int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
