package d.h.a.f.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import unnamed.TouchEventLambda;

/**
 * Stand-in for StfalconImageViewer's ImageViewerView under its shortened name: a black pager of images (r_3) with the
 * overlay view on top. Single tap (TouchEventLambda kind 0) toggles the overlay, double tap (kind 1) zooms the page.
 * y = isDoubleTapped, z = isOverlayWasClicked, f() = isScaled, h(view) = updateTransitionImage, d() = close.
 */
public class b extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    public final Pager r_3;
    public boolean y, z;
    Dialog dialog;
    private final GestureDetector gestures;
    private View overlay;
    private ImageView transitionImage;

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        r_3 = new Pager(context);
        addView(r_3, MATCH, MATCH);
        TouchEventLambda singleTap = new TouchEventLambda(0, this);
        TouchEventLambda doubleTap = new TouchEventLambda(1, this);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return singleTap.invoke(event);
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                doubleTap.invoke(event);
                View page = r_3.getChildAt(0);
                if (page != null) {
                    page.setPivotX(event.getX());
                    page.setPivotY(event.getY());
                    page.setScaleX(y ? 2.5f : 1f);
                    page.setScaleY(y ? 2.5f : 1f);
                }
                return true;
            }
        });
    }

    public <T> void open(List<T> images, int startPosition, d.h.a.e.a<T> loader, d.h.a.d.a listener, ImageView transitionFrom,
            View overlayView) {
        r_3.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setLayoutParams(new LayoutParams(MATCH, MATCH));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                loader.a((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        r_3.setCurrentItem(startPosition, false);
        r_3.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                listener.a(position);
            }
        });
        overlay = overlayView;
        if (overlayView != null) {
            addView(overlayView, MATCH, MATCH);
        }
        h(transitionFrom);
    }

    public boolean f() {
        View page = r_3.getChildAt(0);
        return page != null && page.getScaleX() > 1f;
    }

    /** The thumbnail the viewer opened from stays hidden while the viewer shows it. */
    public void h(ImageView image) {
        if (transitionImage != null) {
            transitionImage.setVisibility(VISIBLE);
        }
        transitionImage = image;
        if (image != null) {
            image.setVisibility(INVISIBLE);
        }
    }

    public void d() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void b(b view, MotionEvent event, boolean overlayWasClicked) {
        View overlay = view.overlay;
        if (overlay != null && !overlayWasClicked) {
            overlay.setVisibility(overlay.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            z = overlay != null && overlay.getVisibility() == VISIBLE && overlay.dispatchTouchEvent(event);
        } else if (z) {
            overlay.dispatchTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        if (!z) {
            r_3.dispatchTouchEvent(event);
        }
        return true;
    }
}
