/*
 * Test helpers that set up device state, drive MainActivity under Robolectric and read back what
 * the app stored. searchScreen applies the network and folder before starting the activity, then
 * waits for the search screen. reset tears the activity down and clears static state so the next
 * test starts fresh. idleUntil alternates main-looper time with real sleeps so that both the main
 * thread and background threads advance.
 */
package com.fenvevik.screenshots;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.fenvevik.screenshots.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dao.ImageDao;
import app.fragments.SearchFragment;
import androidx.lifecycle.LiveData;
import app.model.ImageModel;
import app.model.ImageWithTags;
import app.model.TagModel;
import java.util.ArrayList;
import app.ui.SessionPreferences;
import com.fenvevik.screenshots.database.AppDatabase;
import java.util.List;

/** What the host and the user do around the app in the tests and the start command. */
public final class AppHost {
    private AppHost() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A Wi-Fi network is up. */
    public static void givenNetwork() {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        // A fresh capabilities object has no transports; only Wi-Fi is added to it.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whichever network the manager reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The user picked this folder earlier. */
    public static void givenFolder(File folder) {
        new SessionPreferences(context()).saveDirectory(folder.getPath());
    }

    /** count PNG screenshots in folder, each a minute newer than the one before. */
    public static void screenshots(File folder, int count) throws IOException {
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            // Zero-padded names such as shot007.png make name order match creation order.
            File file = new File(folder, String.format("shot%03d.png", i));
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The red channel i % 256 gives each of the first 256 files distinct pixels, so their
            // bytes differ.
            new Canvas(bitmap).drawColor(Color.rgb(i % 256, 90, 160));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Each file is one minute (60,000 ms) newer than the one before: file 2 gets the base
            // plus 120,000 ms.
            file.setLastModified(1_600_000_000_000L + i * 60_000L);
        }
    }

    /** No Wi-Fi, cellular or Ethernet network is up. */
    public static void givenOffline() {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        // A capabilities object without any transport, set on the active network, reads as
        // offline.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    private static ActivityController<MainActivity> started;

    public static ActivityController<MainActivity> start() {
        // setup drives the activity through create, start and resume; the controller is kept so
        // that reset can tear it down.
        started = Robolectric.buildActivity(MainActivity.class).setup();
        return started;
    }

    public static boolean searchShown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("SearchFragment") != null;
    }

    /** The app started on folder, with a network, and ended its setup on the search screen. */
    public static MainActivity searchScreen(File folder) {
        givenNetwork();
        // Both given-steps come before start so the new activity sees them from its first
        // lifecycle call.
        givenFolder(folder);
        MainActivity activity = start().get();
        // Throws AssertionError when the search screen has not appeared after 30 seconds of
        // polling.
        if (!idleUntil(() -> searchShown(activity))) {
            throw new AssertionError("the search screen did not show");
        }
        return activity;
    }

    public static ImageDao dao() {
        return AppDatabase.INSTANCE.getImageDao();
    }

    /** Taps view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog shown last. */
    public static <T extends View> T inDialog(int id) {
        // findViewById returns null when the latest dialog has no view with that id.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The tag links stored for the image at path. */
    public static List<TagModel> linksOf(String path) {
        LiveData<List<ImageWithTags>> live = dao().getImagesWithTags(path);
        live.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // No stored row gives an empty list; otherwise the result is the first row's tags.
        return live.getValue().isEmpty() ? List.of() : live.getValue().get(0).tags;
    }

    /** The shown view under root whose text is text. */
    public static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when nothing matches; otherwise returns the first match
        // in traversal order.
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    public static List<ImageModel> rows() {
        return (List<ImageModel>) AppDatabase.INSTANCE.getImageDao().getAllImagesSync(null);
    }

    /** Closes the app and clears what it keeps in static fields, as a new process would. */
    public static void reset() {
        if (started != null && !started.get().isDestroyed()) {
            // The activity is torn down only while still alive, so a test that destroyed it itself
            // doesn't trigger a second destroy.
            started.pause().stop().destroy();
        }
        started = null;
        // The activity goes first so no screen is left using the database when it closes; nulling
        // INSTANCE drops the closed instance.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
        // These static fields outlive the activity, so without clearing them the next test would
        // see this one's selection, search results and flags.
        SearchFragment.selectedImages.clear();
        SearchFragment.searchResults.setValue(null);
        SearchFragment.isSearching = false;
        SearchFragment.isProcessing = false;
        SearchFragment.IS_STOPPED = false;
        d.b.a.a.a.setPaidForTest(false);
    }

    /** Runs the main looper, its clock going on, until done holds or 30 s pass; background work goes on meanwhile. */
    public static boolean idleUntil(BooleanSupplier done) {
        // The deadline uses wall-clock time, unlike the looper clock that idleFor advances.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Each pass moves the looper clock 20 ms and runs whatever falls due, so delayed posts
            // get their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The real sleep gives background threads time to post their results back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait is reported as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
