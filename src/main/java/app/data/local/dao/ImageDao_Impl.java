/*
 * Hand-written SQL for images, tags and the link table between them, run on a Room database. Every
 * read builds its rows through read(), which maps cursor columns by position. Observable reads
 * hand a query supplier and the tables it depends on to live(). Writes go through write() and name
 * the tables they touched, so live queries over those tables run again. in() builds the
 * placeholder lists that exec() binds.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomTrackingLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.dao.ImageDao;
import app.model.ImageModel;
import app.model.ImageTagCrossRef;
import app.model.ImageWithTags;
import app.model.TagModel;
import app.model.TagWithImages;

/**
 * ImageDao on the Room database: every call runs on the calling thread and ignores its
 * continuation; writes run in one transaction and then tell the tracker which tables changed.
 */
public final class ImageDao_Impl implements ImageDao {
    private static final String IMAGE = "ImageModel";
    private static final String TAG = "TagModel";
    private static final String REF = "ImageTagCrossRef";
    /**
     * Column order here fixes the cursor indexes used in images(): path 0, text 1, creationTime 2,
     * hasTag 3, first200 4; callers append a WHERE, JOIN or ORDER BY to it.
     */
    private static final String IMAGES = "SELECT i.path, i.text, i.creationTime, i.hasTag, i.first200 FROM ImageModel i";
    private static final String TAGS = "SELECT t.tag_id, t.tagName FROM TagModel t";
    /**
     * The paths of the 200 rows with the greatest creationTime; with 250 rows, 50 paths are left
     * out.
     */
    private static final String NEWEST_200 = " (SELECT path FROM ImageModel ORDER BY creationTime DESC LIMIT 200)";

    private final RoomDatabase database;

    public ImageDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public LiveData<List<ImageModel>> getImagesSortedByDate() {
        return live(() -> images(" ORDER BY i.creationTime DESC"), IMAGE);
    }

    @Override
    public LiveData<List<ImageWithTags>> getImagesWithTags(String imagePath) {
        // Each matched image gets a second query for the tags linked to its path; the result
        // depends on all three tables, so all three are watched.
        return live(() -> images(" WHERE i.path = ?", imagePath).stream()
                .map(i -> new ImageWithTags(i, tags(" JOIN ImageTagCrossRef r ON r.tagName = t.tagName WHERE r.path = ?", i.path)))
                .toList(), IMAGE, TAG, REF);
    }

    @Override
    public Object insertImages(List<ImageModel> images, Continuation<? super Unit> continuation) {
        // All rows go in one transaction; a row clashing with an existing unique key is replaced
        // rather than failing the batch.
        return write(() -> images.forEach(i -> exec("INSERT OR REPLACE INTO ImageModel (path, text, creationTime, hasTag, first200) VALUES (?, ?, ?, ?, ?)",
                i.path, i.text, i.creationTime, i.hasTag, i.first200)), IMAGE);
    }

    @Override
    public LiveData<List<ImageModel>> getAllImages() {
        return live(() -> images(" ORDER BY i.creationTime ASC"), IMAGE);
    }

    @Override
    public Object insertTags(List<TagModel> tags, Continuation<? super Unit> continuation) {
        // A tagId of 0 is bound as null, not 0; a tag clashing with an existing unique key is
        // skipped silently.
        return write(() -> tags.forEach(t -> exec("INSERT OR IGNORE INTO TagModel (tag_id, tagName) VALUES (?, ?)",
                t.tagId == 0 ? null : t.tagId, t.tagName)), TAG);
    }

    @Override
    public Object updateImage(ImageModel image, Continuation<? super Unit> continuation) {
        return write(() -> exec("UPDATE ImageModel SET text = ?, creationTime = ?, hasTag = ?, first200 = ? WHERE path = ?",
                image.text, image.creationTime, image.hasTag, image.first200, image.path), IMAGE);
    }

    @Override
    public Object deleteImage(String imagePath, Continuation<? super Unit> continuation) {
        return write(() -> exec("DELETE FROM ImageModel WHERE path = ?", imagePath), IMAGE);
    }

    @Override
    public Object deleteAllImages(Continuation<? super Unit> continuation) {
        return write(() -> exec("DELETE FROM ImageModel"), IMAGE);
    }

    @Override
    public Object deleteImagesByPaths(List<String> filePaths, Continuation<? super Unit> $completion) {
        // One placeholder per path, e.g. 3 paths give "IN (?, ?, ?)"; an empty list gives "IN ()",
        // which SQLite treats as matching no row.
        Object[] paths = filePaths.toArray();
        return write(() -> exec("DELETE FROM ImageModel WHERE path IN" + in(paths.length), paths), IMAGE);
    }

    @Override
    public Object insertImageTagCrossRefs(List<ImageTagCrossRef> crossRefs, Continuation<? super Unit> $completion) {
        return write(() -> crossRefs.forEach(r -> exec("INSERT OR IGNORE INTO ImageTagCrossRef (path, tagName) VALUES (?, ?)",
                r.path, r.tagName)), REF);
    }

    @Override
    public Object clearTags(Continuation<? super Unit> $completion) {
        return write(() -> exec("DELETE FROM TagModel"), TAG);
    }

    @Override
    public LiveData<List<ImageModel>> searchImagesByText(String query) {
        return live(() -> images(" WHERE i.text LIKE ?", query), IMAGE);
    }

    @Override
    public LiveData<List<ImageModel>> getImageData(String path) {
        return live(() -> images(" WHERE i.path = ?", path), IMAGE);
    }

    @Override
    public LiveData<List<TagModel>> searchTags(String query) {
        return live(() -> tags(" WHERE t.tagName LIKE ?", query), TAG);
    }

    @Override
    public Object deleteAllCrossRefs(Continuation<? super Unit> $completion) {
        return write(() -> exec("DELETE FROM ImageTagCrossRef"), REF);
    }

    @Override
    public Object removeUnusedTags(Continuation<? super Unit> $completion) {
        // Keeps every tag named by at least one link row and deletes the rest.
        return write(() -> exec("DELETE FROM TagModel WHERE tagName NOT IN (SELECT tagName FROM ImageTagCrossRef)"), TAG);
    }

    @Override
    public LiveData<List<TagModel>> getAllTags() {
        return live(() -> tags(""), TAG);
    }

    @Override
    public LiveData<List<ImageModel>> getImagesWithoutTags() {
        return live(() -> images(" WHERE i.hasTag = 0"), IMAGE);
    }

    @Override
    public LiveData<List<TagWithImages>> getTagsWithImages(String startDate) {
        // Binds the argument against tag names, and each matching tag carries the images linked to
        // it.
        return live(() -> tagsWithImages(" WHERE t.tagName = ?", startDate), TAG, REF, IMAGE);
    }

    @Override
    public LiveData<List<TagWithImages>> getTagsWithImagesFor(List<String> filePaths) {
        String[] names = filePaths.toArray(new String[0]);
        return live(() -> tagsWithImages(" WHERE t.tagName IN" + in(names.length), names), TAG, REF, IMAGE);
    }

    @Override
    public Object updateHasTag(boolean hasTag, List<String> filePaths, Continuation<? super Unit> $completion) {
        // hasTag goes first to fill the SET placeholder, then the paths fill the IN list; e.g.
        // true with [a, b] binds [true, a, b] to "SET hasTag = ? WHERE path IN (?, ?)".
        List<Object> args = new ArrayList<>(filePaths);
        args.add(0, hasTag);
        return write(() -> exec("UPDATE ImageModel SET hasTag = ? WHERE path IN" + in(filePaths.size()), args.toArray()), IMAGE);
    }

    @Override
    public Object clearImageTags(Continuation<? super Unit> $completion) {
        return write(() -> exec("UPDATE ImageModel SET hasTag = 0"), IMAGE);
    }

    @Override
    public Object updateImagePath(String oldPath, String newPath, Continuation<? super Unit> $completion) {
        return write(() -> {
            // Images move before links, both in one transaction; OR REPLACE deletes a row already
            // holding newPath instead of failing, so the old row takes over that path.
            exec("UPDATE OR REPLACE ImageModel SET path = ? WHERE path = ?", newPath, oldPath);
            exec("UPDATE OR REPLACE ImageTagCrossRef SET path = ? WHERE path = ?", newPath, oldPath);
        }, IMAGE, REF);
    }

    @Override
    public Object getAllImagesSync(Continuation<? super List<ImageModel>> $completion) {
        // Runs the query at once and returns the list itself as the call's result, without
        // suspending.
        return images("");
    }

    /** Removes the cross refs whose image row is gone. */
    @Override
    public Object deleteUnusedImages(Continuation<? super Unit> $completion) {
        return write(() -> exec("DELETE FROM ImageTagCrossRef WHERE path NOT IN (SELECT path FROM ImageModel)"), REF);
    }

    @Override
    public Object setFirst200(Continuation<? super Unit> $completion) {
        // Called together with setLast200, this leaves the newest 200 rows at 1 and all others at
        // 0; each call alone touches only its own side.
        return write(() -> exec("UPDATE ImageModel SET first200 = 1 WHERE path IN" + NEWEST_200), IMAGE);
    }

    @Override
    public Object setLast200(Continuation<? super Unit> $completion) {
        return write(() -> exec("UPDATE ImageModel SET first200 = 0 WHERE path NOT IN" + NEWEST_200), IMAGE);
    }

    @Override
    public Object unlockAll(Continuation<? super Unit> $completion) {
        return write(() -> exec("UPDATE ImageModel SET first200 = 1"), IMAGE);
    }

    @Override
    public Object getImagesWithNullText(Continuation<? super List<ImageModel>> $completion) {
        return images(" WHERE i.text IS NULL ORDER BY i.creationTime DESC");
    }

    private List<ImageModel> images(String rest, String... args) {
        // The integer columns hasTag and first200 become true for any nonzero value.
        return read(IMAGES + rest, c -> new ImageModel(c.getString(0), c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(4) != 0), args);
    }

    private List<TagModel> tags(String rest, String... args) {
        return read(TAGS + rest, c -> new TagModel(c.getInt(0), c.getString(1)), args);
    }

    private List<TagWithImages> tagsWithImages(String rest, String... args) {
        // One tag query, then one image query per tag through the link table; a tag with no links
        // gets an empty image list.
        return tags(rest, args).stream()
                .map(t -> new TagWithImages(t, images(" JOIN ImageTagCrossRef r ON r.path = i.path WHERE r.tagName = ?", t.tagName)))
                .toList();
    }

    private <T> List<T> read(String sql, Function<Cursor, T> row, String... args) {
        List<T> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when a row mapper throws; rows keep cursor
        // order, and no match gives an empty list.
        try (Cursor c = database.getOpenHelper().getWritableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                rows.add(row.apply(c));
            }
        }
        return rows;
    }

    private <T> LiveData<T> live(Supplier<T> query, String... tables) {
        // The supplier runs again each time the tracker reports a change to any listed table.
        return new RoomTrackingLiveData<>(database, tables, query);
    }

    private Unit write(Runnable work, String... tables) {
        // The work runs inside runInTransaction, so an exception from any statement rolls all of
        // them back and skips the notify below.
        database.runInTransaction(() -> {
            work.run();
            return null;
        });
        database.getInvalidationTracker().notifyObserversByTableNames(tables);
        // Unit is returned directly as the suspend call's completed result.
        return Unit.INSTANCE;
    }

    private void exec(String sql, Object... args) {
        database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    private static String in(int count) {
        return " (" + String.join(", ", Collections.nCopies(count, "?")) + ")";
    }
}
