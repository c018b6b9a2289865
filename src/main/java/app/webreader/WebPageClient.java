package app.webreader;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * WebViewClient bound to one WebPageFragment; the outer-instance super call is required because
 * BaseWebViewClient is an inner class.
 */
public class WebPageClient extends WebPageFragment.BaseWebViewClient {

    public final WebPageFragment owner;
    public WebPageClient(WebPageFragment webPageFragment) {
        webPageFragment.super();
        owner = webPageFragment;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        // Any load error hides the whole WebView, and nothing here makes it visible again.
        WebPageFragment.getWebView(owner).setVisibility(View.GONE); //加载失败隐藏webview
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses pages with certificate errors instead of continuing to load them.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Modes 0 and 1 show the page-mode bar; every other mode hides it. The bar is updated
        // before the base handler runs.
        if (WebPageFragment.getPageMode(owner) == 0 || WebPageFragment.getPageMode(owner) == 1) {
            WebPageFragment.getTabActivity(owner).pageModeBar.setVisibility(View.VISIBLE);
        } else {
            WebPageFragment.getTabActivity(owner).pageModeBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
