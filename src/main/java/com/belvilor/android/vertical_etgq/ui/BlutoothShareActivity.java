/*
 * Screen with no content that hands the app's own installed APK file to the Bluetooth app through
 * a send intent, then closes.
 */
package com.belvilor.android.vertical_etgq.ui;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;

public class BlutoothShareActivity extends Activity {
	public static void invoke(Activity activity, String refer) {
		activity.startActivity(new Intent(activity, BlutoothShareActivity.class).putExtra("refer", refer));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		startActivity(new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive").setPackage("com.android.bluetooth")
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getApplicationInfo().sourceDir))));
		// Finishes at once, so when the share screen closes the user is back on the caller.
		finish();
	}
}
