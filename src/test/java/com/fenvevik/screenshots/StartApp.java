/*
 * Starts the app through AppHost and waits until either a fragment tagged SearchFragment exists or
 * a dialog is shown. It then prints the visible texts of the window's view tree and counts the
 * album grid's cells. Last, it draws the window and each shown dialog (centred, in the order
 * shown) into one bitmap the size of the window.
 */
package com.fenvevik.screenshots;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevik.screenshots.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (./start <folder>): opens the app on a folder of screenshots the way a user
 * would, runs it until the search screen or a dialog shows, then prints the screen and saves a PNG
 * of it. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.givenNetwork();
        AppHost.givenFolder(new File(System.getProperty("folder", ".")));
        MainActivity activity = AppHost.start().get();
        // Either condition ends the wait, so a dialog that comes up before the search screen still
        // gets printed and drawn.
        AppHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchFragment") != null || !ShadowDialog.getShownDialogs().isEmpty());
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        print(screen);
        RecyclerView grid = activity.findViewById(R.id.rvAlbum);
        // A missing grid counts as 0 cells. getChildCount counts only the cells RecyclerView has
        // laid out on screen, not the whole album.
        int cells = grid == null ? 0 : grid.getChildCount();
        int locked = 0;
        for (int i = 0; i < cells; i++) {
            // Each cell must hold raw_album_lock_rel. isShown is true only when every ancestor is
            // visible too.
            locked += grid.getChildAt(i).findViewById(R.id.raw_album_lock_rel).isShown() ? 1 : 0;
        }
        System.out.println("Screenshots in the grid: " + cells + " (" + locked + " locked)");
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        System.out.println("Dialogs shown: " + dialogs.size());
        // The decor view must already be laid out, because a 0 width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The first drawing starts the images' fade-in, which is over a second later.
        screen.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(canvas);
        for (Dialog dialog : dialogs) {
            System.out.println("Dialog texts:");
            View window = dialog.getWindow().getDecorView();
            print(window);
            canvas.save();
            // Centres the dialog: a 1080×1920 window with a 900×600 dialog gives an offset of (90,
            // 660). restore undoes the shift before the next dialog.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so its target folder must already exist
        // there.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the window to " + png);
    }

    private static void print(View view) {
        // Hidden subtrees are skipped whole, since isShown is false under any ancestor that is not
        // visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
