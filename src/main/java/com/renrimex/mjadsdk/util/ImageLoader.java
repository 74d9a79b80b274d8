/*
 * Loads a remote image URL into an ImageView through Glide, optionally with rounded corners, using
 * one process-wide instance held in a static field. getInstance creates that instance on its first
 * call and keeps that caller's application context, so context arguments on later calls have no
 * effect. A load with a null view or an empty URL returns without doing anything. An exception
 * thrown while starting the Glide request is logged instead of being passed to the caller.
 */
package com.renrimex.mjadsdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private Context context;
    private static ImageLoader instance;

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }

        return instance;
    }

    private ImageLoader(Context context) {
        // Keeping the application context rather than the one passed in means the shared instance
        // never holds on to an Activity or other short-lived context.
        this.context = context.getApplicationContext();
    }

    public void loadImage(ImageView imageView, String url, int roundCorner, ImageCallback callback) {
        if (imageView == null) {
            return;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }
        RequestOptions options = new RequestOptions();
        // A radius of 0 adds no transform, so the image is shown without rounding; a value such as
        // 8 makes Glide's RoundedCorners round each corner by 8 pixels.
        if (roundCorner != 0) {
            options.transform(new RoundedCorners(roundCorner));
        }
        LogUtils.d("load image url " + url);
        try{
            Glide.with(context).load(url).apply(options).into(imageView);
        }catch (Exception e){
            LogUtils.w("load image url :  " + url + " , err: " + e.getMessage() );
        }

    }

    /**
     * Same as the four-argument form with a radius of 0, so no corner rounding is applied.
     */
    public void loadImage(ImageView imageView, String url, ImageCallback callback) {
        loadImage(imageView, url, 0, callback);
    }

    public interface ImageCallback {

    }
}
