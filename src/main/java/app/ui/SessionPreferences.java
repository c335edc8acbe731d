package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import r.n.b.h;

/**
 * Reads and writes the "FenvevikSession" preferences file in private mode.
 */
public final class SessionPreferences {

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;


    public SessionPreferences(Context context) {
        h.e(context, "context");
        this.prefs = context.getSharedPreferences("FenvevikSession", Context.MODE_PRIVATE);
        h.c(prefs);
        this.editor = prefs.edit();
    }

    public final void saveDirectory(String DirPreferences) {
        h.e(DirPreferences, "DirPreferences");
        h.c(this.editor);
        // commit() writes synchronously; its boolean result is ignored here.
        editor.putString("directory_preference", DirPreferences).commit();
    }

    public final String getDirectory() {
        h.c(prefs);
        h.c(prefs);
        // Falls back to "default_directory", then to null when neither key is stored.
        return this.prefs.getString("directory_preference", prefs.getString("default_directory", (String)null));
    }

    public final boolean isFirstTime() {
        h.c(this.prefs);
        // Returns true until the key is stored.
        return this.prefs.getBoolean("is_user_first_time", true);
    }
}
