/*
 * Image-type parser: parseData delegates to getUniversalContent in BaseDataParse, and this class
 * overrides the image, style, detail URL and click-action hooks with image-specific versions.
 */
package com.mivelor.sid.main.news.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.bean.NewsSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageDataParser extends BaseDataParse implements DataParser {

    private static final String IMAGE_DETAIL_URL_SUFFIX_HOLDER = "/detail/{id}/image?from=list";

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
            // Each entry is an object whose "imageUrl" gets an "https:" prefix, so a
            // scheme-relative value gains an explicit scheme. A missing key throws JSONException,
            // which is caught and yields null, and an empty array also yields null.
            JSONArray images = data.getJSONArray("smallImageList");
            if (images == null || images.length() < 1) {
                return null;
            }
            List<String> newSummaryImages = new ArrayList<>();
            for (int j = 0; j < images.length(); j++) {
                newSummaryImages.add("https:" + images.getJSONObject(j).getString("imageUrl"));
            }

            return newSummaryImages;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @NonNull
    @Override String getStyle(List<String> images) {
        // One or two images give "ltext_rimg", three or more give "grid" and none gives "text".
        String style;
        if (images == null || images.isEmpty()) {
            style = "text";
        } else {
            if (images.size() < 3) {
                style = "ltext_rimg";
            } else {
                style = "grid";
            }
        }
        return style;
    }

    @Override String getOpenUrl(JSONObject data, String forwardUrl) {
        // Passes the image detail path template with its "{id}" placeholder.
        return getUniversalOpenUrl(data, forwardUrl, IMAGE_DETAIL_URL_SUFFIX_HOLDER);
    }

    @NonNull
    @Override String getClickAction() {
        return "h5";
    }
}
