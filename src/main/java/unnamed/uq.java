/*
 * Shared event logger that writes the event name and its parameters, joined by spaces, as one info
 * line under the uq log tag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class uq {
	private static final uq sInstance = new uq();

	public static uq a() {
		return sInstance;
	}

	public void a(String event, String[] params) {
		Log.i("uq", event + " " + TextUtils.join(" ", params));
	}
}
