// Stand-in for the ad SDK's native express ad events.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onExposed();

    void onClick();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
