/*
 * Converts a list of strings to and from Gson's JSON array text, so a list can be stored in a
 * single TEXT column.
 */
package com.bribevex.news.feed.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListCovertType {

    @TypeConverter
    public List<String> stringToList(String str) {
        // The anonymous TypeToken keeps the List<String> element type that erasure would otherwise
        // drop.
        Type type = new TypeToken<List<String>>(){}.getType();
        return new Gson().fromJson(str,type);
    }

    @TypeConverter
    public String listToString(List<String> str){
        return new Gson().toJson(str);
    }
}
