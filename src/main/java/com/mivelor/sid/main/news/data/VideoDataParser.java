/*
 * Video-type parser built on getUniversalContent in BaseDataParse. It takes a single thumbnail as
 * the image list, always reports the "video" style and supplies the video detail path template.
 */
package com.mivelor.sid.main.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.bean.NewsSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDataParser extends BaseDataParse implements DataParser {

    private static final String TAG = "VideoDataParser";
    private static final String VIDEO_DETAIL_URL_SUFFIX_HOLDER = "/detail/{id}/video?from=list";

    @Nullable
    @Override
    public NewsSummary parseData(JSONObject data, String forwardUrl, int no, int categoryId)
            throws Exception {

        return getUniversalContent(data, forwardUrl, no, categoryId);

    }


    @Nullable
    @Override
    List<String> getImages(JSONObject data) {
        try {

            // A missing "thumbUrl" throws JSONException and the method returns null; otherwise the
            // list holds exactly one "https:"-prefixed URL.
            String image = data.getString("thumbUrl");
            List<String> newSummaryImages = new ArrayList<>();

            newSummaryImages.add("https:" + image);

            return newSummaryImages;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override String getOpenUrl(JSONObject data, String forwardUrl) {
        return getUniversalOpenUrl(data, forwardUrl, VIDEO_DETAIL_URL_SUFFIX_HOLDER);
    }

    @NonNull
    @Override String getClickAction() {
        return "h5";
    }

    @NonNull
    @Override String getStyle(List<String> images) {
        // The style ignores images, so a video without a thumbnail still gets "video".
        return "video";
    }
}
