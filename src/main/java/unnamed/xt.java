/*
 * Small helpers: a(c) is true for a null or empty collection, and f(s) returns the MD5 of s's
 * UTF-8 bytes as 32 lowercase hex digits, or null if hashing throws.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collection;

public class xt {
	public static boolean a(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static String f(String s) {
		try {
			// %032x restores leading zeros that BigInteger drops; a digest starting with byte 0x0a
			// would otherwise print only 31 digits.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
		} catch (Exception e) {
			return null;
		}
	}
}
