/*
 * Page of followed playlists: every refresh fetches attention/playlists, and getInstance presets
 * the refer sequence before the fragment is attached.
 */
package com.belvilor.android.vertical_etgq.ui.fragments;

public class UserAttentionPlFragment extends BaseFragment {
	public static UserAttentionPlFragment getInstance(String referSeq) {
		UserAttentionPlFragment fragment = new UserAttentionPlFragment();
		fragment.mReferSeq = referSeq;
		return fragment;
	}

	@Override
	public void updateAttentionPl() {
		loadTitles("attention/playlists");
	}
}
