/*
 * Has no delayed show() or hide(). The real bar waits before appearing and then stays up for a
 * minimum time.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for ContentLoadingProgressBar: a plain ProgressBar. */
public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
