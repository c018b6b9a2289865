// Stand-in for the ad SDK's native express loader: an ad service that always has plain placeholder
// ads. loadAd(n) answers onLoadSuccess with n ads of the size setAdSize asked for, on the main
// looper, never inside the call.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Context context;
    private final AdLoadListener listener;
    private int width;
    private int height;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadAd(int count) {
        List<NativeExpressADData2> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeExpressADData2(context, width, height));
        }
        // This stub always succeeds, even for count 0; the SDK can answer onNoAD.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadSuccess(ads));
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> adList);

        void onNoAD(AdError adError);
    }
}
