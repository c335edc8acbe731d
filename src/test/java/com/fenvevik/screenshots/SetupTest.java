/*
 * Runs the app from a cold start and through its first-run paths. Setup leads to the search
 * screen, and an unpaid account keeps only 200 screenshots open while a paid account keeps all. It
 * also covers the offline retry, a missing folder that must be picked again, and a second run that
 * reconciles the stored rows with the files. Each test gives network, folder and screenshots
 * through AppHost before starting the activity, and reset after each test clears what AppHost set.
 */
package com.fenvevik.screenshots;

import static com.fenvevik.screenshots.AppHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevik.screenshots.ui.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import app.model.ImageModel;
import background.tasks.TaskExecutor;
import background.tasks.TaskRunner;
import app.ui.SessionPreferences;
import d.b.a.r_2;

/** Start, setup and the free tier. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void reset() {
        AppHost.reset();
    }

    @Test
    public void startShowsSetupThenSearchWithTheImagesStored() throws Exception {
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 3);
        AppHost.givenNetwork();
        AppHost.givenFolder(folder);
        assertNotNull("MainApplication configured the purchases client", r_2.n_2);
        // Started only after network and folder are given, because start reads them.
        ActivityController<MainActivity> controller = AppHost.start();
        MainActivity activity = controller.get();
        // Setup runs in the background, so the test waits until the search screen is shown.
        assertTrue(AppHost.idleUntil(() -> AppHost.searchShown(activity)));
        RecyclerView grid = activity.findViewById(R.id.rvAlbum);
        assertEquals(3, grid.getChildCount());
        assertEquals(3, rows().size());
        assertTrue(rows().stream().allMatch(image -> image.first200));
        // Completing setup clears the first-time flag.
        assertFalse(new SessionPreferences(activity).isFirstTime());
    }

    @Test
    public void unpaidKeepsTheNewest200OpenAndLocksTheRest() throws Exception {
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 203);
        MainActivity activity = AppHost.searchScreen(folder);
        // Collects the names of rows not marked as among the first 200.
        List<String> locked = rows().stream().filter(image -> !image.first200).map(image -> new File(image.path).getName())
                .sorted().collect(Collectors.toList());
        // With 203 screenshots the three oldest, shot000 to shot002, are locked, keeping the
        // newest 200 open.
        assertEquals(List.of("shot000.png", "shot001.png", "shot002.png"), locked);
        RecyclerView grid = activity.findViewById(R.id.rvAlbum);
        // Newest first: the last three cells show the lock.
        assertEquals(0, grid.getChildAt(202).findViewById(R.id.raw_album_lock_rel).getVisibility());
        assertEquals(8, grid.getChildAt(199).findViewById(R.id.raw_album_lock_rel).getVisibility());
        AppHost.click(grid.getChildAt(202));
        assertNotNull("a locked screenshot opens the paywall", activity.getSupportFragmentManager().findFragmentByTag("billingFragment"));
    }

    @Test
    public void aPaidAccountKeepsEveryImageOpen() throws Exception {
        d.b.a.a.a.setPaidForTest(true);
        // The purchase is made before any folder exists or is scanned, so the scan that follows
        // already finds it.
        r_2.p_3.a().purchasePackageWith(null, d.b.a.k.read().f.o.get(0), (error, flag) -> r.j.a, (purchase, info) -> r.j.a);
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 203);
        AppHost.searchScreen(folder);
        // Even at 203 screenshots none is locked.
        assertTrue(rows().stream().allMatch(image -> image.first200));
    }

    @Test
    public void offlineShowsRetryWhichGoesOnOnceOnline() throws Exception {
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 1);
        AppHost.givenFolder(folder);
        AppHost.givenOffline();
        MainActivity activity = AppHost.start().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet connection unavailable", shadowOf(dialog).getTitle().toString());
        // The retry dialog offers Exit as its negative choice.
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The network comes back before Retry is pressed, so the retry finds a connection and goes
        // on to the search screen.
        AppHost.givenNetwork();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.searchShown(activity)));
        assertEquals(1, rows().size());
    }

    @Test
    public void aMissingFolderAsksForOneAndScansThePickedFolder() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "Shots");
        AppHost.screenshots(picked, 2);
        AppHost.givenNetwork();
        // The given folder is a path under the temporary root that was never created.
        AppHost.givenFolder(new File(temp.getRoot(), "gone"));
        MainActivity activity = AppHost.start().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Directory not found", shadowOf(dialog).getTitle().toString());
        AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // The document id primary:Shots names the folder created above under external storage.
        Intent result = new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Shots"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The picked tree URI is turned into the plain file path and stored as the directory.
        assertEquals(picked.getPath(), new SessionPreferences(activity).getDirectory());
        assertTrue(AppHost.idleUntil(() -> AppHost.searchShown(activity)));
        assertEquals(2, rows().size());
    }

    @Test
    public void aLaterRunReconcilesTheStoredImagesWithTheFolder() throws Exception {
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 3);
        AppHost.searchScreen(folder);
        // Ends the first run before the folder is changed on disk.
        AppHost.reset();
        assertTrue(new File(folder, "shot000.png").delete());
        AppHost.screenshots(new File(folder, "../shots"), 0);
        File added = new File(folder, "new.png");
        // Renaming gives shot001's content a new path, so the old row must go and a row for
        // new.png must appear.
        assertTrue(new File(folder, "shot001.png").renameTo(added));
        // Clearing the log leaves only the second run's messages for the count below.
        ShadowLog.clear();
        AppHost.searchScreen(folder);
        CountDownLatch drained = new CountDownLatch(1);
        // A no-op task goes onto the app's executor, and either callback, success or failure,
        // releases the latch, so the wait ends either way. Idling the main looper afterwards
        // delivers whatever results are still posted.
        TaskRunner.execute(TaskExecutor.instance(), drained::countDown, drained::countDown);
        drained.await();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the subscription is checked once", 1,
                ShadowLog.getLogsForTag("initFragment").stream().filter(log -> log.msg.startsWith("restrictingDataBaseImages")).count());
        List<String> names = rows().stream().map(image -> new File(image.path).getName()).sorted().collect(Collectors.toList());
        // The deleted shot000 and the old shot001 path are gone; shot002 stayed and new.png was
        // added.
        assertEquals(List.of("new.png", "shot002.png"), names);
    }
}
