package com.mivelor.sid;

import com.bumptech.glide.annotation.GlideModule;

/**
 * The app's Glide module, from which Glide's processor makes GlideApp (its generated API).
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
