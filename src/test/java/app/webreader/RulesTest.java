/*
 * Checks HtmlFetcher against pages served through TestSupport, AdBlockFilter's two URL checks, and
 * NativeAdLoader's cycle of rendering, replacing and closing an ad in a FrameLayout. Asynchronous
 * rendering is made to finish by idling the main looper. TestSupport.stop runs after each test.
 */
package app.webreader;

import static kaixin.zhuishu.TestSupport.serve;
import static kaixin.zhuishu.TestSupport.serverDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Collections;

import app.ads.NativeAdLoader;
import kaixin.zhuishu.TestSupport;

/** The rules the jobs rest on: config fetching, ad URL matching and native ad rendering. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The path part must equal the path passed to serve, or the fetch finds no page.
     */
    static final String URL = "http://www.config-host.example/csdnurlfour.html";
    /**
     * The lazy group stops at the nearest end marker, so text between two marked sections is never
     * captured.
     */
    static final String REGEX = "漫画6软件开始(.*?)漫画6软件结束";

    @After
    public void stop() {
        TestSupport.stop();
    }

    @Test
    public void fetcherReturnsTheFirstMatchOrThrows() throws Exception {
        // The page holds two marked sections. find() together with the lazy group returns only the
        // first one, "1,2", and the later "3" is ignored.
        serve("/csdnurlfour.html", "<p>漫画6软件开始1,2漫画6软件结束 漫画6软件开始3漫画6软件结束</p>");
        assertEquals("1,2", HtmlFetcher.fetch(URL, REGEX));
        // Same path, but the markers are gone, so the fetcher's no-match branch throws
        // IOException.
        serve("/csdnurlfour.html", "<p>1,2</p>");
        assertThrows(IOException.class, () -> HtmlFetcher.fetch(URL, REGEX));
        // Only another path is served now. The fetch of the config path is expected to fail with
        // an IOException of some kind.
        serve("/other.html", "");
        assertThrows(IOException.class, () -> HtmlFetcher.fetch(URL, REGEX));
        // With nothing listening, getInputStream throws ConnectException, a subclass of
        // IOException, before any body is read.
        serverDown();
        assertThrows(ConnectException.class, () -> HtmlFetcher.fetch(URL, REGEX));
    }

    @Test
    public void adUrlsMatchPlainSubstringsAndRuleEntriesNameTheirAsset() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AdBlockFilter.isAdUrl(context, "http://cdn.example/ads/x.js"));
        // A URL that contains ads only in its query string is expected not to count as an ad.
        assertFalse(AdBlockFilter.isAdUrl(context, "http://cdn.example/ad.js?q=ads"));
        assertTrue(AdBlockFilter.isAdUrlWithRule(context, "http://img.example/banner/ad3.png"));
        // adTag is a static field set as a side effect of the matching call, so it has to be read
        // right after that call.
        assertEquals("ad_blank.png", AdBlockFilter.adTag);
        assertFalse(AdBlockFilter.isAdUrlWithRule(context, "http://img.example/banner/top.png"));
    }

    /**
     * Keeps the listener so the test can fire onAdClosed itself, and counts destroy calls.
     */
    static class RecordingAd extends NativeExpressADData2 {
        AdEventListener events;
        int destroyed;

        RecordingAd(Context context) {
            super(context, 300, 0);
        }

        @Override
        public void setAdEventListener(AdEventListener listener) {
            events = listener;
            super.setAdEventListener(listener);
        }

        @Override
        public void destroy() {
            destroyed++;
            super.destroy();
        }
    }

    @Test
    public void nativeAdsRenderIntoTheContainerCloseOutOfItAndAnEmptyListChangesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        NativeAdLoader loader = new NativeAdLoader(activity, container);
        // loadAd renders asynchronously: the container stays empty until the main looper is idled.
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        View first = container.getChildAt(0);
        assertSame(loader.adData.getAdView(), first);
        NativeExpressADData2 firstAd = loader.adData;
        // A second loadAd removes the previous ad at once, leaving its view null and the container
        // empty before the new ad arrives.
        loader.loadAd();
        assertNull(firstAd.getAdView());
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertSame(loader.adData.getAdView(), container.getChildAt(0));

        RecordingAd ad = new RecordingAd(activity);
        // renderAd takes the ad from the list it is given; the view is added only after an idle.
        loader.renderAd(Collections.singletonList(ad));
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ad.getAdView(), container.getChildAt(0));
        // An empty list is ignored: adData and the shown view stay as they were.
        loader.renderAd(Collections.emptyList());
        assertSame(ad, loader.adData);
        assertEquals(1, container.getChildCount());
        // Closing removes the ad's view from the container and clears the ad's own view.
        ad.events.onAdClosed();
        assertEquals(0, container.getChildCount());
        assertNull(ad.getAdView());
        // The next load destroys the closed ad exactly once.
        loader.loadAd();
        assertEquals(1, ad.destroyed);
    }
}
