/*
 * Thin static wrappers over the app-wide "config" SharedPreferences, fetched from App's context on
 * every call. Readers supply fixed defaults and writers commit synchronously. putObject and
 * getObject store any object by Java-serializing it and keeping the Base64 text as a string value.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mivelor.sid.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SPUtils {
    private static final String CONFIG_NAME = "config";

    public static SharedPreferences getSp() {
        return App.getContext().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取字符串类型
     */
    public static String getString(String key) {
        // A missing key returns an empty string, not null.
        return getSp().getString(key, "");
    }

    /**************************************** 根据键提取对应类型值 **********************************/

    public static Boolean getBoolean(String key, boolean value) {
        return getSp().getBoolean(key, value);
    }


    public static int getInt(String key) {
        // A missing key returns 0; getIntDef below returns 1 instead.
        return getSp().getInt(key, 0);
    }

    public static int getIntDef(String key) {
        return getSp().getInt(key, 1);
    }


    /**
     * 存储数据
     */
    public static void put(String key, Object object) {

        // Only String, Integer, Boolean and Long values are written; any other type, or null,
        // leaves the editor empty, so the commit changes nothing.
        SharedPreferences.Editor editor = getSp().edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }

        // commit writes on the calling thread and returns only after the write finishes.
        editor.commit();
    }

    /**************************************** 键移除，清空内容 *********************************/

    /**
     * 移除键的内容
     */
    public static void remove(String key) {
        SharedPreferences.Editor sp = getSp().edit();
        sp.remove(key);
        sp.commit();
    }


    public static void clear() {
        SharedPreferences.Editor editor = getSp().edit();
        // Removes every key in the config file, not only the keys written through put.
        editor.clear();
        editor.commit();
    }

    /**
     * 存储对象
     */
    public static void putObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // The object must be Serializable; otherwise writeObject throws an IOException that is
            // only printed, and nothing is stored under the key.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64.DEFAULT wraps the output with line breaks, which decode accepts when the
            // value is read back.
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = getSp().edit();
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据 key 和 传入具体指定类型获取对象
     */
    public static <T> T getObject(String key, Class<T> clasz) {
        // Returns null when the key is absent or when decoding fails; the cast to T is unchecked,
        // so a stored object of another type shows up as a ClassCastException in the caller.
        if (getSp().contains(key)) {
            String stringObject = getSp().getString(key, null);
            byte[] bytes = Base64.decode(stringObject, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static long getLong(String key) {
        // A missing key returns 0.
        return getSp().getLong(key, 0);
    }
}
