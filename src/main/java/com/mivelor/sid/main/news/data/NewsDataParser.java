/*
 * News-type parser built on getUniversalContent in BaseDataParse. It reads images from a plain
 * string array, uses a three-image layout rather than a grid for three or more images, and
 * supplies the news detail path template.
 */
package com.mivelor.sid.main.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.bean.NewsSummary;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDataParser extends BaseDataParse implements DataParser {


    private static final String NEWS_DETAIL_URL_SUFFIX_HOLDER = "/detail/{id}/news?from=list";

    @Nullable
    @Override
    public NewsSummary parseData(JSONObject data, String forwardUrl, int no, int categoryId)
            throws Exception {

        return getUniversalContent(data, forwardUrl, no, categoryId);
    }


    @Nullable
    @Override List<String> getImages(JSONObject data) {
        try {
            // Entries are plain strings prefixed with "https:". A missing "images" key throws
            // JSONException, which is caught here, and an empty array falls through, so both
            // return null.
            JSONArray images = data.getJSONArray("images");
            if (images != null && images.length() >= 1) {
                List<String> newSummaryImages = new ArrayList<>();
                for (int j = 0; j < images.length(); j++) {
                    newSummaryImages.add("https:" + images.getString(j));
                }

                return newSummaryImages;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



    @Override
    protected @NotNull String getStyle(List<String> images) {

        String style;
        // For example, 2 images give "ltext_rimg" and 4 give "ttext_b3imgs"; unlike the image
        // parser, there is no grid style here.
        if (images == null || images.isEmpty()) {
            style = "text";
        } else {
            if (images.size() < 3) {
                style = "ltext_rimg";
            } else {
                style = "ttext_b3imgs";
            }
        }
        return style;
    }


    @Override String getOpenUrl(JSONObject data, String forwardUrl) {
        return getUniversalOpenUrl(data, forwardUrl, NEWS_DETAIL_URL_SUFFIX_HOLDER);
    }

    @NonNull
    @Override String getClickAction() {
        return "h5";
    }
}
