package d.h.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** Stand-in for StfalconImageViewer under its shortened name: c = the full-screen viewer dialog; show() opens it. */
public class b<T> {
    public final d.h.a.f.d.ImageViewerDialog c;

    public b(Context context, List<T> images, d.h.a.e.a<T> loader, d.h.a.d.a changeListener, int startPosition,
            ImageView transitionFrom, View overlayView) {
        d.h.a.f.d.b view = new d.h.a.f.d.b(context, null);
        view.open(images, startPosition, loader, changeListener, transitionFrom, overlayView);
        c = new d.h.a.f.d.ImageViewerDialog(context, view);
    }

    public void show() {
        c.show();
    }
}
