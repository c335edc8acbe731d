package d.e.a;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Stand-in for Glide's RequestManagerRetriever and RequestManager (never named by the app): g(Fragment) = get(fragment),
 * l(File) = load(file). Loads run synchronously, so nothing is tied to the fragment's lifecycle.
 */
public class RequestManager {
    public RequestManager g(Fragment fragment) {
        return this;
    }

    public h<Drawable> l(File file) {
        return new h<>(file);
    }
}
