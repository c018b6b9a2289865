/*
 * Page client for UBQuanxianActivity. It keeps its parent's link routing, hides the activity's
 * WebView when a load fails and cancels loads that hit SSL errors.
 */
package kaixin.zhuishu;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class PageErrorClient extends UBQuanxianActivity.ExternalLinkClient {

    public final UBQuanxianActivity owner;

    public PageErrorClient(UBQuanxianActivity activity) {
        activity.super();
        owner = activity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        owner.webView.setVisibility(View.GONE); //加载失败隐藏webview
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling rather than proceeding means a page with a certificate error is not shown.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the parent's finish handling runs here.
        super.onPageFinished(view, url);
    }
}
