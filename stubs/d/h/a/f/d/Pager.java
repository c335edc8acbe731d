package d.h.a.f.d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

/** Stand-in for StfalconImageViewer's MultiTouchViewPager (never named by the app): h0 (isIdle) is false while a finger drags it. */
public class Pager extends ViewPager2 {
    public boolean h0 = true;
    private float downX;

    Pager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> downX = event.getX();
            case MotionEvent.ACTION_MOVE -> h0 &= Math.abs(event.getX() - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> h0 = true;
            default -> { }
        }
        return super.dispatchTouchEvent(event);
    }
}
