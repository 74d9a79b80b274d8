package com.library.common.io;

import com.library.common.ToolKit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the assets of the application from ToolKit.getApp().
 */
public final class AssetsUtils {

    private AssetsUtils() {
    }

    /**
     * Return the whole content of an asset as UTF-8 text.
     *
     * @param assetName the path of the asset inside assets/, e.g. "channels.json"
     * @return the text
     * @throws IOException when the asset is missing or cannot be read
     */
    public static String getContext(String assetName) throws IOException {
        try (InputStream in = ToolKit.getApp().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        }
    }
}
