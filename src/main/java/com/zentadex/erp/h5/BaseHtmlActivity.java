/*
 * Shows one web page inside a JsBridge WebView and reports selected page events back to native
 * code. onCreate reads the Intent extras into fields, then builds the action bar and WebView. It
 * then registers the JavaScript handlers and finally loads mUrl. While the page runs, any
 * navigation whose URL starts with one of the intercept prefixes is sent over the static Flutter
 * MethodChannel, and the activity closes. The back key and the back arrow step through WebView
 * history before leaving. Interception needs WEBVIEW_CHANNEL to be set from elsewhere first.
 */
package com.zentadex.erp.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivelin.base.util.ToastUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.zentadex.erp.R;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 基类webview
 */
public class BaseHtmlActivity extends Activity {

    /**
     * Static channel shared by every instance; while it is null, shouldOverrideUrlLoading lets
     * even matching URLs load normally.
     */
    public static MethodChannel WEBVIEW_CHANNEL;

    /**
     * Bound in initViews, so receiveFromJs, loadUrl and the key handlers all need initViews to run
     * first; onDestroy sets it back to null.
     */
    protected BridgeWebView mWebView;

    private ViewGroup mActionBar;
    private ImageView actionbar_back, actionbar_share, actionbar_msg, actionbar_favor;
    private TextView mActionBarTitle, action_right_str;
    private View actionbar_line;


    final String tag = "webview";

    /**
     * Taken from the "url" extra; an empty string when the extra is absent.
     */
    protected String mUrl;

    private boolean mIsShowActionBar = true;

    protected String mTitle;

    protected String mPostData;

    /**
     * Only onKeyDown reads this; when it is null or empty, the back key simply goes back one
     * WebView page.
     */
    private List<String> loadUrls;

    /**
     * Set to true by the first finished page load and never reset in this class.
     */
    protected boolean isLoadFinished;


    /**
     * URL prefixes from the "intercept_url" extra; null when the extra is missing, which turns
     * interception off.
     */
    private ArrayList<String> mInterceptUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initActionBar, which reads mTitle and mIsShowActionBar.
        getInputPars(getIntent());
        setContentView(R.layout.base_layout_common_html);
        initActionBar();
        initViews();

        // Handlers are registered before loadUrl so the page can call them as soon as it loads.
        receiveFromJs();
        loadUrl();
    }

    private void receiveFromJs() {
        // Expects JSON carrying "code" and "errMsg". A code of "0" finishes the activity and still
        // toasts errMsg, so {"code":"0","errMsg":"ok"} closes the screen and shows "ok". Any other
        // code keeps the screen open and toasts errMsg.
        mWebView.registerHandler("registerResponse", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Gson gson = new Gson();
                Log.d(tag, "接收到js调用1" + data);
                // contains("code") tests the raw text for that substring only; anything passing it
                // is parsed as JSON.
                if (!TextUtils.isEmpty(data) && data.contains("code")) {
                    HashMap resultStatusBean = gson.fromJson(data, HashMap.class);
                    // Gson maps JSON strings to String, so the cast requires code to be sent as a
                    // quoted string such as "0".
                    if (((String) resultStatusBean.get("code")).equals("0")) {
                        finish();
                    }
                    ToastUtil.show((String) resultStatusBean.get("errMsg"));
                } else {
                    ToastUtil.show("注册失败");
                }
            }
        });

        // Same contract as registerResponse; only the fallback toast text differs.
        mWebView.registerHandler("resetPasswordResponse", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Gson gson = new Gson();
                Log.d(tag, "接收到js调用2" + data);
                if (!TextUtils.isEmpty(data) && data.contains("code")) {
                    HashMap resultStatusBean = gson.fromJson(data, HashMap.class);
                    if (((String) resultStatusBean.get("code")).equals("0")) {
                        finish();
                    }
                    ToastUtil.show((String) resultStatusBean.get("errMsg"));
                } else {
                    ToastUtil.show("重置密码失败");
                }
            }
        });
    }

    private void getInputPars(Intent intent) {
        // Objects.toString turns a missing extra into "" instead of null.
        mUrl = Objects.toString(intent.getStringExtra("url"), "");
        mPostData = Objects.toString(intent.getStringExtra("postData"), "");
        mTitle = Objects.toString(intent.getStringExtra("title"), "");
        // Defaults to true, so the bar is shown unless the caller passes false.
        mIsShowActionBar = intent.getBooleanExtra("isShowActionBar", true);
        mInterceptUrls = intent.getStringArrayListExtra("intercept_url");
    }

    protected void initActionBar() {
        mActionBar = findViewById(R.id.actionbar_container);
        actionbar_back = findViewById(R.id.actionbar_back);
        mActionBarTitle = findViewById(R.id.actionbar_title);
        actionbar_share = findViewById(R.id.actionbar_share);
        actionbar_msg = findViewById(R.id.actionbar_msg);
        actionbar_favor = findViewById(R.id.actionbar_favor);
        action_right_str = findViewById(R.id.action_right_str);
        actionbar_line = findViewById(R.id.actionbar_line);

        mActionBarTitle.setText("" + mTitle);
        actionbar_line.setVisibility(View.VISIBLE);

        // Routed through onBackPressed so the arrow walks web history before closing.
        actionbar_back.setOnClickListener(view -> onBackPressed());
        // GONE hides the whole bar and frees its space.
        mActionBar.setVisibility(mIsShowActionBar ? View.VISIBLE : View.GONE);

    }

    protected void initViews() {
        mWebView = findViewById(R.id.activity_base_common_web_view);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {


        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required for the bridge handlers to work at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // A fixed 100 percent keeps page text from scaling with the system font size.
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        // Local file pages may load, but scripts in them cannot read other file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Mixed content mode and third-party cookie control exist only from API 21, hence the
        // version guards.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptThirdPartyCookies(mWebView, true);
        }

        // The BridgeWebViewClient subclass carries bridge messages; the default handler gets JS
        // messages sent without a handler name.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setDefaultHandler(new MyHadlerCallBack());

    }

    /**
     * initWebView does not call this, so onReceivedTitle and the alert logging only take effect
     * once a caller installs this client.
     */
    protected void initWebChromeClient() {
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    protected void loadUrl() {
        // Plain GET of mUrl; an empty string is passed through unchanged.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(tag, "WebviewPicActivity onKeyDown()");
        // Only a back press with history is consumed; any other key, or back with no history,
        // falls to the default Activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { //表示按返回键 时的操作
            if (loadUrls != null && loadUrls.size() > 0) {
                // When the last recorded URL equals this fixed address, the activity closes
                // instead of going back.
                if (loadUrls.get(loadUrls.size() - 1).equals("http://m.ccb.com/cn/home/indexv3m.html")) { //目标url地址
                    this.finish();
                    return true;
                }
                // Drops the newest entry so the list shrinks in step with each goBack.
                loadUrls.remove(loadUrls.size() - 1);
                mWebView.goBack(); //后退
                return true;    //已处理
            } else {
                mWebView.goBack();
                return true;    //已处理
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty here; MyWebChromeClient passes each received page title to it, so an override can
     * display it.
     */
    protected void setTitle(String title) {

    }

    protected class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(tag, "WebviewPicActivity onJsAlert()" + " JS加载的 \n url:" + url + "\noriginal url :" + view.getOriginalUrl());
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(tag, "WebviewPicActivity onShowFileChooser()");
            // Returning true tells the WebView this request is handled here.
            return true;
        }

        /**
         * These overloads are not WebChromeClient overrides; each one only logs and funnels into
         * the single-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d(tag, "WebviewPicActivity openFileChooser()");
            this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Log.d(tag, "WebviewPicActivity openFileChooser()");
            this.openFileChooser(uploadMsg);
        }

        void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Log.d(tag, "WebviewPicActivity openFileChooser()");
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.d(tag, "WebviewPicActivity onReceivedTitle()" + " title :" + title);
            super.onReceivedTitle(view, title);
            setTitle(title);
        }

    }

    private class MyWebViewClient extends BridgeWebViewClient {
        MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks that at least one page load has completed.
            isLoadFinished = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(tag, "onPageStarted() " + "\n url " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(tag, "shouldOverrideUrlLoading() " + "\n url: " + url + "\nview.getTitle() " + view.getTitle());
            // The first matching prefix wins. For a prefix P, the URL P?id=1 is sent through
            // "handlerInterceptUrl", the activity finishes, and returning true stops the WebView
            // from loading it.
            if (mInterceptUrls != null) {
                for (String interceptUrl : mInterceptUrls) {
                    if (url.startsWith(interceptUrl) && WEBVIEW_CHANNEL != null) {
                        Log.d(tag, "拦截 url: " + url);
                        WEBVIEW_CHANNEL.invokeMethod("handlerInterceptUrl", url);
                        finish();
                        return true;
                    }
                }
            }
            // Non-matching URLs go to the bridge client, which handles bridge-scheme URLs and lets
            // normal ones load.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the legacy callback returns right after super. Below it, if the failing
            // URL is the current page, the page is swapped for about:blank and child views are
            // removed.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            if (TextUtils.equals(view.getUrl(), failingUrl)) {
                view.loadUrl("about:blank");
                view.removeAllViews();
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            request.isForMainFrame();
        }
    }

    private class MyHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // JS messages are toasted only when a callback was supplied; this method never invokes
            // that callback.
            if (function != null) {
                Log.d(tag, "WebViewPicActivity DefaultHandler data >> " + data);
                Toast.makeText(BaseHtmlActivity.this, data, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Walks back through web history first; Activity back handling runs only when none is
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // WebView timers are process-wide, so this resumes JavaScript timers for every WebView
            // in the app.
            mWebView.resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // After destroy the field is nulled so the null checks in onResume skip the dead view.
            mWebView.destroy();
            mWebView = null;
        }
    }
}
