/*
 * Check box whose changes go to a two-argument OnChangedListener that receives this button and the
 * new checked state.
 */
package com.belvilor.android.vertical_etgq.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class SlipButton extends CheckBox {
	public interface OnChangedListener {
		void onChanged(View v, boolean checkState);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChangedListener(OnChangedListener listener) {
		// Replaces any checked-change listener set earlier, and passes this SlipButton on to the
		// listener.
		setOnCheckedChangeListener((button, isChecked) -> listener.onChanged(this, isChecked));
	}
}
