package com.bribevex.news.feed.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.bean.NewsDetail;
import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.repository.NewsRepository;
import com.dorrito.sdwifi.toastlib.ToastLib;

/**
 * An article of click action "native": its detail comes from the data source
 * (NewsRepository.getNewsDetail, the news server's detail.php) and shows as HTML under the title.
 */
public class DetailNativeDefaultActivity extends AppCompatActivity {

    private static final String PARA_TITLE = "title";
    private static final String PARA_NEWS_ID = "news_id";

    private NewsRepository repository;
    private WebView webView;

    public static void start(Context context, String title, String newsId) {
        context.startActivity(new Intent(context, DetailNativeDefaultActivity.class)
                .putExtra(PARA_TITLE, title).putExtra(PARA_NEWS_ID, newsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_webview_default_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(PARA_TITLE));
        }
        toolbar.setNavigationOnClickListener(view -> finish());
        ProgressBar progressBar = findViewById(R.id.pbLoad);
        webView = new WebView(getApplicationContext());
        ((LinearLayout) findViewById(R.id.webRoot)).addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        repository = new NewsRepository();
        repository.getNewsDetail().observe(this, detail -> {
            progressBar.setVisibility(View.GONE);
            webView.loadDataWithBaseURL(null, html(detail), "text/html", "utf-8", null);
        });
        repository.obsLoadState().observe(this, state -> {
            if (state.status == LoadState.FAILED) {
                progressBar.setVisibility(View.GONE);
                ToastLib.showShortBottomToast(this, R.string.news_load_fail);
            }
        });
        repository.getNewsDetail(getIntent().getStringExtra(PARA_NEWS_ID));
    }

    private static String html(NewsDetail detail) {
        String meta = TextUtils.htmlEncode(TextUtils.isEmpty(detail.getSource()) ? "" : detail.getSource())
                + " " + TextUtils.htmlEncode(TextUtils.isEmpty(detail.getTime()) ? "" : detail.getTime());
        return "<h3>" + TextUtils.htmlEncode(String.valueOf(detail.getTitle())) + "</h3><p style=\"color:#999\">"
                + meta + "</p>" + (detail.getContent() == null ? "" : detail.getContent());
    }

    @Override
    protected void onDestroy() {
        repository.release();
        webView.destroy();
        super.onDestroy();
    }
}
