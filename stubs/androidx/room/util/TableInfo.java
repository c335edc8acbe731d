package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's TableInfo: read(db, table) reads a table's columns and
 * its CREATE INDEX indices; equal when those match (columns by name, type affinity, not-null and
 * primary key position). Foreign keys are not read: no table of this app has one.
 */
public record TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {

    public static TableInfo read(SupportSQLiteDatabase db, String table) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", table)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(4), c.getString(3), 2));
            }
        }
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", table)) {
            while (c.moveToNext()) {
                List<String> names = new ArrayList<>();
                try (Cursor ic = db.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", c.getString(0))) {
                    while (ic.moveToNext()) {
                        names.add(ic.getString(0));
                    }
                }
                indices.add(new Index(c.getString(0), c.getInt(1) != 0, names));
            }
        }
        return new TableInfo(table, columns, new HashSet<>(), indices);
    }

    /** TableInfo.Column, kept by SQLite type affinity. */
    public record Column(String name, String affinity, boolean notNull, int primaryKeyPosition) {
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            // The default value and createdFrom are dropped, so defaults never affect equality,
            // whereas androidx compares default values in some cases.
            this(name, affinity(type), notNull, primaryKeyPosition);
        }

        private static String affinity(String type) {
            String t = type == null ? "" : type.toUpperCase(java.util.Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            return t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB") ? "REAL" : "NUMERIC";
        }
    }

    /** TableInfo.ForeignKey; no entity here declares one. */
    public static final class ForeignKey {
    }

    /** TableInfo.Index. */
    public record Index(String name, boolean unique, List<String> columns) {
    }
}
