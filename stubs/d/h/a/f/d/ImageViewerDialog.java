package d.h.a.f.d;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for StfalconImageViewer's ImageViewerDialog (never named by the app): a full-screen dialog showing the viewer view b. */
public class ImageViewerDialog extends Dialog {
    public final b b;

    public ImageViewerDialog(Context context, b view) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        b = view;
        view.dialog = this;
        setContentView(view);
    }

    @Override
    protected void onStop() {
        b.h(null);
    }
}
