/*
 * Appends Firebase UI's loader to Glide's registry, so Glide accepts a StorageReference as a model
 * and reads it as an InputStream. Only component registration is overridden, so everything else
 * keeps AppGlideModule's behaviour.
 */
package com.hp.mood.utility;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Lets Glide load a StorageReference (the images under "Images/" in storage).
 */
@GlideModule
public class MoodGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
