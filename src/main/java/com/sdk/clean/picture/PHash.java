package com.sdk.clean.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Perceptual hash of a picture: the signs of the 8x8 lowest frequencies of the 32x32 grey
 * picture's cosine transform against their mean, 64 values of 0 or 1 (one digit each, as
 * SimilarPicsManager caches them), and the picture's sharpness.
 */
public class PHash {

    private static final int SIZE = 32;
    private static final int LOW = 8;
    /**
     * Pictures are decoded with their shorter side at least this long.
     */
    private static final int THUMB = 128;
    private static final double[][] COS = new double[LOW][SIZE];

    static {
        for (int u = 0; u < LOW; u++) {
            for (int x = 0; x < SIZE; x++) {
                COS[u][x] = Math.cos((2 * x + 1) * u * Math.PI / (2 * SIZE));
            }
        }
    }

    /**
     * The picture decoded at a power-of-two reduction, or null when it cannot be read or decoded.
     */
    public Bitmap decodeThumbBitmapForFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int shorter = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (shorter / (sample * 2) >= THUMB) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The picture scaled to 32x32; the given bitmap is recycled.
     */
    public Bitmap compressBitmap(Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, SIZE, SIZE, true);
        if (small != bitmap) {
            bitmap.recycle();
        }
        return small;
    }

    /**
     * The hash of a 32x32 bitmap (compressBitmap): 1 where a low frequency is above the mean of
     * the 63 others than the constant term, else 0.
     */
    public int[] getGrayArray(Bitmap bitmap) {
        double[][] gray = gray(bitmap);
        double[][] rows = new double[SIZE][LOW];
        for (int x = 0; x < SIZE; x++) {
            for (int v = 0; v < LOW; v++) {
                double sum = 0;
                for (int y = 0; y < SIZE; y++) {
                    sum += gray[x][y] * COS[v][y];
                }
                rows[x][v] = sum;
            }
        }
        double[] dct = new double[LOW * LOW];
        double total = 0;
        for (int u = 0; u < LOW; u++) {
            for (int v = 0; v < LOW; v++) {
                double sum = 0;
                for (int x = 0; x < SIZE; x++) {
                    sum += COS[u][x] * rows[x][v];
                }
                dct[u * LOW + v] = sum;
                total += sum;
            }
        }
        double mean = (total - dct[0]) / (dct.length - 1);
        int[] hash = new int[dct.length];
        for (int i = 0; i < dct.length; i++) {
            hash[i] = dct[i] > mean ? 1 : 0;
        }
        return hash;
    }

    /**
     * Sharpness of a 32x32 bitmap: the variance of its grey Laplacian (a blurred picture has
     * less).
     */
    public double getDefinition(Bitmap bitmap) {
        double[][] gray = gray(bitmap);
        int n = (SIZE - 2) * (SIZE - 2);
        double sum = 0;
        double squares = 0;
        for (int x = 1; x < SIZE - 1; x++) {
            for (int y = 1; y < SIZE - 1; y++) {
                double laplacian = gray[x - 1][y] + gray[x + 1][y] + gray[x][y - 1] + gray[x][y + 1] - 4 * gray[x][y];
                sum += laplacian;
                squares += laplacian * laplacian;
            }
        }
        double mean = sum / n;
        return squares / n - mean * mean;
    }

    /**
     * Similar when the hashes differ in at most 8 of 64 places, or 12 for pictures taken at most
     * 10 s apart (a burst of one scene). timeDiff is in ms, of either sign.
     */
    public boolean isSimilar(int[] hash1, int[] hash2, long timeDiff) {
        int limit = Math.abs(timeDiff) <= 10_000 ? 12 : 8;
        int distance = 0;
        for (int i = 0; i < hash1.length; i++) {
            if (hash1[i] != hash2[i]) {
                distance++;
            }
        }
        return distance <= limit;
    }

    private static double[][] gray(Bitmap bitmap) {
        int[] pixels = new int[SIZE * SIZE];
        bitmap.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        double[][] gray = new double[SIZE][SIZE];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            gray[i / SIZE][i % SIZE] = 0.299 * ((p >> 16) & 0xFF) + 0.587 * ((p >> 8) & 0xFF) + 0.114 * (p & 0xFF);
        }
        return gray;
    }
}
