package kaixin.zhuishu;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class ErrorWebClient extends UVaMainActivity.UrlLoadingClient {
    public final UVaMainActivity activity;

    public ErrorWebClient(UVaMainActivity aty) {
        aty.super();
        this.activity = aty;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity.getTipView().setVisibility(View.VISIBLE);
        this.activity.getCenterButton().setVisibility(View.VISIBLE);
        this.activity.getWebView().setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }


}
