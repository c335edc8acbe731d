package unnamed;

import android.view.MotionEvent;

import d.h.a.f.d.b;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r.n.b.h;

/**
 * Both kinds return false for every event, and any other kind throws.
 */
public final class TouchEventLambda extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {

    public final int kind;
    public final Object handler;

    public TouchEventLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.handler = obj;
    }

    @Override
    public final Boolean invoke(MotionEvent touchEvent) {
        int i = kind;
        if (i != 0) {
            if (i == 1) {
                h.f(touchEvent, "it");
                b target = (b) handler;
                // Each event sets target.y to the opposite of target.f().
                target.y = !target.f();
                return Boolean.FALSE;
            }
            throw null;
        }
        h.f(touchEvent, "it");
        b target = (b) handler;
        // The event reaches b.b only while target.r_3.h0 holds.
        if (target.r_3.h0) {
            b.b(target, touchEvent, target.z);
        }
        return Boolean.FALSE;
    }
}
