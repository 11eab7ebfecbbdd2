/*
 * Compares two values for equality, treating any two Numbers as equal when their double values
 * match.
 */
package a8028bf3527bf428b9a67ed350616cb0a;

import java.util.Objects;

public class UtilMethods {
	public static boolean checkEquals(Object _first, Object _second) {
		if (_first instanceof Number && _second instanceof Number) {
			return ((Number)_first).doubleValue() == ((Number)_second).doubleValue();
		}
		return Objects.equals(_first, _second);
	}
}
