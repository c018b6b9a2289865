// Stand-in for the ad SDK's banner view: an ad service that always has one plain placeholder ad,
// a solid-colour view. loadAD answers onADReceive on the main looper, never inside the call.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    /**
     * The ids are ignored here; the SDK loads ads by them.
     */
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
