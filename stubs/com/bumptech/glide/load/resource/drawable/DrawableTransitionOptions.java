package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.TransitionOptions;

/** Stand-in for Glide's DrawableTransitionOptions. */
public class DrawableTransitionOptions extends TransitionOptions {
}
