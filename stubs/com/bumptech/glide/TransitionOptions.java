package com.bumptech.glide;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** Stand-in for Glide's TransitionOptions: transition(factory) sets the transition used when the image arrives. */
public class TransitionOptions {
    DrawableCrossFadeFactory transitionFactory;

    /**
     * Accepts only a DrawableCrossFadeFactory, where Glide's TransitionOptions takes any
     * transition factory.
     */
    public TransitionOptions transition(DrawableCrossFadeFactory transitionFactory) {
        this.transitionFactory = transitionFactory;
        return this;
    }
}
