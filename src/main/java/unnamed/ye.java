/*
 * Typed get and put helpers over one SharedPreferences file named waqu, opened in private mode
 * through the Application. Writes use apply, so memory updates at once and the disk write happens
 * in the background; a read right after a write sees the new value. Overloads differ by argument
 * type, so b(key, String) writes while b(key, int) reads.
 */
package unnamed;

import android.content.SharedPreferences;

import com.belvilor.android.vertical_etgq.WaquApplication;

public class ye {
	static SharedPreferences p() {
		return WaquApplication.e().getSharedPreferences("waqu", 0);
	}

	public static int b(String key, int def) {
		return p().getInt(key, def);
	}

	public static boolean b(String key, boolean def) {
		return p().getBoolean(key, def);
	}

	public static String a(String key, String def) {
		return p().getString(key, def);
	}

	public static void a(String key, int value) {
		p().edit().putInt(key, value).apply();
	}

	public static void a(String key, boolean value) {
		p().edit().putBoolean(key, value).apply();
	}

	public static void b(String key, String value) {
		p().edit().putString(key, value).apply();
	}
}
