package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Stand-in for Glide's RequestManager (never named by the app): load(file) starts a request. Loads run
 * synchronously, so nothing is tied to a fragment's lifecycle.
 */
public class RequestManager {
    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<>(file);
    }
}
