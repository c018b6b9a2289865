/*
 * Starts UVaTabActivity with a config page served at /csdnurlfour.html and waits until the reader
 * fragment's WebView has loaded. It then checks the shell, the reader fragment's clients, the me
 * page rows, the consent dialog and UEApplicationController's tracking of the resumed activity.
 * RecordingWebView is the WebView shadow, and its static list loaded is cleared before each test.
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

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.webreader.FragmentListAdapter;
import app.webreader.MeFragment;
import app.webreader.TabTextView;
import app.webreader.WebPageClient;
import app.webreader.WebReaderFragment;

/** Jobs 1-7, 10 and 17: the tab shell, its reader page, me page and consent dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.RecordingWebView.class)
public class TabShellTest {
    static final String SITE = "0,0,1,0,a:b,1,腾讯动漫,m.ac.qq.com/";

    ActivityController<UVaTabActivity> controller;
    UVaTabActivity activity;
    WebReaderFragment reader;
    WebView webView;

    /**
     * null means no server at all. Any other value is wrapped in the start and end markers that
     * HtmlFetcher's regex looks for.
     */
    void start(String items) throws Exception {
        startWithPage(items == null ? null : "<p>漫画6软件开始" + items + "漫画6软件结束</p>");
    }

    /**
     * Lets a test serve a whole page, for example one without markers.
     */
    void startWithPage(String page) throws Exception {
        if (page == null) {
            serverDown();
        } else {
            serve("/csdnurlfour.html", page);
        }
        controller = Robolectric.buildActivity(UVaTabActivity.class).setup();
        activity = controller.get();
        reader = activity.webReaderFragment;
        // The wait checks both that the WebView exists and that it has loaded, because the
        // fragment creates its WebView after setup returns.
        assertTrue(idleUntil(() -> reader.webView != null && shadowOf(reader.webView).getLastLoadedUrl() != null));
        webView = reader.webView;
    }

    @Before
    public void clear() {
        loaded.clear();
    }

    @After
    public void stop() {
        TestSupport.stop();
    }

    String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void shellShowsConsentHostsBothPagesAndTabsSwitchThem() throws Exception {
        start(SITE);
        // The consent dialog is shown as soon as the shell is created.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UVaMyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        FragmentListAdapter adapter = (FragmentListAdapter) activity.viewPager.getAdapter();
        // Pager item 0 must be the very fragment kept in webReaderFragment, so that keys reach the
        // page on screen.
        assertSame(reader, adapter.getItem(0));
        assertTrue(adapter.getItem(1) instanceof MeFragment);
        LinearLayout bar = (LinearLayout) activity.pageModeBar;
        TabTextView readerTab = (TabTextView) bar.getChildAt(0);
        TabTextView meTab = (TabTextView) bar.getChildAt(1);
        assertEquals(Color.BLACK, readerTab.getCurrentTextColor());
        meTab.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Color.BLACK, meTab.getCurrentTextColor());
        assertEquals(Color.WHITE, readerTab.getCurrentTextColor());
        // getCompoundDrawables returns left, top, right, bottom, so index 3 is the bottom
        // drawable: only the selected tab has one.
        assertNotNull(meTab.getCompoundDrawables()[3]);
        assertNull(readerTab.getCompoundDrawables()[3]);
        int width = activity.viewPager.getWidth();
        assertTrue(width > 0);
        // Eleven touch events drag from width/12 to 11·width/12 over 100 ms. The pager is expected
        // to stay on page 1, so dragging does not change pages.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, width * (i + 1) / 12f, 100, 0));
        }
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Keys other than back return false. Back returns true and shows a UQuitDialog.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UQuitDialog);
    }

    @Test
    public void readerLoadsFirstConfiguredAddressAndStoresTheMode() throws Exception {
        start(SITE);
        assertEquals("http://m.ac.qq.com/", lastUrl());
        // Both the stored status1 and pageMode take SITE's first field, 0.
        assertEquals("0", activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
        assertEquals(0, reader.pageMode);
    }

    @Test
    public void readerFallsBackOnAPageWithoutMarkers() throws Exception {
        // Without markers, nothing is stored and the reader loads its fallback address.
        startWithPage("<p>" + SITE + "</p>");
        assertEquals("http://manhua.iqiyi.com/comic/index", lastUrl());
        assertNull(activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
    }

    @Test
    public void readerFallsBackOnAConfigWithTooFewItems() throws Exception {
        // Too few items give the fallback address with pageMode 1.
        start("1,2");
        assertEquals("http://manhua.iqiyi.com/comic/index", lastUrl());
        assertEquals(1, reader.pageMode);
    }

    @Test
    public void readerFallsBackWithoutServer() throws Exception {
        // No server gives the same fallback, also with pageMode 1.
        start(null);
        assertEquals("http://manhua.iqiyi.com/comic/index", lastUrl());
        assertEquals(1, reader.pageMode);
    }

    @Test
    public void progressInjectsTheConfiguredSitesScriptsAndAlertsBecomeToasts() throws Exception {
        start(SITE);
        loaded.clear();
        // Progress 50 on the configured site loads exactly two scripts: a hideOther definition
        // that names the top-logo class, then a call that repeats it every 300 ms.
        reader.chromeHandler.onProgressChanged(webView, 50);
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0).startsWith("javascript:function hideOther() {"));
        assertTrue(loaded.get(0).contains("'top-logo'"));
        assertEquals("javascript:setInterval(hideOther,300);", loaded.get(1));

        loaded.clear();
        // For a host with no entry nothing is injected, so the scripts are chosen by siteHost.
        reader.siteHost = "unknown.example/";
        reader.chromeHandler.onProgressChanged(webView, 50);
        assertTrue(loaded.isEmpty());

        boolean[] confirmed = {false};
        // The alert is handled (true), its message becomes a toast, and the JsResult is confirmed
        // so the page can go on.
        assertTrue(reader.chromeHandler.onJsAlert(webView, "http://m.ac.qq.com/", "你好", new JsResult(r -> confirmed[0] = true)));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }

    @Test
    public void linksAreSwallowedHandedToAppsOrLoaded() throws Exception {
        start(SITE);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client instanceof WebPageClient);
        // These four links are swallowed: each returns true and none starts an activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://jcyjzx.com/wwxx/1207ywsb.html?x=1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.yygjuu.club/hmwwxx/a"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays:pay"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "qingtingfm://app:open"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The configured host returns false and stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.ac.qq.com/comic"));
        // Another custom scheme becomes an ACTION_VIEW intent with that URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("weixin://dl/chat"), intent.getData());
    }

    @Test
    public void adUrlsGetAnEmptyResponseAndRuleUrlsTheirAsset() throws Exception {
        start(SITE);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The host is given in capitals and still matches. The answer is an empty response with
        // null MIME type and null data.
        WebResourceResponse ad = client.shouldInterceptRequest(webView, "HTTP://PAGEAD2.GOOGLESYNDICATION.COM/x.js");
        assertNotNull(ad);
        assertNull(ad.getMimeType());
        assertNull(ad.getData());
        // A URL matched by a rule is answered with its PNG asset; 0x89 is the first byte of the
        // PNG signature.
        WebResourceResponse rule = client.shouldInterceptRequest(webView, "http://img.example/banner/ad7.png");
        assertEquals("image/png", rule.getMimeType());
        assertEquals(0x89, rule.getData().read());
        // An ordinary URL gets null, so the WebView fetches it normally.
        assertNull(client.shouldInterceptRequest(webView, "http://m.ac.qq.com/comic.png"));
    }

    @Test
    public void loadErrorsHideTheViewSslErrorsCancelAndFinishedPagesSetTheBar() throws Exception {
        start(SITE);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // After a page finishes, pageMode 2 hides the tab bar and 0 shows it.
        reader.pageMode = 2;
        client.onPageFinished(webView, "http://m.ac.qq.com/");
        assertEquals(View.GONE, activity.pageModeBar.getVisibility());
        reader.pageMode = 0;
        client.onPageFinished(webView, "http://m.ac.qq.com/");
        assertEquals(View.VISIBLE, activity.pageModeBar.getVisibility());

        boolean[] cancelled = {false};
        // The handler records cancel; an SSL error must cancel the load rather than proceed.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
        // A load error hides the WebView.
        client.onReceivedError(webView, -2, "down", "http://m.ac.qq.com/");
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void fullScreenVideoReleasesASecondViewAndHideRestoresThePage() throws Exception {
        start(SITE);
        View video = new View(activity);
        List<String> hidden = new ArrayList<>();
        reader.chromeHandler.onShowCustomView(video, () -> hidden.add("first"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, webView.getVisibility());
        assertSame(video, reader.videoContainer.getChildAt(0));
        assertEquals(View.VISIBLE, reader.videoContainer.getVisibility());

        // A second full-screen view while one is showing is released at once: its callback runs,
        // and the container still holds one child.
        reader.chromeHandler.onShowCustomView(new View(activity), () -> hidden.add("second"));
        assertEquals(List.of("second"), hidden);
        assertEquals(1, reader.videoContainer.getChildCount());

        // Hiding releases the first view, then restores portrait and the WebView and hides and
        // empties the container.
        reader.chromeHandler.onHideCustomView();
        assertEquals(List.of("second", "first"), hidden);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, reader.videoContainer.getVisibility());
        assertEquals(0, reader.videoContainer.getChildCount());
        // A second hide finds nothing to release, so no callback runs.
        reader.chromeHandler.onHideCustomView();
        assertEquals(2, hidden.size());
        assertNotNull(reader.chromeHandler.getDefaultVideoPoster());
    }

    @Test
    public void backKeyLeavesFullScreenThenGoesBackThenShowsTheQuitDialogWithAnAd() throws Exception {
        start(SITE);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        reader.chromeHandler.onShowCustomView(new View(activity), () -> { });
        shadowOf(webView).setCanGoBack(true);
        // Back first leaves full screen without calling goBack.
        assertTrue(reader.handleBackKey(KeyEvent.KEYCODE_BACK, back));
        assertFalse(reader.isCustomViewShowing());
        assertEquals(0, shadowOf(webView).getGoBackInvocations());

        // Next it goes back in the WebView's history.
        assertTrue(reader.handleBackKey(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // With the WebView hidden, back shows the quit dialog even though history exists.
        webView.setVisibility(View.GONE);
        assertTrue(reader.handleBackKey(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(reader.quitDialog.isShowing());
        reader.quitDialog.cancel();

        // With no history back also shows the quit dialog, whose ad container fills after idling.
        shadowOf(webView).setCanGoBack(false);
        assertTrue(reader.handleBackKey(KeyEvent.KEYCODE_BACK, back));
        UQuitDialog dialog = reader.quitDialog;
        assertTrue(dialog.isShowing());
        assertTrue(idleUntil(() -> dialog.adContainer.getChildCount() == 1));
        // The cancel text view closes the quit dialog.
        dialog.findViewById(R.id.textView_canel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meRowsOpenTheMarketOnlyWhenOneExistsAndTheirScreens() throws Exception {
        start(SITE);
        ((LinearLayout) activity.pageModeBar).getChildAt(1).performClick();
        // Idling lets the me page create its views before its rows are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) ((FragmentListAdapter) activity.viewPager.getAdapter()).getItem(1);
        // With no app able to open a market link, the evaluate row starts nothing.
        me.evaluateLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Registering a store for a market details intent makes such links resolvable. The row
        // then opens the market page for the app's own package.
        Intent market = new Intent().setData(Uri.parse("market://details?id=android.browser"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        me.evaluateLayout.performClick();
        assertEquals(Uri.parse("market://details?id=kaixin.zhuishu"), shadowOf(activity).getNextStartedActivity().getData());

        me.feedbackLayout.performClick();
        assertEquals(UVaFeedBack.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        me.protocolLayout.performClick();
        assertEquals(UXieyiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        me.yinshiLayout.performClick();
        assertEquals(UVaYinshiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentLinksOpenAgreementAndPrivacyAndTheButtonClosesTheDialog() throws Exception {
        start(SITE);
        UVaMyDialog dialog = (UVaMyDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.consent_text);
        Spanned spanned = (Spanned) text.getText();
        // The spans are found by class and clicked directly, with the TextView passed as the
        // widget.
        spanned.getSpans(0, spanned.length(), AgreementLinkSpan.class)[0].onClick(text);
        assertEquals(UXieyiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        spanned.getSpans(0, spanned.length(), PrivacyLinkSpan.class)[0].onClick(text);
        assertEquals(UVaYinshiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.consent_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applicationTracksTheResumedActivityForTheQuitDialog() throws Exception {
        start(SITE);
        // While resumed, the tab activity is the current activity, and pausing clears it.
        assertSame(activity, UEApplicationController.getInstance().getCurrentActivity());
        controller.pause();
        assertNull(UEApplicationController.getInstance().getCurrentActivity());
    }
}
