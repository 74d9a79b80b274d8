/*
 * Shows a single web page in an embedded WebView under a toolbar, with a progress bar tracking the
 * load. Callers start it through launch, which packs the title and URL into intent extras.
 * onCreate binds the views, sets up the toolbar, then reads those extras, configures the WebView
 * and loads the URL. A page client and a chrome client both drive the shared progress bar: one
 * shows and hides it as pages start and finish, the other reports percentage progress.
 */
package com.bribevex.news.feed.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bribevex.news.feed.R;

public class DetailWebViewDefaultActivity extends AppCompatActivity {

    public static final String SOURCE_NEWS = "source_news";
    /**
     * Extra keys written by launch and read back in initUI; both sides must use the same strings.
     */
    private static final String PARA_TITLE = "title";
    private static final String PARA_URL = "url";
    private static final String PARA_SOURCE = "source";
    private LinearLayout webRoot;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    private WebView webView;
    private String mTitle;
    private String mUrl;
    private String mLoadData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_webview_default_activity);
        // Order matters: initViews must run first so toolbar and webRoot are non-null, and initUI
        // sets the title on the action bar that setupToolbar installs.
        initViews();
        setupToolbar();
        initUI();
    }

    private void initViews() {
        webRoot = findViewById(R.id.webRoot);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The toolbar arrow finishes the activity at once, skipping the WebView history walk that
        // onBackPressed performs.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initUI() {
        // The WebView is built in code from the application context and added to webRoot with
        // MATCH_PARENT in both directions, so it fills the container.
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webRoot.addView(webView, params);

        progressBar = findViewById(R.id.pbLoad);

        Intent intent = getIntent();
        // The title is read only when the extra exists; launch always writes it, so it may still
        // arrive as null.
        if (intent.hasExtra(PARA_TITLE)) {
            mTitle = intent.getStringExtra(PARA_TITLE);
        }
        mUrl = intent.getStringExtra(PARA_URL);

        if (getSupportActionBar() != null) {
            // An empty or missing title falls back to mLoadData.
            getSupportActionBar().setTitle(TextUtils.isEmpty(mTitle) ? mLoadData : mTitle);
        }
        // Clients and settings are applied before loadUrl so they already govern the first page
        // load.
        initWebView();
        webView.loadUrl(mUrl);
    }

    private void initWebView() {
        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden rather than filled; onPageStarted makes it visible
                // again for the next page.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }

            }
        });


        // JavaScript and DOM storage are on, pop-up windows are off, and pages loaded from file
        // URLs cannot reach other files or other origins.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDefaultFontSize(16);
        webSettings.setDefaultFixedFontSize(16);
        webSettings.setMinimumFontSize(8);
        webSettings.setMinimumLogicalFontSize(8);
        webSettings.setTextZoom(100);
        // setMixedContentMode only exists from API 21. Compatibility mode lets an HTTPS page load
        // some insecure subresources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own page history and closes the activity only
        // when no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // Both overloads defer to the default, which returns false, so links load inside this
        // WebView rather than in another app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled, so the page is not shown.
            handler.cancel();
        }
    };

    public static void launch(Context context, String title, String url) {
        // The two-argument form passes a null source.
        launch(context, title, url, null);
    }

    public static void launch(Context context, String title, String url, String source) {
        Intent intent = new Intent(context, DetailWebViewDefaultActivity.class);
        intent.putExtra(PARA_TITLE, title);
        intent.putExtra(PARA_URL, url);
        intent.putExtra(PARA_SOURCE, source);
        context.startActivity(intent);
    }
}
