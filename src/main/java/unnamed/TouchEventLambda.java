package unnamed;

import android.view.MotionEvent;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import r.n.a.l;
import r.n.b.h;
import r.n.b.i;

/**
 * Both kinds return false for every event, and any other kind throws.
 */
public final class TouchEventLambda extends i implements l<MotionEvent, Boolean> {

    public final int kind;
    public final Object handler;

    public TouchEventLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.handler = obj;
    }

    @Override
    public final Boolean d(Object motionEvent) {
        int i = kind;
        if (i != 0) {
            if (i == 1) {
                MotionEvent touchEvent = (MotionEvent) motionEvent;
                h.f(touchEvent, "it");
                ImageViewerView target = (ImageViewerView) handler;
                // Each event sets target.wasDoubleTapped to the opposite of target.isScaled().
                target.wasDoubleTapped = !target.isScaled();
                return Boolean.FALSE;
            }
            throw null;
        }
        MotionEvent touchEvent = (MotionEvent) motionEvent;
        h.f(touchEvent, "it");
        ImageViewerView target = (ImageViewerView) handler;
        // The event reaches handleSingleTap only while target.imagesPager.isIdle holds.
        if (target.imagesPager.isIdle) {
            target.handleSingleTap(touchEvent, target.isOverlayWasClicked);
        }
        return Boolean.FALSE;
    }
}
