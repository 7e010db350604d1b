/*
 * Runs the whole app from MainTabActivity under Robolectric, with a local HTTP server that answers
 * API paths from a JSON map of bodies the tests can change. Helpers switch to the user-center tab
 * and click a view, poll with until while running the main looper so background requests can
 * finish, read the next started activity, and check a page's first list item. Tests cover the
 * attention pages, tab taps, offline listing, settings rows, the force-install banner and the
 * recommended ad.
 */
package com.belvilor.android.vertical_etgq.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.*;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvilor.android.vertical_etgq.content.UserCenterAdContent;
import com.belvilor.vsandroid.vertical_etgq.R;
import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import stub.*;
import unnamed.*;

/** Both screens, run from MainTabActivity against the API stand-in (stubs/api-data.json). */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
	/**
	 * Maps a URL path to its reply body, shared by reference with the running server.
	 */
	Map<String, JsonElement> mBodies;
	HttpServer mServer;
	ActivityController<MainTabActivity> mController;
	/**
	 * Attention screen in the first tab; its pager and fragments are read directly.
	 */
	UserAttentionActivity mAttention;

	@Before
	public void open() throws IOException {
		// JUnit makes a new instance per test, so the server starts once per test; calling open()
		// again inside a test only rebuilds the activity.
		if (mServer == null) {
			mBodies = JsonParser.parseReader(new FileReader("stubs/api-data.json")).getAsJsonObject().asMap();
			mServer = ApiServer.start(mBodies);
		}
		// setup() runs the activity through create, start and resume, and makes it visible.
		mController = Robolectric.buildActivity(MainTabActivity.class).setup();
		mAttention = (UserAttentionActivity) mController.get().getCurrentActivity();
	}

	@After
	public void stopServer() {
		// Frees the port taken from the base URL so the next test's server can bind to it.
		mServer.stop(0);
	}

	void answer(String path, String json) {
		// Keys are request paths as the server sees them, e.g. answer("update", "['U']") serves
		// ["U"] at /api/attention/update.
		mBodies.put("/api/attention/" + path, JsonParser.parseString(json));
	}

	View click(int id) {
		// Tab 1 is the user-center screen, where the ids looked up below live.
		mController.get().getTabHost().setCurrentTab(1);
		View view = mController.get().getCurrentActivity().findViewById(id);
		view.performClick();
		return view;
	}

	static boolean until(BooleanSupplier condition) {
		// Up to 500 rounds of a 10 ms sleep plus 10 ms of main-looper time, about 5 s in all, so
		// AsyncTask results posted to the main thread get run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			LockSupport.parkNanos(10000000);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		return condition.getAsBoolean();
	}

	Intent started(Class<?> activity) {
		// Consumes the next recorded start, so calls must follow the order in which screens were
		// launched.
		Intent intent = shadowOf(mAttention.getApplication()).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent;
	}

	String webPage() {
		// The WebView is the only child of the content frame; its last loaded URL is the page
		// shown.
		ViewGroup page = Robolectric.buildActivity(CommonWebviewActivity.class, started(CommonWebviewActivity.class)).setup().get().findViewById(android.R.id.content);
		return shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl();
	}

	void offline() {
		// Clears the active network so connectivity checks report no connection.
		shadowOf(mAttention.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	void assertShown(String first, int tab) {
		ListFragment list = mAttention.mFragments[tab];
		// The failure message names the item that was expected.
		assertEquals(first, true, until(() -> list.getListAdapter() != null && first.equals(list.getListAdapter().getItem(0))));
	}

	static String lastLog() {
		// Message of the newest entry under the uq tag, the last event uq logged.
		return ShadowLog.getLogsForTag("uq").get(ShadowLog.getLogsForTag("uq").size() - 1).msg;
	}

	int banner() {
		// Clicking the title bar opens the user-center tab; the banner is found beside it.
		View banner = ((View) click(R.id.mtitle_bar).getParent()).findViewById(R.id.iv_force_banner);
		// Waits until the force-install reply has been stored in preferences.
		until(() -> ye.a("force_install_tag", null) != null);
		mController.pause().resume();
		return banner.getVisibility();
	}

	@Test
	public void startsOnFollowedPlaylists() throws IOException {
		assertEquals(2, mController.get().getTabWidget().getTabCount());
		assertEquals(1, mAttention.mViewPager.getCurrentItem());
		assertShown("美食", 1);
		assertEquals("plike", InterstitialAd.sLoadedRefer);
		mAttention.mFragments[1].onScrollStateChanged(null, 0);
		assertEquals("plike", InterstitialAd.sShownRefer);
		// With flag_update_video_count set, a resume moves to page 0 and clears the count, so both
		// terms of the sum are 0.
		ye.a("flag_update_video_count", 2);
		mController.pause().resume();
		assertEquals(0, mAttention.mViewPager.getCurrentItem() + ye.b("flag_update_video_count", 0));
		ye.a("flag_update_video_count", 2);
		// A newly created screen with the flag set also opens on page 0.
		open();
		assertEquals(0, mAttention.mViewPager.getCurrentItem());
	}

	@Test
	public void searchButtonWhenSwitchOff() throws IOException {
		// With the search switch off, the search button still opens SearchActivity with refer
		// plike.
		ye.a("sp_search_show_switch", false);
		open();
		mAttention.findViewById(R.id.btn_search_action).performClick();
		assertEquals("plike", started(SearchActivity.class).getStringExtra("refer"));
	}

	@Test
	public void pickedTabsShowTheirLists() throws IOException {
		offline();
		open();
		// Tapping indicator tab 1 shows the playlists list; changeUserAttentionTab(0) then moves
		// the pager to page 0.
		mAttention.mIndicator.getChildAt(1).performClick();
		assertShown("美食", 1);
		mAttention.changeUserAttentionTab(0);
		assertEquals(true, until(() -> mAttention.mViewPager.getCurrentItem() == 0));
		mAttention.plFilterTip(true);
		assertEquals("已过滤播单", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tabTapAndUpdatesReload() {
		// Tapping the attention tab while it is current refreshes it, so the new answer P shows on
		// page 1.
		answer("playlists", "['P']");
		mController.get().getTabWidget().getChildTabViewAt(0).performClick();
		assertShown("P", 1);
		answer("update", "['U']");
		// true reloads the updates page and false the playlists page, each with the answer just
		// set.
		mAttention.updateAttentionPlTab(true);
		assertShown("U", 0);
		answer("playlists", "['Q']");
		mAttention.updateAttentionPlTab(false);
		assertShown("Q", 1);
	}

	@Test
	public void offlineListsDownloadedVideos() throws IOException {
		offline();
		// A file in the app's Movies folder becomes the first entry of the updates page once local
		// videos are listed.
		new File(mAttention.getExternalFilesDir("Movies"), "a.mp4").createNewFile();
		mAttention.updateLocalVideoView();
		assertShown("a.mp4", 0);
	}

	@Test
	public void failedAnswerShowsError() {
		// With the server gone the request fails with no status, so the error toast has to appear.
		mServer.stop(0);
		mAttention.onTabRefreshView();
		assertEquals(true, until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void centerSettings() {
		// The stored resolution shows as its label next to the title; the banner height is
		// 320*160/720, which integer division makes 71.
		ye.b("flag_play_resolution", "hd");
		View root = (View) click(R.id.mtitle_bar).getParent();
		assertEquals("我的超清", ((TextView) root.findViewById(R.id.mtitle_bar)).getText() + "" + ((TextView) root.findViewById(R.id.tv_play_resolu_value)).getText());
		assertEquals(320 * 160 / 720, root.findViewById(R.id.iv_force_banner).getLayoutParams().height);
		click(R.id.rl_play_resolu_change);
		// Item 0 stores normal and logs the change; the next two rows switch rotation off and
		// mobile play on, each logging its type and new value.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals("esetting type:chru dto:0normal", lastLog() + ye.a("flag_play_resolution", null));
		click(R.id.rl_auto_rotate_screen);
		assertEquals("esetting type:spin dto:0false", lastLog() + ye.b("flag_pre_auto_rotate", false));
		click(R.id.sv_mobile_play_video);
		assertEquals("esetting type:chauthp dto:1true", lastLog() + ye.b("flag_switch_mobile_play", false));
	}

	@Test
	public void rowsOpenTheirScreens() {
		// Each row starts its screen: history with refer pme, the career page at the base URL in
		// the web screen, and sharing through the Bluetooth relay.
		click(R.id.rlayout_user_history_layout);
		assertEquals("pme", started(HistoryActivity.class).getStringExtra("refer"));
		click(R.id.rl_employ_people);
		assertEquals(aaa.a().c() + "career", webPage());
		click(R.id.rl_app_share);
		// Creating the relay screen fires the send intent, whose stream must be the installed
		// APK's file URI.
		Robolectric.buildActivity(BlutoothShareActivity.class, started(BlutoothShareActivity.class)).create();
		Intent send = shadowOf(mAttention.getApplication()).getNextStartedActivity();
		assertEquals("file://" + mAttention.getApplicationInfo().sourceDir, send.getParcelableExtra(Intent.EXTRA_STREAM) + "");
	}

	@Test
	public void forceBannerShowsOfferAndDownloadsIt() {
		// The stored offer shows the banner, and a click queues its download URL; storing an empty
		// object hides it again.
		assertEquals(View.VISIBLE, banner());
		click(R.id.iv_force_banner);
		assertEquals("http://127.0.0.1:8765/api/a.apk", shadowOf(shadowOf(mAttention.getSystemService(DownloadManager.class)).getRequest(0)).getUri() + "");
		ye.b("force_install_tag", "{}");
		assertEquals(View.GONE, banner());
	}

	@Test
	public void recommendedAd() {
		click(R.id.mtitle_bar);
		// Builds an ad request with sample arguments, without sending it, to inspect its form
		// data.
		UserCenterActivity.LoadAdTask task = ((UserCenterActivity) mController.get().getCurrentActivity()).new LoadAdTask(1, 2, 3);
		Map<?, ?> data = yb.a(task.getPostParams().get("data"), Map.class);
		// The time is added to 6 as a number before becoming a string, e.g. time "1000" gives
		// xt.f("1006").
		assertEquals(xt.f(Long.parseLong((String) data.get("time")) + 6 + ""), data.get("token"));
		// A 580 by 90 ad is expected at height 320*90/580, which integer division makes 49, and
		// clicking it opens its click URL in the web screen.
		task.onSuccess(yb.a("{ads:[{clickurl:'http://c',width:580,height:90}]}", UserCenterAdContent.class));
		assertEquals(320 * 90 / 580, click(R.id.iv_recom_ad).getLayoutParams().height);
		assertEquals("http://c", webPage());
	}
}
