/*
 * List fragment for one page of the attention screen that fills its list with string titles,
 * either fetched from a server path a subclass picks or passed in directly. mLoaded marks that a
 * load has started, so resume and view creation call refreshData only until the first load; after
 * that, reloads happen only through refreshData. On pause it logs a page-leave event with the
 * refer sequence. When list scrolling stops it tells its host activity.
 */
package com.belvilor.android.vertical_etgq.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import com.belvilor.android.vertical_etgq.WaquApplication;
import com.belvilor.android.vertical_etgq.ui.UserAttentionActivity;
import com.belvilor.vsandroid.vertical_etgq.R;

import unnamed.*;

public abstract class BaseFragment extends ListFragment implements AbsListView.OnScrollListener {
	protected String mReferSeq;
	private boolean mLoaded;

	public abstract void updateAttentionPl();

	public void refreshData() {
		updateAttentionPl();
	}

	public void onFragmentPause() {
		// uq logs this as the line "pleave rseq:<seq>" under the uq tag.
		uq.a().a("pleave", new String[] { "rseq:" + mReferSeq });
	}

	public void onFragmentResume(String refer, String referSeq) {
		// Stored before any load, so a later pause logs the sequence given here.
		mReferSeq = referSeq;
		if (!mLoaded) {
			refreshData();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getListView().setOnScrollListener(this);
		// Loads only the page the user can see; off-screen pager pages wait for onFragmentResume.
		if (getUserVisibleHint() && !mLoaded) {
			refreshData();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The host activity must be UserAttentionActivity for this cast.
		if (scrollState == SCROLL_STATE_IDLE) {
			((UserAttentionActivity) getActivity()).onTouchScrollStop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int count, int total) {
	}

	protected void showTitles(String[] titles) {
		mLoaded = true;
		// The array order becomes the row order.
		setListAdapter(new ArrayAdapter<String>(WaquApplication.e(), android.R.layout.simple_list_item_1, titles));
	}

	protected void loadTitles(final String path) {
		// Set before the request goes out, so a resume during the fetch does not start a second
		// one.
		mLoaded = true;
		new vs<String[]>() {
			@Override
			protected String generalUrl() {
				return aaa.a().c() + path;
			}

			@Override
			protected void onSuccess(String[] titles) {
				showTitles(titles);
			}

			@Override
			protected void onError(int errorCode, ga ex) {
				// Shows a toast only; mLoaded stays true, so resume does not retry and only
				// refreshData loads again.
				Toast.makeText(WaquApplication.e(), R.string.load_error, Toast.LENGTH_SHORT).show();
			}
		}.start(0, String[].class);
	}
}
