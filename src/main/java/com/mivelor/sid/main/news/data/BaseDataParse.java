/*
 * Base for the per-type JSON parsers. getUniversalContent fills a NewsSummary from one feed item's
 * shared fields and asks the subclass for the click action, images, style and open URL. The image
 * list is fetched once and passed to getStyle. The id and title keys throw if absent; the other
 * text fields fall back to empty strings.
 */
package com.mivelor.sid.main.news.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.bean.NewsSummary;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDataParse {

  /**
   * 新闻ID用请求的页码来衍生，这个是分割标识
   */
  private static final String NEWS_ID_PAGE_SPLIT_SYMBOL = "###";
  private static final int TAG_MAX_LENGTH = 6;

  NewsSummary getUniversalContent(JSONObject jsonObject, String baseUrl,
                                  int channelId, int pageNo) throws Exception {
    NewsSummary summary = new NewsSummary();

    // The page number rides along in the id, e.g. id "a1" on page 2 becomes "a1###2".
    summary.setNewsId(jsonObject.getString("id") + NEWS_ID_PAGE_SPLIT_SYMBOL + pageNo);
    summary.setTitle(jsonObject.getString("title"));
    summary.setSource(jsonObject.optString("source"));
    summary.setSummary(jsonObject.optString("brief"));
    summary.setTags(getTag(jsonObject));
    summary.setAuthor(jsonObject.optString("author"));
    summary.setCategoryId(channelId);
    summary.setTime(jsonObject.optString("updateTime"));

    summary.setClickAction(getClickAction());

    List<String> summaryImages = getImages(jsonObject);
    summary.setSummaryImages(summaryImages);
    summary.setStyle(getStyle(summaryImages));
    summary.setOpenUrl(getOpenUrl(jsonObject, baseUrl));

    return summary;
  }

  /**
   * Keeps tags shorter than 6 characters, e.g. "ab". A longer comma list keeps its first two
   * entries, e.g. "abc,defg,hi" becomes "abc,defg". Other text is cut to 6 characters, e.g.
   * "abcdefgh" becomes "abcdef". A missing key gives an empty string.
   */
  private String getTag(JSONObject jsonObject) {
    try {
      JSONObject strategyInfo = jsonObject.getJSONObject("strategyInfo");
      String tags = strategyInfo.getString("tags");
      if (TextUtils.isEmpty(tags)) {
        return "";
      }
      if (tags.length() < TAG_MAX_LENGTH) {
        return tags;
      } else {
        if (tags.contains(",")) {
          String[] split = tags.split(",");
          if (split.length > 1) {
            return split[0] + "," + split[1];
          }
        }
        return tags.substring(0, TAG_MAX_LENGTH);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }

  String getUniversalOpenUrl(JSONObject jsonObject, String baseUrl, String openUrl) {
    try {
      String id = jsonObject.getString("id");
      if (TextUtils.isEmpty(baseUrl)) {
        return "";
      }
      return baseUrl + openUrl.replace("{id}", id);
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
  }

  @Nullable
  abstract List<String> getImages(JSONObject jsonObject);

  @NonNull
  abstract String getClickAction();

  abstract String getOpenUrl(JSONObject jsonObject, String baseUrl);

  @NonNull
  abstract String getStyle(List<String> images);

}
