/*
 * Shows a news page in a WebView that the fragment builds in code and places in the layout's frame
 * container, and sends later link clicks to separate detail screens. Once a page finishes loading
 * while the device is connected, the WebView is tagged; from then on the WebViewClient opens each
 * link in WebViewActivity, titled with the last channel name seen. The WebChromeClient tracks that
 * channel from page titles. When a non-channel page opens while the small-video channel is
 * selected, it hides the host's bottom bar through NewsListener and shows the back button, and
 * back() and onBackPressed undo this. A NetworkHelper registered in onCreate and unregistered in
 * onDestroy reloads the page when the network type changes to 2.
 */
package com.mivelor.sid.main.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.mivelor.sid.App;
import com.mivelor.sid.activity.WebViewActivity;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.main.BackListener;
import com.mivelor.sid.util.NetworkHelper;
import com.mivelor.sid.util.Utils;
import com.library.common.LogUtils;
import com.library.common.app.DeviceProperties;
import com.library.common.app.NetworkUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.FragmentNewsBinding;

/**
 * @function: 百度新闻
 */
public class NewsFragment extends BaseFragment implements BackListener, NetworkHelper.NetworkChangedListener {

  public static final String TAG = "NewsFragment";
  /**
   * Channel whose follow-up pages hide the bottom bar and show the back button; onReceivedTitle
   * compares selectChannel against it.
   */
  private static final String CHANNEL_SMALL_VIDEO = "小视频";
  /**
   * 首页加载完成后的标记，之后的链接点击在新页面中打开
   */
  private static final String TAG_LOAD_FINISH = "load_finish";
  /**
   * Page titles that count as channel names; isChannel needs an exact match, so a title outside
   * this list never changes selectChannel.
   */
  private static final String[] CHANNELS = {
      "推荐", CHANNEL_SMALL_VIDEO, "娱乐", "热点", "视频", "健康", "搞笑", "母婴",
      "时尚", "汽车", "军事", "生活", "体育", "女人", "财经", "游戏",
      "科技", "动漫", "文化", "手机", "房产", "推荐-视频", "本地", "美女"};
  /**
   * Last page title that matched CHANNELS; while it is null or empty, detail screens use the
   * placeholder title string instead.
   */
  private String selectChannel;
  private FragmentNewsBinding binding;
  private WebView webView;

  /**
   * Set only when the host context implements NewsListener; it can stay null, so each use checks
   * it first.
   */
  private NewsListener newsListener;
  private NetworkHelper networkHelper;

  public static NewsFragment newInstance() {
    return new NewsFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof NewsListener) {
      newsListener = (NewsListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Listens for network changes for the fragment's whole lifetime; the matching unregister is in
    // onDestroy, so the two calls must stay paired.
    networkHelper = new NetworkHelper(Utils.getApp());
    networkHelper.register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the WebView from its container before destroying it, then nulls the field so
    // onBackPressed returns false from here on.
    if (webView != null) {
      ViewGroup parent = (ViewGroup) webView.getParent();
      if (parent != null) {
        parent.removeView(webView);
      }
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
    networkHelper.unregister(this);
  }

  private void initView() {
    binding.ibBack.setOnClickListener(v -> back());

    // The WebView is built on the application context and added to frameContainer here instead of
    // coming from the layout, which is why onDestroy has to remove and destroy it by hand.
    webView = new WebView(App.getContext());
    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    binding.frameContainer.addView(webView);
    initWebSetting(webView);

    webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    String baseUrl = "https://www.baidu.com";
    // Extra URL text from device properties is appended directly to the base URL; when that text
    // is empty, the bare base URL is loaded.
    String tailUrl = DeviceProperties.get().getBdUrlParams();
    String url;
    if (TextUtils.isEmpty(tailUrl)) {
      url = baseUrl;
    } else {
      url = baseUrl + "" + tailUrl;
    }
    LogUtils.i(TAG, "load url = " + url);

    webView.loadUrl(url);
    binding.loadingView.setViewColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    binding.loadingView.setValue(100);
    // The loading animation runs until onPageFinished stops and hides it.
    binding.loadingView.startAnim();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebSetting(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowContentAccess(true);
    // Text zoom is fixed at 100 percent, so the system font size does not rescale the page.
    settings.setTextZoom(100);
    // Mixed content mode exists only from Lollipop on, so older versions skip this setting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A non-null tag means a page has already finished loading while connected, so the link
        // opens in WebViewActivity and returning true keeps this WebView where it is. Before that,
        // navigation is left to the default handling inside this WebView.
        if (view.getTag() != null) {
          WebViewActivity.launch(activity,
              TextUtils.isEmpty(selectChannel) ? getString(R.string.news_detail_title_holder) : selectChannel,
              url, "source_news");
          return true;
        } else {
          return super.shouldOverrideUrlLoading(view, url);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // The tag is set only when connected, so a load that finishes offline does not switch link
        // handling over to new screens.
        if (NetworkUtils.isConnected()) {
          view.setTag(TAG_LOAD_FINISH);
        }
        if (binding != null) {
          binding.loadingView.stopAnim();
          binding.loadingView.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        LogUtils.iTag(TAG, "onReceivedTitle title = " + title + ", url = " + view.getUrl());

        // Example: a title equal to a channel name is stored. A later title that is not a channel
        // name, arriving while the small-video channel is stored, hides the bottom bar and shows
        // the back button, but only when a listener exists.
        if (isChannel(title)) {
          selectChannel = title;
        } else if (CHANNEL_SMALL_VIDEO.equals(selectChannel)) {
          if (newsListener != null) {
            newsListener.hideBottomBar();
            binding.ibBack.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

  private boolean isChannel(String title) {
    for (String channel : CHANNELS) {
      if (TextUtils.equals(title, channel)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Steps the WebView back one page when it has history, then restores the bottom bar and hides
   * the back button whether or not it went back.
   */
  private void back() {
    if (webView.canGoBack()) {
      webView.goBack();
    }
    if (newsListener != null) {
      newsListener.showBottomBar();
    }
    binding.ibBack.setVisibility(View.GONE);
  }

  @Override
  public boolean onBackPressed() {
    // Consumes the back press only while the back button is visible; otherwise it returns false so
    // the host handles it.
    if (binding != null && webView != null) {
      if (binding.ibBack.getVisibility() == View.VISIBLE) {
        back();
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public void onNetworkChanged(int lastNetworkType, int newNetworkType) {
    // Acts only while the fragment has an activity and a view; the reload and the loading view
    // updates run on the UI thread through the activity.
    if (activity != null && binding != null) {
      // 网络类型为 2 时重新加载页面
      if (newNetworkType == 2) {
        activity.runOnUiThread(() -> {
          webView.reload();
          binding.loadingView.setVisibility(View.VISIBLE);
          binding.loadingView.startAnim();
        });
      }
    }
  }

  @Override
  protected String getFragmentName() {
    return TAG;
  }

  /**
   * Implemented by the host context to show and hide its bottom bar; onAttach picks it up.
   */
  public interface NewsListener {

    void showBottomBar();

    void hideBottomBar();
  }

}
