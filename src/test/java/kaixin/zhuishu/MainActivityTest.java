/*
 * Each test starts UVaMainActivity with Robolectric, runs the main looper until the WebView has
 * loaded a URL, and then calls the activity's fields, its WebChromeClient and WebViewClient, and
 * its banner callbacks directly. The RecordingWebView shadow collects the loaded URLs in the
 * static list loaded. setUp clears that list and serves CONFIG at /s/config.html; tests that need
 * another page, or no server, change this before start.
 */
package kaixin.zhuishu;

import static kaixin.zhuishu.TestSupport.RecordingWebView.loaded;
import static kaixin.zhuishu.TestSupport.idleUntil;
import static kaixin.zhuishu.TestSupport.serve;
import static kaixin.zhuishu.TestSupport.serverDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.webreader.TabTextView;

/** Jobs 5 (main page), 11-15: the main page's config, tabs, scripts, links, banner and network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.RecordingWebView.class)
public class MainActivityTest {
    static final String CONFIG = "<p>漫画1软件开始1,0,1,0,share:link,2,看漫画,m.kanman.com/,有妖气,m.u17.com/漫画1软件结束</p>";

    ActivityController<UVaMainActivity> controller;
    UVaMainActivity activity;

    /**
     * setup runs create, start and resume. idleUntil reports whether its condition came true, so
     * the assertion fails if the activity never loads any URL.
     */
    UVaMainActivity start() throws Exception {
        controller = Robolectric.buildActivity(UVaMainActivity.class).setup();
        activity = controller.get();
        assertTrue(idleUntil(() -> lastUrl() != null));
        return activity;
    }

    String lastUrl() {
        // This stays null until the WebView's first loadUrl.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Before
    public void setUp() throws Exception {
        // loaded is static and outlives a test, so it is cleared here so that counts belong to one
        // test.
        loaded.clear();
        serve("/s/config.html", CONFIG);
    }

    @After
    public void stop() {
        TestSupport.stop();
    }

    @Test
    public void mainLoadsTheFirstAddressAndBuildsTabsThatLoadTheirUrls() throws Exception {
        start();
        assertEquals("http://m.kanman.com/", lastUrl());
        // The first config field is stored as the string "1" under status1 in the yemian
        // preferences.
        assertEquals("1", activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
        assertEquals(2, activity.tabContainer.getChildCount());
        TabTextView first = (TabTextView) activity.tabContainer.getChildAt(0);
        TabTextView second = (TabTextView) activity.tabContainer.getChildAt(1);
        assertEquals("看漫画", first.getText().toString());
        // The selected tab shows black text and the other tab white.
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        // Clicking a tab loads that tab's host and swaps the two colours.
        second.performClick();
        assertEquals("http://m.u17.com/", lastUrl());
        assertEquals(Color.BLACK, second.getCurrentTextColor());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
    }

    @Test
    public void mainFallsBackWithoutServer() throws Exception {
        // Without a server the activity loads its fallback address and builds no tabs.
        serverDown();
        start();
        assertEquals("https://h5.163.bilibili.com/category/list", lastUrl());
        assertEquals(0, activity.tabContainer.getChildCount());
    }

    @Test
    public void mainFallsBackOnAConfigWithTooFewItems() throws Exception {
        // Three items are too few, which gives the same fallback as no server, so the item count
        // is checked before the fields are read.
        serve("/s/config.html", "<p>漫画1软件开始1,0,1漫画1软件结束</p>");
        start();
        assertEquals("https://h5.163.bilibili.com/category/list", lastUrl());
        assertEquals(0, activity.tabContainer.getChildCount());
    }

    @Test
    public void mainStopsBeforeTheFetchWithoutNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity is expected to stop before the fetch: configHandler
        // stays null and nothing loads. That is why a plain idle is used here instead of start,
        // which would wait for a load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(UVaMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.configHandler);
        assertNull(lastUrl());
    }

    @Test
    public void progressInjectsOneMoreScriptInDisplayModeZeroAndTitlesShow() throws Exception {
        start();
        String modeZeroScript = "javascript:function hideOther1() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}";
        // Cleared after start so that only the loads caused by the progress callback are counted.
        loaded.clear();
        activity.chromeClient.onProgressChanged(activity.webView, 80);
        int modeOne = loaded.size();
        assertTrue(modeOne > 0);
        assertFalse(loaded.contains(modeZeroScript));
        loaded.clear();
        activity.displayMode = 0;
        activity.chromeClient.onProgressChanged(activity.webView, 80);
        // Display mode 0 adds exactly two loads to those of the starting mode, and one of them
        // defines hideOther1.
        assertEquals(modeOne + 2, loaded.size());
        assertTrue(loaded.contains(modeZeroScript));

        // The page title received by the chrome client becomes the activity title.
        activity.chromeClient.onReceivedTitle(activity.webView, "看漫画");
        assertEquals("看漫画", activity.getTitle().toString());
    }

    @Test
    public void linksAreSwallowedLoadedOrHandedToBrowsableApps() throws Exception {
        start();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Both links are swallowed: the method returns true, and no activity is started for them.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://site-one.example/page.html?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://www.site-two.example/list/2"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The configured host returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://m.kanman.com/a"));
        // A non-http scheme becomes an ACTION_VIEW intent in the BROWSABLE category, with the URL
        // as its data.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tbopen://item"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("tbopen://item", intent.getDataString());
    }

    @Test
    public void loadErrorsShowTheTipAndTheNetworkDialogOpensSettings() throws Exception {
        start();
        // Code -2 is WebViewClient.ERROR_HOST_LOOKUP. After the error the tip and the centre
        // button show and the WebView is hidden.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "down", "http://m.kanman.com/");
        assertEquals(View.VISIBLE, activity.tipView.getVisibility());
        assertEquals(View.VISIBLE, activity.centerButton.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        // The positive button opens the wireless settings and finishes the activity.
        activity.centerButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());

        // A fresh activity: the centre button opens the dialog without any load error first.
        start();
        activity.centerButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and starts nothing, but the activity still
        // finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSpansTheScreenShowsOnAnAdHidesWithoutAndResizesOnRotation() throws Exception {
        start();
        // Exactly one banner view is added to the container.
        assertEquals(1, activity.bannerContainer.getChildCount());
        UnifiedBannerView banner = (UnifiedBannerView) activity.bannerContainer.getChildAt(0);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, banner.getLayoutParams().width);
        // The height is the screen width divided by 6.4 and rounded, so a 480-pixel width gives
        // 75.
        assertEquals(Math.round(size.x / 6.4f), banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        // No ad hides the container, a received ad shows it again, and ensureBannerView hands back
        // the existing banner instead of making a second one.
        activity.onNoAD(new AdError(5004, "no ad"));
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        activity.onADReceive();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        assertSame(banner, activity.ensureBannerView());

        // After rotation the test keeps reading the same activity and banner objects. The banner
        // must still span the new width and keep the 6.4 ratio.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertFalse(activity.portrait);
        // The cast expects the banner's layout params to be FrameLayout params.
        assertEquals(size.x, ((FrameLayout.LayoutParams) banner.getLayoutParams()).width);
        assertEquals(Math.round(size.x / 6.4f), banner.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertTrue(activity.portrait);
    }

    @Test
    public void losingTheNetworkIsToldToTheUser() throws Exception {
        start();
        Context app = RuntimeEnvironment.getApplication();
        // While a network is present, the connectivity broadcast produces no toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // With the network removed, the same broadcast produces the lost-network toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
        // Destroying the activity must unregister its receiver, leaving the application with none
        // registered.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void fullScreenVideoTurnsLandscapeAndBack() throws Exception {
        start();
        View video = new View(activity);
        List<View> hidden = new ArrayList<>();
        // The callback records when the chrome client releases the full-screen view.
        activity.chromeClient.onShowCustomView(video, () -> hidden.add(video));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertSame(video, activity.videoContainer.getChildAt(0));
        // Hiding calls the callback once, restores portrait and the WebView, and empties the video
        // container.
        activity.chromeClient.onHideCustomView();
        assertEquals(List.of(video), hidden);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(0, activity.videoContainer.getChildCount());
        // Both of these are expected to return non-null.
        assertNotNull(activity.chromeClient.getDefaultVideoPoster());
        assertNotNull(activity.chromeClient.getVideoLoadingProgressView());
    }
}
