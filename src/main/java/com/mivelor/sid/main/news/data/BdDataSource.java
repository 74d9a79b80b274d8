/*
 * Supplies news channels and paged news lists to the feed library through RemoteDataSource
 * callbacks. getNewsChannels reads channels.json from assets on an IO thread, delivers the
 * categories on the main thread and records each channel's list URL in urlMap. It must therefore
 * complete before getNewsList can find a URL for a channel. getNewsList posts a page request to
 * that URL, checks the HTTP result and the JSON status, and converts each result item with the
 * parser DataParserFactory picks for its type. Each subscription goes into disposables so release
 * can cancel pending work; the HTTP client and the parser factory are created lazily under sLock.
 */
package com.mivelor.sid.main.news.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.library.common.io.AssetsUtils;
import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsSummary;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.utils.ErrnoException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @function: 百度 RemoteDataSource
 */
public class BdDataSource implements RemoteDataSource {

  public static final String TAG = "BdDataSource";

  /**
   * 新闻ID用请求的页码来衍生，这个是分割标识
   */
  private static final String NEWS_ID_PAGE_SPLIT_SYMBOL = "###";

  /**
   * Maps channel id to list URL; getNewsChannels fills it on an IO thread, and getNewsList and
   * createNewsList read it. An id that is not present yields null.
   */
  private Map<Integer, String> urlMap = new ArrayMap<>();
  private OkHttpClient httpClient;
  /**
   * Guards the lazy creation of httpClient and dataParserFactory in the two assure methods.
   */
  private final Object sLock = new Object();
  private CompositeDisposable disposables = new CompositeDisposable();
  private DataParserFactory dataParserFactory;

  public BdDataSource() {
  }

  @Override
  public void getNewsChannels(Callback<List<Category>> callback) {
    Single.create((SingleOnSubscribe<List<Category>>) emitter -> {
      String json = AssetsUtils.getContext("channels.json");
      JSONObject jsonObject = new JSONObject(json);
      JSONArray channelArray = jsonObject.getJSONArray("channels");
      List<Category> channels = new ArrayList<>();
      for (int i = 0; i < channelArray.length(); i++) {
        JSONObject channelObject = channelArray.getJSONObject(i);
        Category category = new Category();

        // Each URL is stored as a side effect of building the categories; for a repeated id, the
        // later entry's URL wins.
        urlMap.put(channelObject.getInt("id"), channelObject.getString("url"));

        category.setName(channelObject.getString("name"));
        category.setId(channelObject.getInt("id"));
        category.setParentId(channelObject.getInt("parentId"));
        channels.add(category);
      }
      emitter.onSuccess(channels);
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<Category>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(List<Category> categories) {
            callback.onSuccess(categories);
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // Any failure reading or parsing the asset reaches the caller as ERROR_UNKNOWN, and
            // the cause is only printed.
            callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "get channel config error"));
          }
        });
  }

  @Override
  public void getNewsList(final int channelId, final String newsId, final int pageSize,
                          final Callback<List<NewsSummary>> callback) {
    // The URL is looked up on the calling thread, before the request runs on an IO thread.
    final String url = urlMap.get(channelId);
    Log.i(TAG, "getNewsList channelId : " + channelId + " , newsId: " + newsId);

    assureOkHttpClientNotNull();

    Single.create((SingleOnSubscribe<List<NewsSummary>>) emitter -> {
      // The id of an item from page N asks for page N + 1; a null, empty or "0" id asks for page
      // 0.
      int pageNo = getPageNo(newsId);

      Request request = createRequest(url, pageNo, pageSize);
      Response response = httpClient.newCall(request).execute();

      if (!response.isSuccessful()) {
        emitter.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "response fail"));
        return;
      }
      JSONObject responseJson = new JSONObject(response.body().string());

      Log.i(TAG, "getNewsList response: " + responseJson.toString(4));

      int responseStatus = responseJson.getInt("status");
      if (responseStatus != 0) {
        // 返回正常 status == 0
        emitter.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "response fail (status != 0)"));
        return;
      }
      JSONObject data = responseJson.getJSONObject("data");
      List<NewsSummary> summaryList = createNewsList(data, channelId, pageNo);
      // Items whose type has no parser are skipped, so a page made only of unknown types ends as
      // ERROR_DATA_EMPTY rather than as an empty success.
      if (summaryList.isEmpty()) {
        emitter.onError(new ErrnoException(ErrnoException.ERROR_DATA_EMPTY, "data empty"));
        return;
      }
      emitter.onSuccess(summaryList);
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<NewsSummary>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onSuccess(List<NewsSummary> newsSummaryList) {
            callback.onSuccess(newsSummaryList);
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // ErrnoExceptions from the body keep their code; IO and JSON exceptions become
            // ERROR_UNKNOWN.
            if (e instanceof ErrnoException) {
              callback.onError((ErrnoException) e);
            } else {
              callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "unknown fail"));
            }
          }
        });
  }

  private List<NewsSummary> createNewsList(JSONObject data, int channelId, int pageNo) throws Exception {
    assureDataParserFactoryNotNull();
    List<NewsSummary> newsSummaries = new ArrayList<>();
    JSONArray result = data.getJSONArray("result");
    final int length = result.length();

    for (int i = 0; i < length; i++) {
      JSONObject jsonObject = result.getJSONObject(i);
      String type = jsonObject.getString("type");
      JSONObject data1 = jsonObject.getJSONObject("data");

      DataParser dataParser = dataParserFactory.createDataParser(type);

      if (dataParser != null) {
        // Each parser gets the channel's base URL and the page number, and the page number ends up
        // inside the item id used for the next-page request.
        newsSummaries.add(dataParser.parseData(data1, urlMap.get(channelId), channelId, pageNo));
      } else {
        Log.i(TAG, "createNewsList dataParser == null type: " + type);
      }
    }
    return newsSummaries;
  }

  @Override
  public void release() {
    // clear disposes running subscriptions but leaves the container usable, so this source can
    // still load after release.
    disposables.clear();
  }

  private Request createRequest(String url, int pageNo, int pageSize) {
    // Paging goes in the query string; page 1 of size 20, for example, appends
    // "?pageNo=1&pageSize=20". The request itself is a POST with an empty form body.
    url += "?pageNo=" + pageNo + "&pageSize=" + pageSize;

    FormBody formBody = new FormBody.Builder().build();

    return new Request.Builder().url(url).header("Accept", "*/*").post(formBody).build();
  }

  // 自定义新闻id，用于请求另一个页的时候
  private int getPageNo(String newsId) {
    if (TextUtils.isEmpty(newsId) || "0".equals(newsId)) {
      return 0;
    }

    if (!newsId.contains(NEWS_ID_PAGE_SPLIT_SYMBOL)) {
      // description: 不包含
      return 0;
    }

    // Example: "a1###2" splits into "a1" and "2", which gives page 3.
    String[] split = newsId.split(NEWS_ID_PAGE_SPLIT_SYMBOL);
    if (split.length < 1) {
      return 0;
    }

    // +1 表示是请求下一页
    int pageNo = Integer.parseInt(split[1]) + 1;
    return pageNo;
  }

  private void assureOkHttpClientNotNull() {
    if (httpClient == null) {
      synchronized (sLock) {
        // Checked again inside the lock so that two callers passing the first check build only one
        // client; the factory below follows the same pattern.
        if (httpClient == null) {
          httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        }
      }
    }
  }

  private void assureDataParserFactoryNotNull() {
    if (dataParserFactory == null) {
      synchronized (sLock) {
        if (dataParserFactory == null) {
          dataParserFactory = new DataParserFactory();
        }
      }
    }
  }
}
