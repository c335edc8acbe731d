package com.stfalcon.imageviewer.viewer.view;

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

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

import unnamed.TouchEventLambda;

/**
 * Stand-in for StfalconImageViewer's ImageViewerView: a black pager of images (imagesPager) with the overlay view on
 * top. Single tap (TouchEventLambda kind 0) toggles the overlay, double tap (kind 1) zooms the page.
 */
public class ImageViewerView extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    public final MultiTouchViewPager imagesPager;
    public boolean wasDoubleTapped, isOverlayWasClicked;
    public Runnable onDismiss;
    private final GestureDetector gestures;
    private View overlay;
    private ImageView transitionImage;

    public ImageViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imagesPager = new MultiTouchViewPager(context);
        addView(imagesPager, MATCH, MATCH);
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
                View page = imagesPager.getChildAt(0);
                if (page != null) {
                    page.setPivotX(event.getX());
                    page.setPivotY(event.getY());
                    // The whole page view is scaled to 2.5 or back to 1 about the tap point, where
                    // the library zooms inside each page's PhotoView.
                    page.setScaleX(wasDoubleTapped ? 2.5f : 1f);
                    page.setScaleY(wasDoubleTapped ? 2.5f : 1f);
                }
                return true;
            }
        });
    }

    /**
     * The pages appear at once, with no open animation from transitionFrom as the library runs.
     */
    public <T> void open(List<T> images, int startPosition, ImageLoader<T> loader, OnImageChangeListener listener,
            ImageView transitionFrom, View overlayView) {
        imagesPager.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setLayoutParams(new LayoutParams(MATCH, MATCH));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                loader.loadImage((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        imagesPager.setCurrentItem(startPosition, false);
        imagesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                listener.onImageChange(position);
            }
        });
        overlay = overlayView;
        if (overlayView != null) {
            addView(overlayView, MATCH, MATCH);
        }
        updateTransitionImage(transitionFrom);
    }

    public boolean isScaled() {
        View page = imagesPager.getChildAt(0);
        return page != null && page.getScaleX() > 1f;
    }

    /** The thumbnail the viewer opened from stays hidden while the viewer shows it. */
    public void updateTransitionImage(ImageView image) {
        if (transitionImage != null) {
            transitionImage.setVisibility(VISIBLE);
        }
        transitionImage = image;
        if (image != null) {
            image.setVisibility(INVISIBLE);
        }
    }

    /**
     * Dismisses at once, where the library first animates the image back toward its transition
     * thumbnail.
     */
    public void close() {
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public void handleSingleTap(MotionEvent event, boolean isOverlayWasClicked) {
        if (overlay != null && !isOverlayWasClicked) {
            overlay.setVisibility(overlay.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    /**
     * No swipe-to-dismiss here: no gesture ever calls close(), unlike the library.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isOverlayWasClicked = overlay != null && overlay.getVisibility() == VISIBLE && overlay.dispatchTouchEvent(event);
        } else if (isOverlayWasClicked) {
            overlay.dispatchTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        if (!isOverlayWasClicked) {
            imagesPager.dispatchTouchEvent(event);
        }
        return true;
    }
}
