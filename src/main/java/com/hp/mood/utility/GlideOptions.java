package com.hp.mood.utility;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores (what Glide's annotation processor would generate).
 */
public class GlideOptions extends RequestOptions {

    @NonNull
    @Override
    public GlideOptions apply(@NonNull RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }
}
