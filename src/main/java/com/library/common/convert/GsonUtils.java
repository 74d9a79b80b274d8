package com.library.common.convert;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON conversion through one shared Gson with the default settings.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * Serialize an object to JSON.
     *
     * @param object the object, may be null ("null")
     * @return the JSON text
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Deserialize JSON to an object of a class.
     *
     * @param json the JSON text
     * @param type the class
     * @return the object, or null when the text is null, empty or not valid JSON for the class
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
