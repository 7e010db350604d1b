/*
 * Row of text tabs above a ViewPager: setViewPager builds one TextView per page title, tapping a
 * tab moves the pager, and page changes recolor the tabs and are passed on to the listener set
 * with setOnPageChangeListener. The tabs read the weight and text size only when they are created,
 * so setShouldExpand and setTextSizeId must come before setViewPager.
 */
package com.belvilor.android.vertical_etgq.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.*;
import android.view.*;
import android.widget.*;

public class PageSlidingIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private float mWeight;
	private int mTextSizeId;

	public PageSlidingIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShouldExpand(boolean shouldExpand) {
		// Weight 1 splits the row width equally between tabs; weight 0 keeps each tab at its text
		// width.
		mWeight = shouldExpand ? 1 : 0;
	}

	public void setTextSizeId(int textSizeId) {
		mTextSizeId = textSizeId;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// This takes the pager's single listener slot, so other code hears page events only
		// through setOnPageChangeListener.
		viewPager.setOnPageChangeListener(this);
		// Tab i must be child i, which onClick and select rely on, so the layout must hold no
		// other children.
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			TextView tv = new TextView(getContext());
			tv.setText(viewPager.getAdapter().getPageTitle(i));
			tv.setGravity(Gravity.CENTER);
			// mTextSizeId is a dimension resource id; getDimension returns pixels, hence
			// COMPLEX_UNIT_PX.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mTextSizeId));
			tv.setOnClickListener(this);
			addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, mWeight));
		}
		// Colors the tabs for the page already showing, which gets no page-selected event.
		select(viewPager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
	}

	private void select(int item) {
		// The selected tab gets the orange color and every other tab the grey one.
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == item ? 0xffff6600 : 0xff666666);
		}
	}

	@Override
	public void onClick(View v) {
		// The tapped tab's child index is the page index; the pager's onPageSelected then recolors
		// the row.
		setCurrentItem(indexOfChild(v));
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		// The row is recolored before the event is forwarded; a listener must already be set when
		// the pager reports any page event.
		mListener.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		mListener.onPageScrolled(position, offset, offsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mListener.onPageScrollStateChanged(state);
	}
}
