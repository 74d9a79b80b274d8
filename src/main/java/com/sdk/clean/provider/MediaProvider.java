package com.sdk.clean.provider;

import androidx.core.content.FileProvider;

/**
 * Shares the app's pictures with a viewer (ImageUtils.openImage), authority
 * "&lt;package&gt;.mediaprovider"; a provider class of its own so that it does not clash with
 * another FileProvider of the app.
 */
public class MediaProvider extends FileProvider {
}
