package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ViewPager2: shows the bound page of the current item; a horizontal swipe or fling turns the page. */
public class ViewPager2 extends FrameLayout {
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Runnable onChanged = this::rebuild;
    private final GestureDetector gestures;
    private RecyclerView.Adapter adapter;
    private PageTransformer transformer;
    private int current;
    private int selected = -1;
    private float downX;
    private float flingX;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                flingX = Math.abs(velocityX) > Math.abs(velocityY) ? velocityX : 0;
                return true;
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = RecyclerView.moveObserver(this.adapter, adapter, onChanged);
        selected = -1;
        rebuild();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page changes at once, whereas androidx animates when it is
     * true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item != selected) {
            current = item;
            rebuild();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        if (transformer != null && getChildCount() > 0) {
            transformer.transformPage(getChildAt(0), 0f);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = count();
        current = Math.max(0, Math.min(current, count - 1));
        if (count == 0) {
            selected = -1;
            return;
        }
        View page = adapter.createBound(this, current).itemView;
        addView(page);
        if (transformer != null) {
            // Only the shown page is transformed, always at 0. androidx calls the transformer for
            // each visible page as scrolling moves it.
            transformer.transformPage(page, 0f);
        }
        int position = current;
        if (selected != position) {
            selected = position;
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                // onPageScrolled and onPageScrollStateChanged are never called here, whereas
                // androidx reports them while a page moves.
                callback.onPageSelected(position);
            }
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            flingX = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float direction = Math.abs(dx) > getWidth() / 4f ? dx : flingX;
            int next = current + (direction < 0 ? 1 : direction > 0 ? -1 : 0);
            if (next != current && next >= 0 && next < count()) {
                setCurrentItem(next);
            }
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    /** Stand-in for ViewPager2.PageTransformer. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** Stand-in for OnPageChangeCallback. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }
}
