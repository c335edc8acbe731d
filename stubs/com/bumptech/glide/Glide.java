package com.bumptech.glide;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Stand-in for Glide (the entry point): with(view) and with(fragment) give a RequestManager. */
public class Glide {
    public static RequestManager with(View view) {
        // A new manager on every call, where Glide returns the one it keeps for the view's
        // fragment or activity.
        return new RequestManager();
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager();
    }
}
