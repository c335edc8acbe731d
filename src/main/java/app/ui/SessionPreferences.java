/*
 * Opens one SharedPreferences and one Editor at construction and reuses that Editor for every
 * later write. saveDirectory writes through commit, while getDirectory falls back to a second key
 * when nothing has been saved.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes the "FenvevikSession" preferences file in private mode.
 */
public final class SessionPreferences {

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;


    public SessionPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("FenvevikSession", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs);
        this.editor = prefs.edit();
    }

    public final void saveDirectory(String directory) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNull(this.editor);
        // commit writes before it returns; the boolean result it gives back is not used here.
        editor.putString("directory_preference", directory).commit();
    }

    public final String getDirectory() {
        Intrinsics.checkNotNull(prefs);
        Intrinsics.checkNotNull(prefs);
        // If directory_preference is missing, the value under default_directory is returned, and
        // null if neither key is set.
        return this.prefs.getString("directory_preference", prefs.getString("default_directory", (String)null));
    }

    public final boolean isFirstTime() {
        Intrinsics.checkNotNull(this.prefs);
        // The flag defaults to true, and this class never writes is_user_first_time.
        return this.prefs.getBoolean("is_user_first_time", true);
    }
}
