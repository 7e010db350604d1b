/*
 * Keeps the one Application object in a static field so code without a Context can reach it
 * through e(); e() returns null until the constructor has run.
 */
package com.belvilor.android.vertical_etgq;

import android.app.Application;

public class WaquApplication extends Application {
	private static WaquApplication sInstance;

	public WaquApplication() {
		sInstance = this;
	}

	public static WaquApplication e() {
		return sInstance;
	}
}
