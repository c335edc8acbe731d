/*
 * Touch callback for an image viewer: kind 0 forwards a single tap to the viewer while its pager
 * is idle, and kind 1 records on each event whether the image was unscaled. Both kinds return
 * false, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.MotionEvent;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TouchEventLambda extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {

    public final int kind;
    public final Object handler;

    public TouchEventLambda(int kind, Object handler) {
        super(1);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Boolean invoke(MotionEvent touchEvent) {
        if (kind != 0) {
            if (kind == 1) {
                // A null event throws here before any viewer state changes.
                Intrinsics.checkParameterIsNotNull(touchEvent, "it");
                ImageViewerView target = (ImageViewerView) handler;
                // Each event sets target.wasDoubleTapped to the opposite of target.isScaled().
                target.wasDoubleTapped = !target.isScaled();
                return Boolean.FALSE;
            }
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(touchEvent, "it");
        ImageViewerView target = (ImageViewerView) handler;
        // The event reaches handleSingleTap only while target.imagesPager.isIdle holds.
        if (target.imagesPager.isIdle) {
            // isOverlayWasClicked is passed through unchanged; this callback does not reset it.
            target.handleSingleTap(touchEvent, target.isOverlayWasClicked);
        }
        return Boolean.FALSE;
    }
}
