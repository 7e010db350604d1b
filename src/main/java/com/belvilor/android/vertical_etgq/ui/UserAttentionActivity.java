/*
 * Hosts a two-tab pager: index 0 holds a UserAttentionUpdateFragment and index 1 a
 * UserAttentionPlFragment. Both are created once in initView and kept in mFragments, which the
 * adapter, the page listener and the public update methods all index by the TAB_ constants. After
 * onCreate builds the views, the first tab is chosen after a short delay, and onResume can jump
 * back to the update tab when the stored update counter is positive. A page change pauses the
 * neighbouring fragment and resumes the selected one, and the public methods let other code switch
 * tabs or push reloads into one fragment.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.belvilor.android.vertical_etgq.ui.fragments.BaseFragment;
import com.belvilor.android.vertical_etgq.ui.fragments.UserAttentionPlFragment;
import com.belvilor.android.vertical_etgq.ui.fragments.UserAttentionUpdateFragment;
import com.belvilor.android.vertical_etgq.ui.widget.PageSlidingIndicator;
import com.belvilor.vsandroid.vertical_etgq.R;

import unnamed.yd;
import unnamed.ye;
import unnamed.yi;

/**
 *    关注列表、个人视频
 */
public class UserAttentionActivity extends BaseTabActivity implements View.OnClickListener{
	/**
	 * These values are both pager positions and indexes into mFragments, so their order must match
	 * the array and the tab_attention title array that mTitles is indexed by.
	 */
	public static final int TAB_ATTENTION_UPDATE = 0;
	public static final int TAB_ATTENTION_PLAYLIST = 1;

	PageSlidingIndicator mIndicator;
	ViewPager mViewPager;
	TabPageIndicatorAdapter mTabAdapter;
	private ImageButton mSearchBtn;
	BaseFragment[] mFragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layer_user_attention);
		initView();
		setListener();
		loadInterstitialAd(true, getRefer());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A positive counter jumps to the update tab and writes the counter back to 0, so later
		// resumes don't jump again.
		if(ye.b("flag_update_video_count", 0) > 0){
			mViewPager.setCurrentItem(TAB_ATTENTION_UPDATE);
			ye.a("flag_update_video_count", 0);
		}
	}

	private void initView(){
		mIndicator = findViewById(R.id.page_indicator);
		mIndicator.setShouldExpand(true);
		mIndicator.setTextSizeId(R.dimen.text_size_big);
		mViewPager = findViewById(R.id.v_view_pager);
		mSearchBtn = findViewById(R.id.btn_search_action);
		mTabAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
		mTabAdapter.mTitles = getResources().getStringArray(R.array.tab_attention);
		// Sized 2, one slot per TAB_ constant; getCount returns this length, so the pager shows
		// exactly these two fragments.
		mFragments = new BaseFragment[2];
		mFragments[TAB_ATTENTION_UPDATE] = UserAttentionUpdateFragment.getInstance(getReferSeq());
		mFragments[TAB_ATTENTION_PLAYLIST] = UserAttentionPlFragment.getInstance(getReferSeq());
		mViewPager.setAdapter(mTabAdapter);
		mIndicator.setViewPager(mViewPager);
		mIndicator.setOnPageChangeListener(new TabPageChangeListener());
		// The first tab is picked 20 ms after the pager and indicator are wired up. The update tab
		// is shown when the update flag was above zero or yd.a is false; otherwise the playlist tab
		// is shown.
		final boolean hasUpdate = ye.b("flag_update_video_count", 0) > 0;
		// hasUpdate is read before the first onResume resets the counter to 0, so the runnable
		// still sees the value from launch time.
		mViewPager.postDelayed(new Runnable() { 
			@Override
			public void run() {  
				if(hasUpdate || !yd.a(UserAttentionActivity.this)){
					mViewPager.setCurrentItem(TAB_ATTENTION_UPDATE);
				}else{
					mViewPager.setCurrentItem(TAB_ATTENTION_PLAYLIST);
				}
			} 
		}, 20);

		// A true value, which is also the default, hides the search button; only false shows it.
		if(ye.b("sp_search_show_switch", true)){
			mSearchBtn.setVisibility(View.GONE);
		}else{
			mSearchBtn.setVisibility(View.VISIBLE);
		}
	}

	private void setListener(){
		mSearchBtn.setOnClickListener(this);
	}

	public void onTouchScrollStop(){
		// The interstitial is shown only while the activity is not finishing and yi.a accepts what
		// ye.a returns for the key "plike" with an empty default.
		if(!isFinishing() && yi.a(ye.a(getRefer(), ""))){
			showInterstitialAd(getRefer());
		}
	}

	@Override
	public void onTabRefreshView() {
		// Only the fragment on screen is refreshed, and the pager's current item is used directly
		// as the array index.
		if(canTabRefresh() && mFragments != null && mFragments[mViewPager.getCurrentItem()] != null){
			mFragments[mViewPager.getCurrentItem()].refreshData();
		}
	}

	class TabPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {  
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Each neighbour of the selected page is paused: with two tabs, selecting 0 pauses 1
			// and selecting 1 pauses 0. The casts below expect every position other than
			// TAB_ATTENTION_UPDATE to hold a UserAttentionPlFragment.
			if(position - 1 >= 0){
				mFragments[position - 1].onFragmentPause();
			}
			if (position + 1 < mFragments.length) {
				mFragments[position + 1].onFragmentPause();
			}
			if(TAB_ATTENTION_UPDATE == position){
				((UserAttentionUpdateFragment)mFragments[position]).onFragmentResume("", getReferSeq());
			}else{
				((UserAttentionPlFragment)mFragments[position]).onFragmentResume("", getReferSeq());
			}
		}
	}

	class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
		// 标题数组
		public String[] mTitles;

		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return mFragments == null ? 0 : mFragments.length;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	@Override
	public String getRefer() {
		// The same string is the key read in onTouchScrollStop and the refer passed to the ad and
		// search calls.
		return "plike";
	}

	@Override
	public void onClick(View v) {
		if(v == mSearchBtn){
			SearchActivity.invoke(this, getRefer());
		}
	}

	/**
	 * 切换关注栏目
	 */
	public void changeUserAttentionTab(final int tab){
		// The tab is switched through the indicator after 150 ms, not on the pager at once.
		if(mViewPager != null && tab <= TAB_ATTENTION_PLAYLIST){
			mViewPager.postDelayed(new Runnable() { 
				@Override 
				public void run() {
					mIndicator.setCurrentItem(tab);
				} 
			},150);
		}
	}
	
	/**
	 * 更新关注列表
	 */
	public void updateAttentionPlTab(boolean isUpdate){
		if(mFragments != null && mViewPager != null){
			// With isUpdate false both fragments reload. With isUpdate true the tab on screen is
			// skipped: for example, current item 0 means only the playlist fragment reloads.
			if(mFragments[TAB_ATTENTION_UPDATE] != null && (!isUpdate || mViewPager.getCurrentItem() != TAB_ATTENTION_UPDATE)){
				((UserAttentionUpdateFragment)mFragments[TAB_ATTENTION_UPDATE]).updateAttentionPl();
			}
			if(mFragments[TAB_ATTENTION_PLAYLIST] != null && (!isUpdate || mViewPager.getCurrentItem() != TAB_ATTENTION_PLAYLIST)){
				((UserAttentionPlFragment)mFragments[TAB_ATTENTION_PLAYLIST]).updateAttentionPl();
			}
		}
	}

	/**
	 * 显示后台下载完成的视频列表
	 */
	public void updateLocalVideoView(){
		// The reload with argument 2 runs only when yd.a is false, one of the conditions under
		// which initView opens on the update tab.
		if(!yd.a(this) && mFragments != null && mFragments[TAB_ATTENTION_UPDATE] != null){
			((UserAttentionUpdateFragment)mFragments[TAB_ATTENTION_UPDATE]).requestLoadData(2);
		}
	}

	/**
	 * 播单过滤提示 
	 */
	public void plFilterTip(boolean flag){
		// The tip is passed on only while the update tab is the one on screen.
		if(mViewPager != null && mViewPager.getCurrentItem() == TAB_ATTENTION_UPDATE && mFragments != null && mFragments[TAB_ATTENTION_UPDATE] != null){
			((UserAttentionUpdateFragment)mFragments[TAB_ATTENTION_UPDATE]).plFilterTip(flag);
		}
	}
}
