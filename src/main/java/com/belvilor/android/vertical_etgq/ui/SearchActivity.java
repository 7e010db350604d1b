/*
 * Starts the search screen with the caller's refer string as an extra; the screen sets no content
 * of its own.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.app.Activity;
import android.content.*;

public class SearchActivity extends Activity {
	public static void invoke(Context context, String refer) {
		context.startActivity(new Intent(context, SearchActivity.class).putExtra("refer", refer));
	}
}
