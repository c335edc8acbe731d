package com.bumptech.glide.load.engine;

/** Stand-in for Glide's DiskCacheStrategy; ALL is the only one used. */
public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
