// Stand-in for one native express ad: a solid-colour placeholder view of the width asked for and,
// where no height was asked (0), a fixed height. render answers onRenderSuccess on the main looper;
// destroy releases the view.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeExpressADData2 {
    private static final int PLACEHOLDER_HEIGHT = 150;

    private View adView;
    private AdEventListener adEventListener;

    public NativeExpressADData2(Context context, int width, int height) {
        adView = new View(context);
        adView.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, height > 0 ? height : PLACEHOLDER_HEIGHT));
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    /**
     * The listener is ignored here, so no video events come; the SDK sends them.
     */
    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> adEventListener.onRenderSuccess());
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView = null;
    }
}
