/*
 * Returns the display width in pixels, taken from the context's resources.
 */
package unnamed;

import android.content.Context;

public class yh {
	public static int d(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
