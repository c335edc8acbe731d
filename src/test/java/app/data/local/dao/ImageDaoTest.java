/*
 * Runs ImageDao against a Room database under Robolectric, opened before and closed after each
 * test. LiveData queries are read through value, which observes them and idles the main looper so
 * the result arrives; synchronous reads go through all. The tests pin query ordering by time text,
 * tag-to-image joins and the split between the newest 200 rows and the rest. They also cover text
 * search, single storage of a tag name, deletion by path and rows surviving a reopen.
 */
package app.data.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.ImageDao;
import app.model.ImageModel;
import app.model.ImageTagCrossRef;
import app.model.TagModel;
import app.model.TagWithImages;
import com.fenvevik.screenshots.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ImageDaoTest {
    private AppDatabase db;
    private ImageDao dao;

    @Before
    public void open() {
        db = build();
        dao = db.getImageDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static AppDatabase build() {
        Context context = RuntimeEnvironment.getApplication();
        // A named database rather than an in-memory one, so closing and building it again finds
        // the same file, which the reopening test relies on.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user_database").build();
    }

    private static ImageModel image(String path, String text, String time) {
        return new ImageModel(path, text, time, false, false);
    }

    private static <T> T value(LiveData<T> live) {
        // An observer makes the LiveData active, which is what makes its query run.
        live.observeForever(v -> { });
        // Idling delivers the value posted to the main thread before getValue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    private static List<String> paths(List<ImageModel> images) {
        return images.stream().map(i -> i.path).toList();
    }

    @SuppressWarnings("unchecked")
    private List<ImageModel> all() {
        return (List<ImageModel>) dao.getAllImagesSync(null);
    }

    private void insert(String... paths) {
        List<ImageModel> images = new ArrayList<>();
        for (String p : paths) {
            // The size before each add equals the argument's index, so the time texts end in 0, 1,
            // 2 and earlier arguments sort first.
            images.add(image(p, null, "2024-01-0" + images.size()));
        }
        dao.insertImages(images, null);
    }

    @Test
    public void imagesReadBackInDateOrder() {
        // The rows are inserted out of order, so both assertions show the order comes from the
        // query: ascending for getAllImages, descending for getImagesSortedByDate.
        dao.insertImages(List.of(image("/b", null, "2024-02"), image("/a", null, "2024-01"), image("/c", null, "2024-03")), null);
        assertEquals(List.of("/a", "/b", "/c"), paths(value(dao.getAllImages())));
        assertEquals(List.of("/c", "/b", "/a"), paths(value(dao.getImagesSortedByDate())));
    }

    @Test
    public void tagsAreFoundWithTheirImages() {
        insert("/a", "/b", "/c");
        dao.insertTags(List.of(new TagModel(0, "cat"), new TagModel(0, "dog")), null);
        // /b carries both tags, so it must appear under each.
        dao.insertImageTagCrossRefs(List.of(new ImageTagCrossRef("/a", "cat"), new ImageTagCrossRef("/b", "cat"),
                new ImageTagCrossRef("/b", "dog")), null);
        List<TagWithImages> found = value(dao.getTagsWithImagesFor(List.of("cat", "dog")));
        assertEquals(2, found.size());
        for (TagWithImages t : found) {
            assertEquals(t.tag.tagName.equals("cat") ? List.of("/a", "/b") : List.of("/b"), paths(t.images));
        }
    }

    @Test
    public void newest200AreOpenAndUnlockAllOpensTheRest() {
        List<ImageModel> images = new ArrayList<>();
        for (int i = 0; i < 203; i++) {
            // %03d pads to three digits, so text order matches numeric order and /0 to /2 are the
            // oldest.
            images.add(image("/" + i, null, String.format("2024-%03d", i)));
        }
        dao.insertImages(images, null);
        dao.setFirst200(null);
        dao.setLast200(null);
        List<String> locked = paths(all().stream().filter(i -> !i.first200).toList());
        // 203 rows minus the newest 200 leaves exactly the three oldest with first200 false.
        assertEquals(List.of("/0", "/1", "/2"), locked);
        dao.unlockAll(null);
        assertTrue(all().stream().allMatch(i -> i.first200));
    }

    @Test
    public void searchFindsImagesByText() {
        dao.insertImages(List.of(image("/a", "Invoice 42", "1"), image("/b", "holiday", "2"), image("/c", null, "3")), null);
        // "%invoice%" matches "Invoice 42" because SQLite's LIKE ignores ASCII case; the row with
        // null text never matches.
        assertEquals(List.of("/a"), paths(value(dao.searchImagesByText("%invoice%"))));
    }

    @Test
    public void liveQueryRunsAgainAfterAWrite() {
        LiveData<List<ImageModel>> live = dao.getAllImages();
        // An empty table yields an empty list, not null.
        assertEquals(List.of(), value(live));
        insert("/a");
        // The write invalidates the query, and idling lets the rerun's value reach the LiveData.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("/a"), paths(live.getValue()));
    }

    @Test
    public void aTagNameIsStoredOnce() {
        dao.insertTags(List.of(new TagModel(0, "cat")), null);
        // Inserting the same name a second time must not add another row.
        dao.insertTags(List.of(new TagModel(0, "cat")), null);
        assertEquals(1, value(dao.getAllTags()).size());
    }

    @Test
    public void deletingByPathsKeepsTheOthers() {
        insert("/a", "/b", "/c");
        // Deleting two of three paths in one call leaves only the middle row.
        dao.deleteImagesByPaths(List.of("/a", "/c"), null);
        assertEquals(List.of("/b"), paths(all()));
    }

    @Test
    public void reopeningValidatesTheSchemaAndKeepsRows() {
        insert("/a", "/b");
        db.close();
        // open assigns new db and dao fields, so the @After close shuts the reopened database.
        open();
        assertEquals(List.of("/a", "/b"), paths(all()));
    }
}
