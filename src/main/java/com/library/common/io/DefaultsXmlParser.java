package com.library.common.io;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.library.common.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an XML resource of default values in the Firebase Remote Config format:
 * <pre>
 * &lt;defaultsMap&gt;
 *     &lt;entry&gt;&lt;key&gt;name&lt;/key&gt;&lt;value&gt;text&lt;/value&gt;&lt;/entry&gt;
 * &lt;/defaultsMap&gt;
 * </pre>
 */
public final class DefaultsXmlParser {

    private static final String TAG = "DefaultsXmlParser";
    private static final String XML_TAG_ENTRY = "entry";
    private static final String XML_TAG_KEY = "key";
    private static final String XML_TAG_VALUE = "value";

    private DefaultsXmlParser() {
    }

    /**
     * Return the entries of an XML resource as a map from key to value. Texts are kept as written,
     * untrimmed. An entry without a key or without a value text (an empty value included) is
     * skipped, and a later entry with the same key replaces the earlier one. Other elements are
     * ignored.
     *
     * @param context    a context whose resources hold the XML
     * @param resourceId the XML resource, e.g. R.xml.default_ad
     * @return the entries; when the resource is missing or malformed, the entries read before the
     * error (possibly none), and the error is logged
     */
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(resourceId);
            String currentTag = null;
            String key = null;
            String value = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    currentTag = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (XML_TAG_ENTRY.equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            LogUtils.eTag(TAG, "An entry in the defaults XML lacks a key or a value.");
                        }
                        key = null;
                        value = null;
                    }
                    currentTag = null;
                } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                    if (XML_TAG_KEY.equals(currentTag)) {
                        key = parser.getText();
                    } else if (XML_TAG_VALUE.equals(currentTag)) {
                        value = parser.getText();
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            LogUtils.eTag(TAG, "Could not read the defaults XML.", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return defaults;
    }
}
