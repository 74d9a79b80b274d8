/*
 * Maps a content type string to a parser. The news, video or image parser is created on first
 * request and reused afterwards from dataParserMap.
 */
package com.mivelor.sid.main.news.data;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public class DataParserFactory {
    public static final String TYPE_DATA_NEWS = "news";
    public static final String TYPE_DATA_IMAGE = "image";
    public static final String TYPE_DATA_VIDEO = "video";

    private Map<String, DataParser> dataParserMap = new ArrayMap<>();

    @Nullable
    public DataParser createDataParser(String type) {

        DataParser dataParser = dataParserMap.get(type);
        if (dataParser != null) {
            return dataParser;

        }
        // Unknown types leave dataParser null, so nothing is cached and null is returned; a null
        // type throws NullPointerException at this switch.
        switch (type) {
            case TYPE_DATA_NEWS:
                dataParser = new NewsDataParser();
                break;
            case TYPE_DATA_VIDEO:
                dataParser = new VideoDataParser();
                break;
            case TYPE_DATA_IMAGE:
                dataParser = new ImageDataParser();
                break;
        }

        if (dataParser != null) {

            dataParserMap.put(type, dataParser);
        }
        return dataParser;

    }
}
