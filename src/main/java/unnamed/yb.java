/*
 * Shared Gson instance: a(json, clazz) parses a string into the given class, and a(o) writes an
 * object as JSON.
 */
package unnamed;

import com.google.gson.Gson;

public class yb {
	static final Gson sGson = new Gson();

	public static <T> T a(String json, Class<T> clazz) {
		return sGson.fromJson(json, clazz);
	}

	public static String a(Object o) {
		return sGson.toJson(o);
	}
}
