package com.bumptech.glide.load.resource.bitmap;

/** Stand-in for Glide's DownsampleStrategy (never named by the app); CENTER_OUTSIDE is the one centerCrop() uses. */
public class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
