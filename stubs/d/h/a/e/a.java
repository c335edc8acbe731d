package d.h.a.e;

import android.widget.ImageView;

/** Stand-in for StfalconImageViewer's ImageLoader under its shortened name: a(view, image) loads image into view. */
public interface a<T> {
    void a(ImageView imageView, T image);
}
