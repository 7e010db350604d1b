/*
 * One shared instance whose c() returns the base_url string resource, the prefix that request
 * paths are appended to.
 */
package unnamed;

import com.belvilor.android.vertical_etgq.WaquApplication;
import com.belvilor.vsandroid.vertical_etgq.R;

public class aaa {
	private static final aaa sInstance = new aaa();

	public static aaa a() {
		return sInstance;
	}

	public String c() {
		return WaquApplication.e().getString(R.string.base_url);
	}
}
