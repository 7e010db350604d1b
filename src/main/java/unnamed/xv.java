/*
 * Returns the device's ANDROID_ID secure setting, read through the Application's content resolver.
 */
package unnamed;

import android.provider.Settings;

import com.belvilor.android.vertical_etgq.WaquApplication;

public class xv {
	public static String f() {
		return Settings.Secure.getString(WaquApplication.e().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
