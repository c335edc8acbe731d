package d.e.a.q.j;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/** Stand-in for Glide's DrawableCrossFadeFactory under its shortened name: fades the new image in over the previous one. */
public class a {
    private final int duration;
    private final boolean crossFade;

    public a(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    public Drawable transition(Drawable previous, Drawable next) {
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {previous != null ? previous : new ColorDrawable(0), next});
        fade.setCrossFadeEnabled(crossFade);
        fade.startTransition(duration);
        return fade;
    }
}
