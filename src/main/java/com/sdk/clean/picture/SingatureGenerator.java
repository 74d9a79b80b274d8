/*
 * Builds a coarse hex signature of a picture: pixels at or above the mean packed color value
 * become 1 and the rest 0, then every four bits become one hex digit. getSingature loads the
 * bitmap through ImageUtils, runs these steps in order and recycles the bitmap afterwards.
 */
package com.sdk.clean.picture;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class SingatureGenerator {

    /**
     * 计算图片的大体轮廓签名：
     * 计算像素平均值，高于平均值的置为“1”，低于的置为“0”，再转成16进制字符串
     */
    public static String getSingature(String picPath) {
        // Returns the empty string for a missing path or an undecodable bitmap, and null when the
        // bit string length is not a multiple of 8.
        if (TextUtils.isEmpty(picPath)) {
            return "";
        }
        Bitmap bitmap = ImageUtils.getSingatureBitmap(picPath);
        if (bitmap == null) {
            return "";
        }
        String imageHash = "";
        try {
            //计算平均值
            int avg = getAvg(bitmap);
            //计算信号
            String binaryString = getBinary(bitmap, avg);

            String hex = binaryString2hexString(binaryString);
            imageHash = hex;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycles the bitmap even when a step throws, in which case the result stays the
            // empty string.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return imageHash;
    }

    //计算平均值，计算图中所有像素颜色值的平均值
    private static int getAvg(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int avg = 0;
        int[] pixels = new int[width * height];
        //获取每个像素的颜色值
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Sums the packed ARGB ints from getPixels in an int, not per-channel brightness.
        int sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            sum += pixels[i];
        }
        avg = sum / (pixels.length);
        return avg;
    }

    //计算Binary
    private static String getBinary(Bitmap bitmap, int avg) {
        StringBuilder sb = new StringBuilder();
        String binary = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        //获取每个像素的颜色值
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Compares the same packed values, appending one character per pixel in row-major
                // order.
                if (pixels[y * width + x] >= avg) {
                    pixels[y * width + x] = 1;
                } else {
                    pixels[y * width + x] = 0;
                }
                sb.append(pixels[y * width + x]);
            }
        }
        binary = sb.toString();
        return binary;
    }

    /**
     * 二进制转换为十六进制
     *
     * @param binString 二进制
     * @return 十六进制
     */
    private static String binaryString2hexString(String binString) {
        // Requires a whole number of bytes; otherwise null is returned and passed on by
        // getSingature.
        if (binString == null || binString.equals("") || binString.length() % 8 != 0)
            return null;
        StringBuilder tmp = new StringBuilder();
        int iTmp = 0;
        for (int i = 0; i < binString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                // Bits are weighted 8, 4, 2 and 1 from the left, so "1010" gives 10 and appends
                // "a".
                iTmp += Integer.parseInt(binString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }


}
