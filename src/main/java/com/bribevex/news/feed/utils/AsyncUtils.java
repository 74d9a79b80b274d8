/*
 * Runs a Runnable once, in the background, on RxJava's io scheduler by wrapping it in a Single
 * that is subscribed to without any handlers.
 */
package com.bribevex.news.feed.utils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class AsyncUtils {

    private AsyncUtils() {
    }

    public static void async(Runnable runnable) {
        io.reactivex.Single.create((SingleOnSubscribe<Object>) emitter -> {
            runnable.run();
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


}
