/*
 * Lists storage volume paths by calling the hidden StorageManager.getVolumeList through reflection
 * and reading each returned volume object with reflected getters. getSystemVolumes keeps only
 * mounted volumes and returns an empty or partial list on failure, while getStorageData returns
 * every path or null.
 */
package com.sdk.clean.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.sdk.clean.CleanSdk;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorgeUtils {
    /**
     * Uses the context passed in, not the shared SDK context, and fills the list in volume order.
     */
    public static List<String> getSystemVolumes(Context mContext) {
        List<String> volumes = new ArrayList<>(10);
        StorageManager sm = (StorageManager) mContext
                .getSystemService(Context.STORAGE_SERVICE);
        try {
            Method method = StorageManager.class.getMethod("getVolumeList");
            Object[] storageVolumeObjectList = (Object[]) method.invoke(sm);
            Method method_getState = null;
            try {
                // Methods are looked up on the first element's class, so an empty array throws
                // here and the outer catch returns the still-empty list.
                method_getState = storageVolumeObjectList[0]
                        .getClass().getMethod("getState");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            Method method_getPath = storageVolumeObjectList[0].getClass().getMethod(
                    "getPath");
            for (Object obj : storageVolumeObjectList) {
                // Without a getState method every volume counts as mounted
                boolean isMounted = true;
                if (method_getState != null) {
                    Object storageState = method_getState.invoke(obj);
                    // Compares the state string with MEDIA_MOUNTED, so read-only or unmounted
                    // volumes are left out.
                    isMounted = storageState.equals(Environment.MEDIA_MOUNTED);
                }

                if (isMounted) {
                    String internalStoragePath = (String) method_getPath
                            .invoke(obj);
                    volumes.add(internalStoragePath);
                }
            }
        } catch (Exception e) {
        }
        // A reflection failure partway through still returns the paths collected before it.
        return volumes;
    }

    private List<String> getStorageData() {
        StorageManager mStorageManager = (StorageManager) CleanSdk.mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            // Resolves the getters on the StorageVolume class by name, so they apply to every
            // element whatever the array's runtime type.
            Class<?> c = Class.forName("android.os.storage.StorageVolume");
            Method getPath = c.getMethod("getPath");
            Method isRemovable = c.getMethod("isRemovable");
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    c.getMethod("getState");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
            Object result = getVolumeList.invoke(mStorageManager);
            // Array.getLength and Array.get read the result without casting it to Object[].
            final int length = Array.getLength(result);
            List<String> data = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                Object storageValue = Array.get(result, i);
                String path = (String) getPath.invoke(storageValue);
                final boolean removable = (Boolean) isRemovable.invoke(storageValue);

                data.add(path);
            }
            return data;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception; unlike getSystemVolumes, failure here yields null
        // instead of a list.
        return null;
    }

}
