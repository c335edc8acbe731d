package d.g.b.d.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for Material's LinearProgressIndicator under its shortened name: a horizontal determinate ProgressBar. */
public class b extends ProgressBar {
    public b(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
