/*
 * On every broadcast it receives, it asks NativeAdLoader.isNetworkConnected and shows a short
 * toast only when that reports no connection. A connected result does nothing.
 */
package kaixin.zhuishu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.ads.NativeAdLoader;

/**
 * Tells the user when a connectivity change leaves no network.
 */
public class UVaNetworkChange extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NativeAdLoader.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.network_lost, Toast.LENGTH_SHORT).show();
        }
    }
}
