/*
 * Hosts the two top-level tabs, each running its own activity, with titles from the main_tab
 * string array. Tapping a tab that is not current switches to it. Tapping the current tab again
 * asks that tab's activity to refresh its view.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvilor.vsandroid.vertical_etgq.R;

public class MainTabActivity extends TabActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The array needs at least as many titles as there are screens below.
		String[] titles = getResources().getStringArray(R.array.main_tab);
		Class<?>[] screens = { UserAttentionActivity.class, UserCenterActivity.class };
		for (int i = 0; i < screens.length; i++) {
			getTabHost().addTab(getTabHost().newTabSpec(titles[i]).setIndicator(titles[i]).setContent(new Intent(this, screens[i])));
			// Replaces the widget's own tab click handling so onClick can tell a repeat tap on the
			// current tab apart.
			getTabWidget().getChildTabViewAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The tapped view's child index equals the tab index, because the tabs were added in
		// order.
		int tab = getTabWidget().indexOfChild(v);
		if (getTabHost().getCurrentTab() == tab) {
			((BaseTabActivity) getCurrentActivity()).onTabRefreshView();
		} else {
			getTabHost().setCurrentTab(tab);
		}
	}
}
