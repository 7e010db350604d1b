/*
 * Text view used as a title bar; setUserCenterView switches its text to the user_center string
 * resource.
 */
package com.belvilor.android.vertical_etgq.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvilor.vsandroid.vertical_etgq.R;

public class MainTabTitleBar extends TextView {
	public MainTabTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setUserCenterView() {
		setText(R.string.user_center);
	}
}
