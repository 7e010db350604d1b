/*
 * Drives a settings-style screen. initView binds the rows and switches, restores their state from
 * stored flags and starts the recommended-ad request, and registerListeners sends every row click
 * to onClick and both SlipButtons to onChanged. Switch changes are written back under their flag
 * keys and logged through uq as an "esetting" event. The resolution row opens a single-choice
 * dialog that stores "normal" or "super" and refreshes its label. onResume checks the force banner
 * again each time, and LoadAdTask posts one JSON-wrapped request; when the first ad is usable, it
 * shows and sizes the ad image and opens the ad's click URL in a web view.
 */
package com.belvilor.android.vertical_etgq.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Message;
import com.belvilor.android.vertical_etgq.WaquApplication;
import com.belvilor.android.vertical_etgq.ad.UserCenterAd;
import com.belvilor.android.vertical_etgq.content.ForceAppContent;
import com.belvilor.android.vertical_etgq.content.UserCenterAdContent;
import com.belvilor.android.vertical_etgq.ui.extendviews.MainTabTitleBar;
import com.belvilor.android.vertical_etgq.ui.widget.SlipButton;
import com.belvilor.vsandroid.vertical_etgq.R;

import unnamed.aaa;
import unnamed.aaj;
import unnamed.aal;
import unnamed.ga;
import unnamed.uq;
import unnamed.vs;
import unnamed.xt;
import unnamed.xv;
import unnamed.xz;
import unnamed.yb;
import unnamed.ye;
import unnamed.yh;
import unnamed.yi;

/**
 * 个人中心逻辑层
 */
public class UserCenterActivity extends BaseTabActivity implements View.OnClickListener, SlipButton.OnChangedListener {

	// 历史
	private RelativeLayout mHistoryRlayout;

	private RelativeLayout mMobilePlaySwitchRl;
	private SlipButton mMobilePlaySwitchSv;

	private SlipButton mAutoRotateSv;
	private RelativeLayout mAutoRotateRl;

	private RelativeLayout mPlayResoluLayout;
	private TextView mPlayResoluValueTv;
	/**
	 * 0 means normal and 1 means super; this value is both the item preselected in the dialog and
	 * the value the user's pick is compared with.
	 */
	int mSwitchPlayResoluIndex;

	// 应用分享
	private RelativeLayout mAppShareRl;

	private RelativeLayout mEmployPeopleRl;
	ImageView mCenterAdIv;
	private ImageView mForceBannerIv;

	@Override
	public String getRefer() {
		return "pme";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layer_user_center);
		initView();
		registerListeners();
		new aaj().start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the banner follows any change to the stored tag made while
		// the screen was away.
		setForceBanner();
	}

	private void initView() {
		((MainTabTitleBar) findViewById(R.id.mtitle_bar)).setUserCenterView();

		// 历史
		mHistoryRlayout = findViewById(R.id.rlayout_user_history_layout);
		mPlayResoluLayout = findViewById(R.id.rl_play_resolu_change);
		mPlayResoluValueTv = findViewById(R.id.tv_play_resolu_value);
		mAutoRotateSv = findViewById(R.id.sv_auto_rotate_screen);
		mAutoRotateRl = findViewById(R.id.rl_auto_rotate_screen);
		mMobilePlaySwitchSv = findViewById(R.id.sv_mobile_play_video);
		mMobilePlaySwitchRl = findViewById(R.id.rl_mobile_play_video);

		// This switch is checked when no value is stored, while the mobile-play switch below is
		// unchecked by default.
		mAutoRotateSv.setChecked(ye.b("flag_pre_auto_rotate", true));

		// 应用相关
		mEmployPeopleRl = findViewById(R.id.rl_employ_people);
		mAppShareRl = findViewById(R.id.rl_app_share);
		mCenterAdIv = findViewById(R.id.iv_recom_ad);
		mForceBannerIv = findViewById(R.id.iv_force_banner);
		// The height is 160/720 of the value yh.d returns; for example, 1080 gives 240.
		// Multiplying first keeps integer division from cutting the result down early.
		mForceBannerIv.getLayoutParams().height = 160 * yh.d(this) / 720;

		// Both calls read stored flags into views bound above, so they must run after the
		// findViewById calls.
		setPlayResoluValue();
		initMobileDownLoadSwitch();

		loadRecomAd();
	}

	private void registerListeners() {
		mHistoryRlayout.setOnClickListener(this);
		mPlayResoluLayout.setOnClickListener(this);
		mMobilePlaySwitchRl.setOnClickListener(this);
		mMobilePlaySwitchSv.setOnChangedListener(this);
		mAppShareRl.setOnClickListener(this);
		mEmployPeopleRl.setOnClickListener(this);
		mForceBannerIv.setOnClickListener(this);
		mAutoRotateRl.setOnClickListener(this);
		mAutoRotateSv.setOnChangedListener(this);
	}

	private void setForceBanner() {
		if (mForceBannerIv != null) {
			// The banner is shown only when the aal check passes, the stored force_install_tag
			// JSON passes yi.b and parses into ForceAppContent, and its forceImg fails yi.a. Every
			// other branch hides the banner.
			if (aal.a().a(this)) {
				String json = ye.a("force_install_tag", "");
				if (yi.b(json)) {
					ForceAppContent content = yb.a(json, ForceAppContent.class);
					if (content != null && !yi.a(content.forceImg)) {
						mForceBannerIv.setVisibility(View.VISIBLE);
						xz.b(content.forceImg, mForceBannerIv);
					} else {
						mForceBannerIv.setVisibility(View.GONE);
					}
				} else {
					mForceBannerIv.setVisibility(View.GONE);
				}
			} else {
				mForceBannerIv.setVisibility(View.GONE);
			}
		}
	}

	private void initMobileDownLoadSwitch() {
		mMobilePlaySwitchSv.setChecked(ye.b("flag_switch_mobile_play", false));
	}

	/**
	 * 设置画质内容
	 */
	final void setPlayResoluValue() {
		// Any stored value other than "normal" is shown as super, with index 1.
		if ("normal".equals(ye.a("flag_play_resolution", "normal"))) {
			mPlayResoluValueTv.setText(R.string.video_normal_resolu);
			mSwitchPlayResoluIndex = 0;
		} else {
			mPlayResoluValueTv.setText(R.string.video_super_resolu);
			mSwitchPlayResoluIndex = 1;
		}
	}

	/**
	 * 显示画质选择
	 */
	private void switchPlayResolu() {
		new AlertDialog.Builder(this).setSingleChoiceItems(R.array.switch_resolu, mSwitchPlayResoluIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Picking the item already selected writes nothing, but the dialog is still
				// dismissed and the event is logged with the picked index.
				if (which != mSwitchPlayResoluIndex) {
					mSwitchPlayResoluIndex = which;
					switch (mSwitchPlayResoluIndex) {
					case 0:
						ye.b("flag_play_resolution", "normal");
						break;
					case 1:
						ye.b("flag_play_resolution", "super");
						break;
					default:
						break;
					}
					// The value is read back, so the label and index come from what was stored.
					setPlayResoluValue();
				}
				dialog.dismiss();
				uq.a().a("esetting", new String[] { "type:chru", "dto:" + which });
			}
		}).create().show();
	}

	@Override
	public void onTabRefreshView() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == mHistoryRlayout) { // 进入历史选择
			HistoryActivity.invoke(this, getRefer());
		} else if (v == mAutoRotateRl) {
			// The new state is the opposite of the stored flag, not of how the button currently
			// looks.
			mAutoRotateSv.setChecked(!ye.b("flag_pre_auto_rotate", true));
		} else if (v == mMobilePlaySwitchRl) {
			mMobilePlaySwitchSv.setChecked(!ye.b("flag_switch_mobile_play", false));
		} else if (v == mPlayResoluLayout) {
			switchPlayResolu();
		} else if (v == mAppShareRl) { // 应用分享
			BlutoothShareActivity.invoke(getParent(), getRefer());
		} else if (v == mEmployPeopleRl) { // 招聘
			Message msg = new Message();
			msg.title = "示例";
			msg.url = aaa.a().c() + "career";
			CommonWebviewActivity.invoke(mContext, msg);
		} else if (v == mForceBannerIv) {
			aal.a().a(this, null, true, getRefer(), 2, getString(R.string.app_name), "");
		}
	}

	@Override
	public void onChanged(View v, boolean checkState) {
		// Each switch stores its new state and logs it as 1 or 0 under its own type tag.
		if (v == mAutoRotateSv) {
			ye.a("flag_pre_auto_rotate", checkState);
			uq.a().a("esetting", new String[] { "type:spin", "dto:" + (checkState ? 1 : 0) });
		} else if (v == mMobilePlaySwitchSv) {
			ye.a("flag_switch_mobile_play", checkState);
			uq.a().a("esetting", new String[] { "type:chauthp", "dto:" + (checkState ? 1 : 0) });
		}
	}

	/**
	 * 加载推荐广告
	 */
	private void loadRecomAd() {
		// The three ids stay 0 for any package other than the two listed, and the appId check
		// below then skips the request entirely.
		long appId = 0;
		long adId = 0;
		long appKey = 0;
		if ("com.belvilor.android.vertical_keepfit".equals(WaquApplication.e().getPackageName())) {
			appId = 1000000001L;
			adId = 2000000001L;
			appKey = 3000000001L;
		} else if ("com.belvilor.android.vertical_jtrmzf".equals(WaquApplication.e().getPackageName())) {
			appId = 1000000001L;
			adId = 2000000002L;
			appKey = 3000000002L;
		}

		if (appId != 0) {
			new LoadAdTask(appId, adId, appKey).start(1, UserCenterAdContent.class);
		}
	}

	/**
	 * 加载广告数据
	 */
	class LoadAdTask extends vs<UserCenterAdContent> {

		long appID = 0;
		long adID = 0;
		long appKey = 0;

		public LoadAdTask(long appID, long adID, long appKey) {
			this.appID = appID;
			this.adID = adID;
			this.appKey = appKey;
		}

		@Override
		protected String generalUrl() {
			return "https://t.adyun.com/sspapi";
		}

		@Override
		protected ArrayMap<String, String> getPostParams() {
			// This is seconds since the epoch; the same value is sent as "time" and is also part
			// of the token.
			long time = System.currentTimeMillis() / 1000;
			ArrayMap<String, String> params = new ArrayMap<String, String>();
			params.put("appid", String.valueOf(appID));
			params.put("adbarid", String.valueOf(adID));
			params.put("width", "580");
			params.put("height", "90");
			params.put("packagename", WaquApplication.e().getPackageName());
			params.put("adnum", "1");
			params.put("udid", xv.f());
			params.put("device", "2");
			params.put("os", "2");
			params.put("time", String.valueOf(time));
			// The four longs are added as numbers, not joined as text, before the sum becomes a
			// string; for example, time 100, adID 2, appID 1 and appKey 3 give "106".
			params.put("token", xt.f(String.valueOf(time + adID + appID + appKey)));
			params.put("version", "4");

			// yb.a turns all the parameters into one string, which is sent under the single key
			// "data".
			ArrayMap<String, String> data = new ArrayMap<String, String>();
			data.put("data", yb.a(params));
			return data;
		}

		@Override
		protected void onSuccess(UserCenterAdContent adResponse) {
			// Only the first ad is used. It is shown only if its clickurl passes yi.b and its
			// width and height are positive, which also keeps the division below from dividing by
			// zero.
			if (adResponse != null && !xt.a(adResponse.ads)) {
				final UserCenterAd ad = adResponse.ads.get(0);
				if (ad != null && yi.b(ad.clickurl) && ad.width > 0 && ad.height > 0) {
					findViewById(R.id.rl_recom_ad).setVisibility(View.VISIBLE);
					// This keeps the ad's aspect ratio at the yh.d width; for example, 1080 * 90 /
					// 580 is 167 after integer division.
					mCenterAdIv.getLayoutParams().height = yh.d(UserCenterActivity.this) * ad.height / ad.width;
					xz.b(ad.impurl, mCenterAdIv);
					// ad is final so the listener can capture it and open its clickurl later.
					mCenterAdIv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Message msg = new Message();
							msg.url = ad.clickurl;
							CommonWebviewActivity.invoke(mContext, msg);
						}
					});
				}
			}
		}

		/**
		 * A failure leaves the ad row as the layout defines it; nothing is shown and nothing is
		 * retried.
		 */
		@Override
		protected void onAuthFailure(int authErrorCode) {

		}

		@Override
		protected void onError(int errorCode, ga ex) {

		}
	}
}
