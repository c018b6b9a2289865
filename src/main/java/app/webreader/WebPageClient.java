/*
 * Page client for one WebReaderFragment. It hides the fragment's WebView when a load fails and
 * cancels pages with SSL errors. When a page finishes, it shows or hides the owning activity's
 * page-mode bar, then lets the base client's own finish handling run.
 */
package app.webreader;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * WebViewClient bound to one WebReaderFragment; the outer-instance super call is required because
 * AdBlockingClient is an inner class.
 */
public class WebPageClient extends WebReaderFragment.AdBlockingClient {

    public final WebReaderFragment owner;
    public WebPageClient(WebReaderFragment webPageFragment) {
        webPageFragment.super();
        owner = webPageFragment;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        owner.webView.setVisibility(View.GONE); //加载失败隐藏webview
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load, so a page with a certificate error stays unloaded instead of
        // proceeding.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Modes 0 and 1 show the bar and any other mode hides it; for example, mode 2 leaves the
        // bar gone.
        if (owner.pageMode == 0 || owner.pageMode == 1) {
            owner.tabActivity.pageModeBar.setVisibility(View.VISIBLE);
        } else {
            owner.tabActivity.pageModeBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
