package unnamed;

import android.view.MotionEvent;

import d.h.a.f.d.b;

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
                b target = (b) handler;
                // Each event sets target.y to the opposite of target.f().
                target.y = !target.f();
                return Boolean.FALSE;
            }
            throw null;
        }
        MotionEvent touchEvent = (MotionEvent) motionEvent;
        h.f(touchEvent, "it");
        b target = (b) handler;
        // The event reaches b.b only while target.r_3.h0 holds.
        if (target.r_3.h0) {
            b.b(target, touchEvent, target.z);
        }
        return Boolean.FALSE;
    }
}
