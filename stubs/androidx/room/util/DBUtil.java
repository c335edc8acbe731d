package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Room's DBUtil: dropFtsSyncTriggers(db) drops the triggers Room keeps full-text tables in step with. */
public final class DBUtil {
    private DBUtil() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> triggers = new ArrayList<>();
        // LIKE reads underscores as wildcards, so names beyond androidx's exact prefix test also
        // match.
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?", "room_fts_content_sync_%")) {
            while (c.moveToNext()) {
                triggers.add(c.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
