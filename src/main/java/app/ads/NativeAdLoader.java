/*
 * Loads one native express ad into the given FrameLayout and shows it until the user closes it.
 * loadAd creates a new NativeExpressAD2 with this object as listener, and onLoadSuccess passes the
 * ads to renderAd. renderAd takes the first ad, attaches its listeners and starts rendering. The
 * ad view is added to the container only once rendering succeeds. adData is the state shared by
 * renderAd, its close listener and destroyAd.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAdLoader implements UnifiedBannerADListener, NativeExpressAD2.AdLoadListener, UnifiedInterstitialADListener {
    public Activity activity;
    public FrameLayout container;
    public NativeExpressAD2 nativeAd;
    /**
     * Set by renderAd and reset to null when the user closes the ad, which makes destroyAd do
     * nothing.
     */
    public NativeExpressADData2 adData;

    public NativeAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * True only when a connectivity service exists, an active network is reported, and that
     * network is both connected and in the CONNECTED state; any missing piece gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError adError) {
        String log = String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> adList) {
        renderAd(adList);
    }

    /**
     * An empty list leaves the container and adData untouched; otherwise only the first ad is used
     * and the rest of the list is ignored.
     */
    public final void renderAd(List<NativeExpressADData2> adList) {
        if (adList.size() > 0) {
            // The container stays empty from here until onRenderSuccess, and nothing adds a view
            // back if rendering fails.
            container.removeAllViews();
            adData = adList.get(0);
            adData.setAdEventListener(new AdEventListener() {
                @Override
                public void onExposed() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onRenderSuccess() {
                    // Cleared again so that only this ad's view is shown, even if a view was added
                    // after renderAd cleared the container.
                    container.removeAllViews();
                    if (adData.getAdView() != null) {
                        container.addView(adData.getAdView());
                    }
                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onAdClosed() {
                    container.removeAllViews();
                    // Nulling after destroy keeps a later destroyAd from destroying this ad a
                    // second time.
                    adData.destroy();
                    adData = null;
                }
            });
            adData.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {

                }
            });
            adData.render();
        }
    }

    public void loadAd() {
        String id = "YOUR_PLACEMENT_ID";
        // Each call replaces the previous loader, and the loaded ads arrive through onLoadSuccess
        // on this object.
        nativeAd = new NativeExpressAD2(activity, id, this);
        try {
            int widthInPixels = 300;
            int heightInPixels = 0;
            nativeAd.setAdSize(widthInPixels, heightInPixels);
            nativeAd.loadAd(1);
            // release the previously shown ad, if any
            destroyAd();
        } catch (Exception e) {
            // Any exception from sizing, loading or destroyAd is printed and swallowed, so the
            // caller gets no sign of the failure.
            e.printStackTrace();
        }
    }

    public final void destroyAd() {

        // Does nothing before the first ad is received or after it was closed. The view is
        // detached first, so the container shows no destroyed ad.
        if (adData != null) {
            container.removeAllViews();
            adData.destroy();
        }
    }
}
