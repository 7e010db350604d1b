/*
 * Page of followed updates. Normal refreshes fetch attention/update from the server, while type 2
 * lists the file names in the app's external Movies folder with no network call. plFilterTip shows
 * a toast only when its flag is true.
 */
package com.belvilor.android.vertical_etgq.ui.fragments;

import android.os.Environment;
import android.widget.Toast;

import com.belvilor.android.vertical_etgq.WaquApplication;
import com.belvilor.vsandroid.vertical_etgq.R;

public class UserAttentionUpdateFragment extends BaseFragment {
	public static UserAttentionUpdateFragment getInstance(String referSeq) {
		UserAttentionUpdateFragment fragment = new UserAttentionUpdateFragment();
		fragment.mReferSeq = referSeq;
		return fragment;
	}

	@Override
	public void updateAttentionPl() {
		requestLoadData(0);
	}

	/** 2: 已下载的视频 */
	public void requestLoadData(int type) {
		if (type == 2) {
			// File names become the titles directly, in the order list() returns them.
			showTitles(WaquApplication.e().getExternalFilesDir(Environment.DIRECTORY_MOVIES).list());
		} else {
			// Any type other than 2 fetches from the server, including the 0 that
			// updateAttentionPl passes.
			loadTitles("attention/update");
		}
	}

	public void plFilterTip(boolean flag) {
		if (flag) {
			Toast.makeText(WaquApplication.e(), R.string.pl_filter_tip, Toast.LENGTH_SHORT).show();
		}
	}
}
