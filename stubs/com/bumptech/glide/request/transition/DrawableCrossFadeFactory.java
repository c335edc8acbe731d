package com.bumptech.glide.request.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/** Stand-in for Glide's DrawableCrossFadeFactory: fades the new image in over the previous one; made by its Builder. */
public class DrawableCrossFadeFactory {
    private final int duration;
    private final boolean crossFade;

    protected DrawableCrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    /**
     * Always fades, while Glide's factory gives no transition for loads served from the memory
     * cache.
     */
    public Drawable transition(Drawable previous, Drawable next) {
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {previous != null ? previous : new ColorDrawable(0), next});
        fade.setCrossFadeEnabled(crossFade);
        fade.startTransition(duration);
        return fade;
    }

    /** Builder(durationMillis).setCrossFadeEnabled(enabled).build(); cross-fade is off unless enabled. */
    public static class Builder {
        private final int durationMillis;
        private boolean isCrossFadeEnabled;

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.isCrossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(durationMillis, isCrossFadeEnabled);
        }
    }
}
