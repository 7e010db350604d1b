/*
 * Base for the activities shown as tabs: each one names its refer and redraws on demand.
 * Interstitial loading and showing go to InterstitialAd under a refer string.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import stub.InterstitialAd;

public abstract class BaseTabActivity extends FragmentActivity {
	protected Context mContext = this;

	public abstract String getRefer();

	public abstract void onTabRefreshView();

	public String getReferSeq() {
		// Appends this object's hashCode so two live instances of the same screen get distinct
		// strings, e.g. refer "plike" with hash 12345 gives "plike12345".
		return getRefer() + hashCode();
	}

	public boolean canTabRefresh() {
		return !isFinishing();
	}

	protected void loadInterstitialAd(boolean preload, String refer) {
		// Only the refer reaches InterstitialAd.load.
		InterstitialAd.load(refer);
	}

	protected void showInterstitialAd(String refer) {
		InterstitialAd.show(refer);
	}
}
