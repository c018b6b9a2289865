/*
 * Full-screen activity that shows a bundled HTML page in a WebView and lets HTML5 video go full
 * screen. onCreate sets the window flags and wires the WebView to PageErrorClient for links and
 * errors and to FullscreenChromeClient for video. It then loads the asset page.
 * FullscreenChromeClient moves the video view into videoContainer and back, sharing customView and
 * customViewCallback with onKeyDown, so back leaves full screen before it navigates history or
 * closes. A screen wake lock is held between onResume and onPause.
 */
package kaixin.zhuishu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Timer;

public class UBQuanxianActivity extends Activity {
    public WebView webView;
    public FrameLayout videoContainer;
    /**
     * Non-null only while a video is shown full screen; onShowCustomView and isCustomViewShowing
     * test it.
     */
    public View customView;
    /**
     * Kept from onShowCustomView so that onHideCustomView can tell the WebView the custom view is
     * gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public PowerManager.WakeLock wakeLock;
    public FullscreenChromeClient chromeClient;
    public int remainingSeconds = 60 * 5;
    public Boolean landscapeEnabled = true;

    public UBQuanxianActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new Timer();
        new Handler() {
            @Override
            public void handleMessage(Message paramAnonymousMessage) {
                if (paramAnonymousMessage.what == 2) {
                    int j = UBQuanxianActivity.this.remainingSeconds / 60;
                    int hour = j % 60;
                    int minute = UBQuanxianActivity.this.remainingSeconds % 60;
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quanxian);
        // initWebView looks up views from the layout, so it must follow setContentView. Both
        // clients must be set before loadUrl so the first page goes through them.
        initWebView();
        // Created here so that onResume, which always follows onCreate, has a lock to acquire. The
        // immediate acquire and release leave the lock unheld.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, ":My Tag");
        this.wakeLock.acquire();
        this.wakeLock.release();
        webView.loadUrl("file:///android_asset/quanxian.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the release in onPause. Wake locks are reference counted by default, so each
        // acquire needs exactly one release.
        this.wakeLock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.wakeLock.release();
    }

    public final void initWebView() {
        webView = findViewById(R.id.video_webview);
        videoContainer = findViewById(R.id.video_view);
        webView.setVisibility(View.VISIBLE);
        WebSettings localWebSettings = webView.getSettings();
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSavePassword(true);
        localWebSettings.setSaveFormData(true);
        // JavaScript and DOM storage are enabled for the page's scripts.
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setGeolocationEnabled(true);
        localWebSettings.setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");
        localWebSettings.setDomStorageEnabled(true);
        // setSupportZoom(false) turns zooming off even though built-in zoom controls were enabled
        // above.
        localWebSettings.setSupportZoom(false);
        // With no cache, every load fetches the page fresh.
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.chromeClient = new FullscreenChromeClient();

        this.webView.setWebChromeClient(this.chromeClient);
        // PageErrorClient extends ExternalLinkClient, so it carries the link routing below as well
        // as error handling.
        this.webView.setWebViewClient(new PageErrorClient(this));
    }

    public class ExternalLinkClient extends WebViewClient {
        public ExternalLinkClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // Returning false for web links lets the WebView load them itself.
            if ((url.startsWith("http:")) || (url.startsWith("https:"))) {
                return false;
            }
            // Hand non-web schemes over to other apps
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                UBQuanxianActivity.this.startActivity(intent);
                return true;
            } catch (Exception e) {
            }

            // Returning true even when no app could open the link keeps the WebView from loading a
            // scheme it cannot handle.
            return true;
        }
    }

    public class FullscreenChromeClient extends WebChromeClient {
        public Bitmap defaultPoster;

        FullscreenChromeClient() {

        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            landscapeEnabled.booleanValue();
            // Switch to landscape
            UBQuanxianActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            // A second show while a video is already full screen is refused by telling the new
            // callback, at once, that it is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The video view joins videoContainer, and its callback is kept for the later hide.
            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView(){
            // A hide with nothing shown returns early.
            if (customView == null) {
                return;
            }
            UBQuanxianActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            // The steps restore portrait and remove the video view. They then clear customView so
            // that isCustomViewShowing turns false, notify the WebView and show it again.
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once from the launcher icon, then cached for later calls.
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            }
            return defaultPoster;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves full-screen video, then goes back in history. Only when neither
            // applies does it load a blank page and finish.
            if (isCustomViewShowing()) {
                hideFullscreenVideo();
                return true;
            } else if (this.webView.canGoBack() && webView.getVisibility() != View.GONE) {
                // While a load error has hidden the WebView, back closes the page as below.
                webView.goBack();
                return true;
            } else {
                // Replacing the page with about:blank clears its content before the activity
                // finishes.
                webView.loadUrl("about:blank");
                finish();
                Log.i("testwebview", "===>>>" + 2);
            }
        }
        // Other keys, and the closing path, return false and so leave the event to default
        // handling.
        return false;
    }

    public boolean isCustomViewShowing() {
        return (customView != null);
    }

    public void hideFullscreenVideo() {
        // Goes through the chrome client, so hiding takes the same steps as when the WebView
        // itself ends full screen.
        chromeClient.onHideCustomView();
    }
}
