package kaixin.zhuishu;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.NativeAdLoader;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.webreader.HtmlFetcher;
import app.webreader.TabTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class UVaMainActivity extends FragmentActivity implements  UnifiedBannerADListener {

    public List<String> urls = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public IntentFilter networkFilter;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int countdownSeconds = 300;
    public PowerManager.WakeLock wakeLock;
    public LinearLayout tabContainer;

    public VideoChromeClient chromeClient;
    public WebView webView;
    public FrameLayout videoContainer;
    public TextView tipView;
    public Button centerButton;
    public String targetUrl = null;
    public String sourceText;

    public String[] sourceParts;
    public ArrayList<String> parsedItems = new ArrayList<>();
    public ArrayList<String> entries = new ArrayList<>();
    public int displayMode = 1;
    public int fallbackFlag = 0;
    public String fallbackUrl = "https://h5.163.bilibili.com/category/list";
    public UVaNetworkChange networkReceiver;
    public String[] configParts = new String[2];
    public UnifiedBannerView bannerView;
    public String currentPosId;
    private Timer timerHandler = new Timer();
    public Handler configHandler;
    public View customView;
    private Handler customHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    int mins = (UVaMainActivity.this.countdownSeconds / 60) % 60;
                    int secs = UVaMainActivity.this.countdownSeconds % 60;
                    return;
                default:
                    return;
            }
        }
    };
    public ViewGroup bannerContainer;
    public Boolean portrait = true;


    private Handler mHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.e("----------------", msg.obj.toString());
                    loadParsedUrl(msg.obj.toString());
                    return;
                default:
                    return;
            }
        }
    };
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            TabTextView tab = (TabTextView) v;
            UVaMainActivity.this.highlightTab(tab.getIndex());
            String url = "http://" + entries.get((tab.getIndex() * 2) + 1);
            UVaMainActivity.this.webView.loadUrl(url);
            Log.d("InterstitialAd", "InterstitialAd" + tab.getIndex());
        }
    };

    // Loads the address found between the start and end markers; falls back on failure.
    public final void loadParsedUrl(String url) {
        try{
            int start = url.indexOf("\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????")
                    + "\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????".length();
            int end = url.indexOf("\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d\ufffd?");
            String targetWord = url.substring(start,end);
            webView.loadUrl("http://"+targetWord);
        }catch (Exception e){
            webView.loadUrl(fallbackUrl);
        }
    }

    public final void highlightTab(int selectedIndex) {
        int total = this.tabContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            TabTextView tab = (TabTextView) this.tabContainer.getChildAt(i);
            if (selectedIndex == tab.getIndex()) {
                tab.setSelectedStyle(1);
            } else {
                tab.setSelectedStyle(0);
            }
        }
    }

    public final void buildTabs() {
        Resources res = getResources();
        ArrayList<String> tabLabels = new ArrayList<>();

        for (int i = 0,j =0; i < entries.size()/2; i++ ,j+=2){
            String tag = entries.get(j);
            tabLabels.add(tag);
        }
        for (int i = 0,j =0; i < entries.size()/2; i++ ,j+=2){
            String tag = entries.get(j);
            titles.add(tag);
        }
        for (int i = 0,j =1; i < entries.size()/2; i++ ,j+=2){
            String tag = entries.get(j);
            urls.add(tag);

        }

        Log.d("InterstitialAd", "InterstitialAd" + tabLabels.size());
        for (int i2 = 0; i2 < tabLabels.size(); i2++) {
            TabTextView tab = new TabTextView(this);
            tab.setText(tabLabels.get(i2));
            tab.setTextSize(17.0f);
            tab.getPaint().setFakeBoldText(true);
            tab.setIndex(i2);
            if (i2 == 0) {
                tab.setSelectedStyle(1);
            }
            tab.setOnClickListener(tabClickListener);
            tabContainer.addView(tab);
        }

    }

    public final void initWebView() {
        this.videoContainer = findViewById(R.id.video_view);
        this.webView = findViewById(R.id.video_webview);
        this.webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        this.chromeClient = new VideoChromeClient();
        this.webView.setWebChromeClient(this.chromeClient);
        this.webView.setWebViewClient(new ErrorWebClient(this));
    }


    private Boolean isPortrait() {
        return this.portrait;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        this.tabContainer = findViewById(R.id.tab_container);
        initWebView();
        this.networkFilter = new IntentFilter();
        this.networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.networkReceiver = new UVaNetworkChange();
        registerReceiver(this.networkReceiver, this.networkFilter);
        this.centerButton = findViewById(R.id.center_bar);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        this.tipView = findViewById(R.id.tv1);
        this.tipView.setVisibility(View.GONE);
        this.centerButton.setVisibility(View.GONE);
        this.centerButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                UVaMainActivity.this.showNetworkDialog(UVaMainActivity.this);
            }
        });
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
        this.wakeLock.acquire();
        this.wakeLock.release();
        this.bannerContainer = this.findViewById(R.id.bannerContainer);
        ensureBannerView().loadAD();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (!NativeAdLoader.isNetworkConnected(this)) {
            return;
        }

        this.configHandler = createConfigHandler();
        fetchConfig();
    }

    public final UnifiedBannerView ensureBannerView() {
        String posId = "YOUR_POS_ID";
        if (this.bannerView == null || !this.currentPosId.equals(posId)) {
            if (this.bannerView != null) {
                this.bannerContainer.removeView(this.bannerView);
                this.bannerView.destroy();
            }
            this.currentPosId = posId;
            this.bannerView = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);
            this.bannerContainer.addView(this.bannerView, buildBannerLayoutParams());

        }
        return this.bannerView;
    }

    public final FrameLayout.LayoutParams buildBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        int bannerWidth = screenSize.x;
        return new FrameLayout.LayoutParams(bannerWidth, Math.round(bannerWidth / 6.4f));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        unregisterReceiver(this.networkReceiver);
    }

    public void showNetworkDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_VIEW);
                }
                context.startActivity(intent);
                UVaMainActivity.this.finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UVaMainActivity.this.finish();
            }
        }).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        this.wakeLock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.wakeLock.release();
    }

    public void splitSource(String input, String[] parts, String delimiter) {
        int length = input.split(delimiter).length;
        parts = new String[length];
        String[] strArr = input.split(delimiter);
        for (String item : strArr) {
            this.parsedItems.add(item);
            System.out.println(item);
        }
    }


    // Reads the flags and the tab entries from the parsed config items.
    public void parseConfig() {
        if (this.parsedItems.size() > 0) {
            this.displayMode = Integer.parseInt(this.parsedItems.get(0));
            this.fallbackFlag = Integer.parseInt(this.parsedItems.get(2));
            int share1 = Integer.parseInt(this.parsedItems.get(1));
            int share2 = Integer.parseInt(this.parsedItems.get(3));
            this.configParts = this.parsedItems.get(4).split(":");
            String urlOne = this.configParts[1];
            String urlTwo = this.configParts[0];
            int startIndex = 6;
            int endIndex = 6 + (Integer.parseInt(this.parsedItems.get(5)) * 2);
            for (int i = startIndex; i < endIndex; i++) {
                this.entries.add(this.parsedItems.get(i));
            }
            buildTabs();
        }
    }

    // Fetches the remote config on a worker thread and reports the outcome to configHandler.
    public final void fetchConfig() {
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    String url = "http://blog.example/s/config.html";
                    String regex = "\u6f2b\u753b1\u8f6f\u4ef6\u5f00\u59cb(.*?)\u6f2b\u753b1\u8f6f\u4ef6\u7ed3\u675f";
                    sourceText = HtmlFetcher.fetch(url,regex);

                    splitSource(sourceText, sourceParts, ",");
                    if (parsedItems.get(7) != null) {
                        targetUrl = parsedItems.get(7);
                    }

                    if (targetUrl == null) {
                        message.what = -1;
                    } else {
                        message.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = -1;
                }
                configHandler.sendMessage(message);
            }
        }.start();
    }

    public final Handler createConfigHandler() {
        return new Handler() {
            @Override
            // android.os.Handler
            public void handleMessage(Message msg) {
                String url;
                if (msg.what < 0) {
                    url = UVaMainActivity.this.getFallbackUrl();
                    UVaMainActivity.this.getWebView().loadUrl(url);
                } else {
                    Log.i("httpurl", "shouldOverrideUrlLoading: "+targetUrl);
                    url = "http://" + UVaMainActivity.this.targetUrl;
                    UVaMainActivity.this.webView.loadUrl(url);

                    SharedPreferences sp = getSharedPreferences("yemian",MODE_PRIVATE);
                    SharedPreferences.Editor ep = sp.edit();
                    ep.putString("status1",parsedItems.get(0));
                    ep.commit();
                    UVaMainActivity.this.parseConfig();
                }
            }
        };
    }


    public WebView getWebView() {
        return this.webView;
    }

    public TextView getTipView() {
        return this.tipView;
    }

    public Button getCenterButton() {
        return this.centerButton;
    }

    private String getFallbackUrl() {
        return this.fallbackUrl;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        if (this.bannerView != null) {
            this.bannerView.setLayoutParams(buildBannerLayoutParams());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e6\u00a8\u00aa\u00ef\u00bf?????????????????????????????????1");
            this.portrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e7\u00ab\u2013\u00ef\ufffd??????????????????????????????????1");
            this.portrait = true;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    public class UrlLoadingClient extends WebViewClient {
        public UrlLoadingClient() {
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
            if (url.startsWith("https://site-one.example/page.html")||url.startsWith("http://www.site-two.example/list/")) {
                return true;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                UVaMainActivity.this.startActivity(intent);
                return true;
            } catch (Exception e1) {
                return true;
            }
        }
    }


    public class VideoChromeClient extends WebChromeClient {
        public Bitmap posterBitmap;
        public View loadingView;

        public VideoChromeClient() {
        }

        @Override // android.webkit.WebChromeClient
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            UVaMainActivity.this.isPortrait().booleanValue();
            UVaMainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            UVaMainActivity.this.getWebView().setVisibility(View.GONE);
            if (UVaMainActivity.this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            UVaMainActivity.this.videoContainer.addView(view);
            UVaMainActivity.this.customView = view;
            UVaMainActivity.this.customViewCallback = callback;
            UVaMainActivity.this.videoContainer.setVisibility(View.VISIBLE);
        }

        @Override // android.webkit.WebChromeClient
        public void onHideCustomView() {
            if (UVaMainActivity.this.customView == null) {
                return;
            }
            UVaMainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            UVaMainActivity.this.customView.setVisibility(View.GONE);
            UVaMainActivity.this.videoContainer.removeView(UVaMainActivity.this.customView);
            UVaMainActivity.this.customView = null;
            UVaMainActivity.this.videoContainer.setVisibility(View.GONE);
            UVaMainActivity.this.customViewCallback.onCustomViewHidden();
            UVaMainActivity.this.getWebView().setVisibility(View.VISIBLE);
        }

        @Override // android.webkit.WebChromeClient
        public Bitmap getDefaultVideoPoster() {
            if (this.posterBitmap == null) {
                this.posterBitmap = BitmapFactory.decodeResource(UVaMainActivity.this.getResources(), R.drawable.videoicon);
            }
            return this.posterBitmap;
        }

        @Override // android.webkit.WebChromeClient
        public View getVideoLoadingProgressView() {
            if (this.loadingView == null) {
                this.loadingView = LayoutInflater.from(UVaMainActivity.this).inflate(R.layout.video_loading_progress, null);
            }
            return this.loadingView;
        }

        @Override // android.webkit.WebChromeClient
        public void onReceivedTitle(WebView view, String title) {
            UVaMainActivity.this.setTitle(title);
        }

        // Injects scripts that hide or change elements of the loaded page.
        @Override // android.webkit.WebChromeClient
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String javascripwwe13 = "javascript:function hideOther10() {document.getElementsByClassName('listsHeader')[0].style.display='none';}";
            view.loadUrl(javascripwwe13);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe = "javascript:function hideOther10() {document.getElementsByClassName('listsHeader')[1].style.display='none';}";
            view.loadUrl(javascripwwe);
            view.loadUrl("javascript:hideOther10();");
            String jjscript = "javascript:function hideOther10() {var obox=document.getElementsByClassName('m-module');" + "for(var i=0;i<obox.length;i++){if(i>1)obox[i].style.display='none';}}";
            view.loadUrl(jjscript);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe11 = "javascript:function hideOther10() {document.getElementsByClassName('friend-link')[0].style.display='none';}";
            view.loadUrl(javascripwwe11);
            view.loadUrl("javascript:hideOther10();");
            String jjss = "javascript:function hideOther10() {document.getElementsByClassName('bottom-nav')[0].style.display='none';}";
            view.loadUrl(jjss);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe14 = "javascript:function hideOther10() {document.getElementsByClassName('plate__body-pic')[0].style.display='none';}";
            view.loadUrl(javascripwwe14);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwd20 = "javascript:function hideOther10() {var obox=document.getElementsByClassName('list-tag scroll-list');" + "var lis=obox[0].getElementsByTagName('li');" +
                    "lis[0].style.display='none';lis[3].style.display='none';lis[4].style.display='none';}";
            view.loadUrl(javascripwwd20);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe32 = "javascript:function hideOther10() {document.getElementsByClassName('m-logo')[0].style.display='none';}";
            view.loadUrl(javascripwwe32);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe33 = "javascript:function hideOther10() {document.getElementsByClassName('propel')[0].style.display='none';}";
            view.loadUrl(javascripwwe33);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe34 = "javascript:function hideOther10() {document.getElementsByClassName('friend-link')[0].style.display='none';}";
            view.loadUrl(javascripwwe34);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe35 = "javascript:function hideOther10() {document.getElementsByClassName('footer__tips')[0].style.display='none';}";
            view.loadUrl(javascripwwe35);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe36 = "javascript:function hideOther10() {document.getElementsByClassName('bottom-nav')[0].style.display='none';}";
            view.loadUrl(javascripwwe36);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe20 = "javascript:function hideOther10() {document.getElementsByClassName('new-download-holder')[0].style.display='none';}";
            view.loadUrl(javascripwwe20);
            view.loadUrl("javascript:hideOther10();");
            String javascripwwe21 = "javascript:function hideOther10() {document.getElementsByClassName('download-1')[0].style.display='none';}";
            view.loadUrl(javascripwwe21);
            view.loadUrl("javascript:hideOther10();");

            String padpad88 = "javascript:function hideOther10() {var obox=document.getElementsByClassName('column__content-charge');" +
                    "var lis=obox[0].getElementsByTagName('li');for(var i=0;i<lis.length;i++){var la=lis[i].getElementsByTagName('a');var sli=la[0].getElementsByTagName('i');" +
                    "if(sli[0])lis[i].style.display='none';}}";
            view.loadUrl(padpad88);
            view.loadUrl("javascript:hideOther10();");
            String padpad8 = "javascript:function hideOther10() {document.getElementsByClassName('column__content-tip')[0].style.display='none';}";
            view.loadUrl(padpad8);
            view.loadUrl("javascript:hideOther10();");
            String padpad9 = "javascript:function hideOther10() {document.getElementsByClassName('viewrecord__login')[0].style.display='none';}";
            view.loadUrl(padpad9);
            view.loadUrl("javascript:hideOther10();");
            String padpad10 = "javascript:function hideOther10() {document.getElementsByClassName('column__header-collect')[0].style.display='none';}";
            view.loadUrl(padpad10);
            view.loadUrl("javascript:hideOther10();");
            String pads9 = "javascript:function hideOther10() {var obox=document.getElementsByClassName('column__content-charge');" +
                    "var lis=obox[0].getElementsByTagName('li');for(var i=0;i<lis.length;i++){var la=lis[i].getElementsByTagName('a');var sli=la[0].getElementsByTagName('i');" +
                    "if(sli[0])lis[i].style.display='none';}}";
            view.loadUrl(pads9);
            view.loadUrl("javascript:hideOther10();");

            String ewe2 = "javascript:function hideOther10() {document.getElementsByClassName('header__home')[0].style.display='none';}";
            view.loadUrl(ewe2);
            view.loadUrl("javascript:hideOther10();");
            String haeder = "javascript:function hideOther10() {document.getElementsByClassName('header__port-default')[0].style.display='none';}";
            view.loadUrl(haeder);
            view.loadUrl("javascript:hideOther10();");
            String ee3 = "javascript:function hideOther10() {document.getElementsByClassName('btn-search')[0].style.display='none';}";
            view.loadUrl(ee3);
            view.loadUrl("javascript:hideOther10();");
            String dsd10 = "javascript:function hideOther10() {document.getElementsByClassName('item-desc f-toe')[2].innerHTML = '快乐未来';document.getElementsByClassName('item-title')[6].innerHTML = '少女';}";
            view.loadUrl(dsd10);
            view.loadUrl("javascript:hideOther10();");
            String dsd9 = "javascript:function hideOther10() {document.getElementsByClassName('m-hot-top container container--large')[0].style.display='none';}";
            view.loadUrl(dsd9);
            view.loadUrl("javascript:hideOther10();");
            String dsd6 = "javascript:function hideOther10() {document.getElementsByClassName('m-start-tip')[0].style.display='none';}";
            view.loadUrl(dsd6);
            view.loadUrl("javascript:setInterval(hideOther10,100);");
            String dsd7 = "javascript:function hideOther10() {document.getElementsByTagName('iframe')[0].remove();}";
            view.loadUrl(dsd7);
            view.loadUrl("javascript:hideOther10();");


            String wjt = "javascript:function hideOther1() {document.getElementsByClassName('layui-m-layer layui-m-layer0')[0].style.display='none';}";
            view.loadUrl(wjt);
            view.loadUrl("javascript:hideOther1();");

            String jjg3 = "javascript:function hideOther1() {document.getElementsByClassName('prompt-section common-bgd')[0].style.display='none';var obox=document.getElementsByClassName('prompt-section common-bgd');" +
                    "for(var i = 0;i<(obox.length);i++){" +
                    "obox[i].style.display='none';" +
                    "}}";
            view.loadUrl(jjg3);
            view.loadUrl("javascript:setInterval(hideOther1,100);");
            String wjt9 = "javascript:function hideOther10() {document.getElementsByClassName('download-popup show')[0].style.display='none';}";
            view.loadUrl(wjt9);
            view.loadUrl("javascript:setInterval(hideOther10,1000);");


            String game = "javascript:function hideOther1() {document.getElementsByClassName('history')[0].style.display='none';}";
            view.loadUrl(game);
            view.loadUrl("javascript:hideOther1();");

            String back = "javascript:function hideOther1() {document.getElementsByClassName('icon-return j-btn-return')[0].style.display='none';}";

            view.loadUrl(back);
            view.loadUrl("javascript:hideOther1();");

            String jjg = "javascript:function hideOther1() {document.getElementsByClassName('foot-fixed foot-fixed--flat foot-fixed-position-bottom')[0].style.display='none';}";

            view.loadUrl(jjg);
            view.loadUrl("javascript:hideOther1();");


            String jjg1 = "javascript:function hideOther1() {document.getElementsByClassName('m-foot')[0].style.display='none';}";

            view.loadUrl(jjg1);
            view.loadUrl("javascript:hideOther1();");

            String jjg2 = "javascript:function hideOther1() {document.getElementsByClassName('js-navback header-navback')[0].style.display='none';}";
            view.loadUrl(jjg2);
            view.loadUrl("javascript:hideOther1();");


            String jjg4 = "javascript:function hideOther1() {document.getElementsByClassName('icon icon-mh icon-favorite--larger i2 ')[0].style.display='none';}";
            view.loadUrl(jjg4);
            view.loadUrl("javascript:hideOther1();");


            String jjg5 = "javascript:function hideOther1() {document.getElementsByClassName('foot-fixed foot-fixed-position-top')[0].style.display='none';}";
            view.loadUrl(jjg5);
            view.loadUrl("javascript:hideOther1();");
            String jjg6 = "javascript:function hideOther1() {document.getElementsByClassName('prompt-section common-bgd')[0].style.display='none';var obox=document.getElementsByClassName('prompt-section common-bgd');" +
                    "for(var i = 0;i<(obox.length);i++){" +
                    "obox[i].style.display='none';" +
                    "}}";
            view.loadUrl(jjg6);
            view.loadUrl("javascript:setInterval(hideOther1,100);");

            String jjg7 = "javascript:function hideOther() {var obox=document.getElementsByClassName('js-flag f-cb catalog-container');var lis=obox[0].getElementsByClassName('m-chapter-item');" +
                    "for(var i = 0;i<(lis.length);i++){" +
                    "var img=lis[i].getElementsByClassName('icon icon-mh icon-lock-open');if(img[0]){lis[i].remove();" +
                    "}}}";
            view.loadUrl(jjg7);
            view.loadUrl("javascript:setInterval(hideOther,100);");

            String jjgg = "javascript:function hideOther() {var lis=document.getElementsByClassName('m-chapter-item');" + "lis[lis.length-1].style.display='none';lis[lis.length-2].style.display='none';}";
            view.loadUrl(jjgg);
            view.loadUrl("javascript:setInterval(hideOther,100);");
            String jjg44 = "javascript:function hideOther1() {document.getElementsByClassName('download-1')[0].style.display='none';}";
            view.loadUrl(jjg44);
            view.loadUrl("javascript:hideOther1();");

            String jjg8 = "javascript:function hideOther1() {document.getElementsByClassName('f-tac prompt-section')[0].style.display='none';}";
            view.loadUrl(jjg8);
            view.loadUrl("javascript:hideOther1();");

            if (displayMode == 0) {
                String js115 = "javascript:function hideOther1() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}";
                view.loadUrl(js115);
                view.loadUrl("javascript:hideOther1();");
            }

            String jjc = "javascript:function hideOther() {document.getElementsByClassName('user_info text-center')[0].style.display='none';document.getElementsByClassName('user_info text-center')[1].style.display='none';}";
            view.loadUrl(jjc);
            view.loadUrl("javascript:hideOther();");

            String jjcc = "javascript:function hideOther() {document.getElementsByClassName('pay_info text-center')[0].style.display='none';}";
            view.loadUrl(jjcc);
            view.loadUrl("javascript:hideOther();");
            String jj1 = "javascript:function hideOther1() {document.getElementsByClassName('m-tip')[0].style.display='none';}";
            view.loadUrl(jj1);
            view.loadUrl("javascript:hideOther1();");


            String jj2 = "javascript:function hideOther1() {document.getElementsByClassName('dm-hot')[0].style.display='none';}";
            view.loadUrl(jj2);
            view.loadUrl("javascript:hideOther1();");


            String jj3 = "javascript:function hideOther1() {document.getElementsByClassName('dm-footer footer')[0].style.display='none';}";
            view.loadUrl(jj3);
            view.loadUrl("javascript:hideOther1();");


            String jj4 = "javascript:function hideOther1() {document.getElementsByClassName('dm-topbar')[0].style.display='none';}";
            view.loadUrl(jj4);
            view.loadUrl("javascript:hideOther1();");


            String jj5 = "javascript:function hideOther1() {document.getElementsByClassName('m-fix-bar')[0].style.display='none';}";
            view.loadUrl(jj5);
            view.loadUrl("javascript:hideOther1();");


            String jj6 = "javascript:function hideOther1() {document.getElementsByClassName('dm-crumbs clearfix')[0].style.display='none';}";
            view.loadUrl(jj6);
            view.loadUrl("javascript:hideOther1();");


            String jj7 = "javascript:function hideOther10() {var obox=document.getElementsByClassName('clearfix');" + "var lis=obox[1].getElementsByTagName('li');" +
                    "lis[0].style.display='none';lis[3].style.display='none';lis[4].style.display='none';}";
            view.loadUrl(jj7);
            view.loadUrl("javascript:hideOther10();");
            String jj8 = "javascript:function hideOther() {document.getElementsByClassName('img')[0].style.display='none';document.getElementsByClassName('tit')[0].style.display='none';" +
                    "document.getElementsByClassName('mod_themelist')[0].style.display='none';document.getElementsByClassName('mod_optlist')[0].style.display='none';" +
                    "document.getElementsByClassName('mod_change')[0].style.display='none';" +
                    "document.getElementsByClassName('mod_wdm')[6].style.display='none';" + "document.getElementsByClassName('mod_wdm')[7].style.display='none';}";
            view.loadUrl(jj8);
            view.loadUrl("javascript:hideOther();");
            String jj9 = "javascript:function hideOther11() {var fullscreen = document.createAttribute('allowfullscreen');document.getElementsByTagName('iframe')[0].setAttributeNode(fullscreen);" +
                    "var fborder = document.createAttribute('frameborder');document.getElementsByTagName('iframe')[0].setAttributeNode(fborder,'0');" +
                    "document.getElementsByClassName('net_info')[0].style.display='none';document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';}";
            view.loadUrl(jj9);
            view.loadUrl("javascript:hideOther11();");

            String jj802 = "javascript:function hideOther22() {document.getElementsByClassName('footer')[0].style.display='none';}";
            view.loadUrl(jj802);
            view.loadUrl("javascript:hideOther22();");

            String jj801 = "javascript:function hideOther22() {document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';" + "document.getElementsByClassName('sc3')[0].style.display='none';}";
            view.loadUrl(jj801);
            view.loadUrl("javascript:hideOther22();");

            String jj10 = "javascript:function hideOther3() {document.getElementsByClassName('b-link md10')[0].style.display='none';" +
                    "document.getElementsByClassName('img-b_area')[0].style.display='none';document.getElementsByClassName('comment m_box')[0].style.display='none';" +
                    "document.getElementsByClassName('post_action_bar post_action_bar_new')[0].style.display='none';" +
                    "document.getElementsByClassName('line')[0].style.display='none';}";
            view.loadUrl(jj10);
            view.loadUrl("javascript:hideOther3();");
            String jj11 = "javascript:function hideOther4() {document.getElementsByClassName('fr i_search mr13')[0].style.display='none';" +
                    "document.getElementsByClassName('post_action_bar')[0].style.display='none';}";
            view.loadUrl(jj11);
            view.loadUrl("javascript:hideOther4();");
            String jj12 = "javascript:function hideOther5() {document.getElementsByClassName('mod_tip mt10')[0].style.display='none';}";
            view.loadUrl(jj12);
            view.loadUrl("javascript:hideOther5();");
            String jj13 = "javascript:function hideOther6() {document.getElementsByClassName('m-box m-follow')[0].style.display='none';document.getElementsByClassName('m-box m-link')[0].style.display='none';" +
                    "document.getElementsByClassName('m-btn_footer clearfix')[0].style.display='none';document.getElementsByClassName('go-pc')[0].style.display='none';}";
            view.loadUrl(jj13);
            view.loadUrl("javascript:hideOther6();");
            String jj14 = "javascript:function hideOther7() {document.getElementsByClassName('btn-group clearfix')[0].style.display='none';document.getElementsByClassName('mod-box link-box')[0].style.display='none';" +
                    "document.getElementsByClassName('tips clearfix')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}";
            view.loadUrl(jj14);
            view.loadUrl("javascript:hideOther7();");
            String jj15 = "javascript:function hideOther8() {document.getElementsByClassName('dm_att mod-box')[0].style.display='none';document.getElementsByClassName('dm_link mod-box')[0].style.display='none';" +
                    "document.getElementsByClassName('tips')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}";
            view.loadUrl(jj15);
            view.loadUrl("javascript:hideOther8();");
            String jj16 = "javascript:function hideOther9() {document.getElementsByClassName('dm_att mod-box')[0].style.display='none';document.getElementsByClassName('dm_link mod-box')[0].style.display='none';" +
                    "document.getElementsByClassName('tips')[0].style.display='none';document.getElementsByClassName('foot')[0].style.display='none';}";
            view.loadUrl(jj16);
            view.loadUrl("javascript:hideOther9();");
            String jj18 = "javascript:function hideOther13() {document.getElementsByClassName('m-select')[0].style.display='none';}";
            view.loadUrl(jj18);
            view.loadUrl("javascript:hideOther13();");

            String jj180 = "javascript:function hideOther130() {document.getElementsByClassName('m-foot')[0].style.display='none';}";
            view.loadUrl(jj180);
            view.loadUrl("javascript:hideOther130();");

            String jj181 = "javascript:function hideOther131() {document.getElementsByClassName('foot-fixed foot-fixed--flat foot-fixed-position-bottom')[0].style.display='none';}";
            view.loadUrl(jj181);
            view.loadUrl("javascript:hideOther131();");

            String jj182 = "javascript:function hideOther132() {document.getElementsByClassName('icon icon-mh icon-favorite--larger i2')[0].style.display='none';}";
            view.loadUrl(jj182);
            view.loadUrl("javascript:hideOther132();");

            String jj183 = "javascript:function hideOther133() {document.getElementsByClassName('foot-fixed foot-fixed-position-top')[0].style.display='none';}";
            view.loadUrl(jj183);
            view.loadUrl("javascript:hideOther133();");

            String jj184 = "javascript:function hideOther134() {document.getElementsByClassName('sprite-index-logo icon')[0].style.display='none';}";
            view.loadUrl(jj184);
            view.loadUrl("javascript:hideOther134();");

            String jj185 = "javascript:function hideOther135() {document.getElementsByClassName('user-link')[0].style.display='none';}";
            view.loadUrl(jj185);
            view.loadUrl("javascript:hideOther135();");

            String jj186 = "javascript:function hideOther136() {document.getElementsByClassName('f-fr js-flag btn btn--round btn--dark fav-btn btn-favor')[0].style.display='none';}";
            view.loadUrl(jj186);
            view.loadUrl("javascript:hideOther136();");


            String jj187 = "javascript:function hideOther137() {document.getElementsByClassName('icon icon-mh icon-app')[0].style.display='none';}";
            view.loadUrl(jj187);
            view.loadUrl("javascript:hideOther137();");

            String jj188 = "javascript:function hideOther138() {document.getElementsByClassName('u-rltv')[4].style.display='none';}";
            view.loadUrl(jj188);
            view.loadUrl("javascript:hideOther138();");

            String jj189 = "javascript:function hideOther139() {document.getElementsByClassName('navbar-text favorite--text')[0].style.display='none';}";
            view.loadUrl(jj189);
            view.loadUrl("javascript:hideOther139();");


            String jj191 = "javascript:function hideOther141() {var box=document.getElementsByClassName('prompt-section common-bgd');" +
                    "for(var i = 0;i<(box.length);i++){" +
                    "box[i].style.display='none';}}";
            view.loadUrl(jj191);
            view.loadUrl("javascript:hideOther141();");


            String jj19 = "javascript:function hideOther() {document.getElementsByClassName('mod_wdm')[0].style.display='none';}";
            view.loadUrl(jj19);
            view.loadUrl("javascript:hideOther();");

            String jjj1 = "javascript:function hideOther1() {document.getElementsByClassName('icon i_home')[0].style.display='none';" + "document.getElementsByClassName('icon i_his')[0].style.display='none';" +
                    "document.getElementById('j-select').style.display='none';}";
            view.loadUrl(jjj1);
            view.loadUrl("javascript:hideOther1();");

            String jjj9 = "javascript:function hideOther139() {document.getElementsByClassName('mod_hd mt10')[0].style.display='none';" + "document.getElementsByClassName('mod_hd mt10')[1].style.display='none';" +
                    "document.getElementsByClassName('itemlist clearfix')[0].style.display='none';" + "document.getElementsByClassName('itemlist clearfix')[1].style.display='none';}";
            view.loadUrl(jjj9);
            view.loadUrl("javascript:hideOther139();");
            String jjjj1 = "javascript:function hideOther() {var obox=document.getElementsByClassName('itemlist clearfix');" + "var lis=obox[2].getElementsByTagName('li');" +
                    "lis[1].style.display='none';}";
            view.loadUrl(jjjj1);
            view.loadUrl("javascript:hideOther();");

            String jjjj2 = "javascript:function hideOther2() {document.getElementsByClassName('download home')[0].style.display='none';}";
            view.loadUrl(jjjj2);
            view.loadUrl("javascript:hideOther2();");
            String jjjj21 = "javascript:function hideOther21() {document.getElementsByClassName('download-center topic')[0].style.display='none';}";
            view.loadUrl(jjjj21);
            view.loadUrl("javascript:hideOther21();");

            String jjjj22 = "javascript:function hideOther212() {document.getElementsByClassName('download comic')[0].style.display='none';}";
            view.loadUrl(jjjj22);
            view.loadUrl("javascript:hideOther212();");


            String jjjj23 = "javascript:function hideOther213() {document.getElementsByClassName('hot-comment kuaiui_article')[0].style.display='none';}";
            view.loadUrl(jjjj23);
            view.loadUrl("javascript:hideOther213();");

            String jjjj24 = "javascript:function hideOther213() {document.getElementsByClassName('mod-tips mod-tips_2')[0].style.display='none';}";
            view.loadUrl(jjjj24);
            view.loadUrl("javascript:hideOther213();");

            String jjjj25 = "javascript:function hideOther213() {document.getElementsByClassName('kuaiui_article list_theme_b')[0].style.display='none';}";
            view.loadUrl(jjjj25);
            view.loadUrl("javascript:hideOther213();");

            String jjjj26 = "javascript:function hideOther213() {document.getElementsByClassName('logo')[0].style.display='none';}";
            view.loadUrl(jjjj26);
            view.loadUrl("javascript:hideOther213();");

            String jjjj27 = "javascript:function hideOther213() {document.getElementsByClassName('downloadApp')[0].style.display='none';document.getElementsByClassName('downloadApp')[1].style.display='none';}";
            view.loadUrl(jjjj27);
            view.loadUrl("javascript:hideOther213();");

            String jjjj28 = "javascript:function hideOther213() {document.getElementsByClassName('itm J_ticket')[0].style.display='none';document.getElementsByClassName('itm J_ticket')[1].style.display='none';document.getElementsByClassName('itm gift-btn J_gift')[0].style.display='none';}";
            view.loadUrl(jjjj28);
            view.loadUrl("javascript:hideOther213();");
            String jjjj29 = "javascript:function hideOther213() {document.getElementsByClassName('ift-read_tab_share')[0].style.display='none';}";
            view.loadUrl(jjjj29);
            view.loadUrl("javascript:hideOther213();");

            String jjjj30 = "javascript:function hideOther213() {document.getElementsByClassName('other-item m-0')[0].style.display='none';document.getElementsByClassName('main my-main')[0].style.display='none';}";
            view.loadUrl(jjjj30);
            view.loadUrl("javascript:hideOther213();");

            String jjjj31 = "javascript:function hideOther213() {document.getElementsByClassName('share')[0].style.display='none';}";
            view.loadUrl(jjjj31);
            view.loadUrl("javascript:hideOther213();");

            String jjjj32 = "javascript:function hideOther10() {var obox=document.getElementsByClassName('catalog-nav');var obox1=obox[0].getElementsByClassName('clearfix');" + "var lis=obox1[0].getElementsByTagName('li');" +
                    "lis[3].style.display='none';}";
            view.loadUrl(jjjj32);
            view.loadUrl("javascript:hideOther10();");

            String jjjj34 = "javascript:function hideOther213() {document.getElementsByClassName('btm_btn')[1].style.display='none';}";
            view.loadUrl(jjjj34);
            view.loadUrl("javascript:hideOther213();");
        }
    }


}
