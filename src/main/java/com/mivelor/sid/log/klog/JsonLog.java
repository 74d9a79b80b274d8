/*
 * Reformats a JSON object or array string with a four-space indent and writes it to the debug log
 * as one call per line. The output sits between two frame lines, with a header line first.
 */
package com.mivelor.sid.log.klog;

import android.util.Log;

import com.mivelor.sid.log.LogUtil;
import com.mivelor.sid.log.LogUtilHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class JsonLog {

    public static void printJson(String tag, String msg, String headString) {

        String message;

        // msg must be non-null. Text starting with neither "{" nor "[", or text that fails to
        // parse, is logged unchanged.
        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        LogUtilHelper.printLine(tag, true);
        // The header is joined first so that it becomes the first framed line. Splitting
        // afterwards lets each line get its own border prefix.
        message = headString + LogUtil.LINE_SEPARATOR + message;
        String[] lines = message.split(LogUtil.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        LogUtilHelper.printLine(tag, false);
    }
}
