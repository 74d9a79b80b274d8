/*
 * Callbacks for when a dislike choice is selected or cancelled.
 */
package com.library.common.basead.nativeAd;

public interface IDislikeListener {
    void onSelected();
    void onCancel();
}
