/*
 * a is true for a null or empty string; b is its negation.
 */
package unnamed;

import android.text.TextUtils;

public class yi {
	public static boolean a(String s) {
		return TextUtils.isEmpty(s);
	}

	public static boolean b(String s) {
		return !a(s);
	}
}
