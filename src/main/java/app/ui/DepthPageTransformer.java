/*
 * ViewPager2 transformer that styles each page by its position relative to the current one, where
 * 0 is centered and negative values lie to the left. Pages up to two positions to the right
 * shrink, fade and are pulled left, so they seem to sit beneath the current page. Pages at or left
 * of center keep full size and fade as they leave, and any other position is reset.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");
        int pageWidth = page.getWidth();

        // Elevation falls with distance from center, so the centered page, at 0, draws above its
        // neighbours.
        page.setElevation(-Math.abs(position));

        if (0f < position && position <= 2)
        {
            // At position 0.5 the scale is 0.93 and alpha 0.5; at position 1 the scale is 0.86 and
            // alpha 0.
            float scaleFactor = 1f-0.14f*position;
            float alphaFactor = 1f-1f * position;

            Log.d("ANIMATION", "1");

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // This shift works against the page's own slide: a 1200 px page at position 0.5 moves
            // 500 px left.
            page.setTranslationX(-pageWidth/1.2f*position);
            page.setAlpha(alphaFactor);
        }
        else if (position <= 0)
        {
            // Left-side pages fade linearly: position -0.25 gives alpha 0.75, and -1 gives 0.
            float alphaFactor = position+1f;

            Log.d("ANIMATION", "0");

            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(alphaFactor);
        }
        else
        {
            // Reached for positions beyond 2 and for NaN, restoring full size, no offset and full
            // opacity.
            Log.d("ANIMATION", "else");

            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);

            page.setAlpha(1f);
        }
    }

    // The argument is not used.
    public DepthPageTransformer(int i) {
    }
}
