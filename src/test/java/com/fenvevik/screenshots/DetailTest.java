/*
 * Drives the screenshot detail screen end to end on Robolectric, through real clicks on the app's
 * views. Each test starts from the search grid over three generated screenshots, with the middle
 * cell already tapped. From there it works the pager, the full-screen viewer, delete, share and
 * the tag sheet. The helpers share the activity and folder set up before each test. detail() looks
 * the fragment up again on every call because closing the screen removes it. Tag checks read the
 * stored links through AppHost rather than the views, so they prove what was saved and not only
 * what was drawn.
 */
package com.fenvevik.screenshots;

import static com.fenvevik.screenshots.AppHost.click;
import static com.fenvevik.screenshots.AppHost.dao;
import static com.fenvevik.screenshots.AppHost.inDialog;
import static com.fenvevik.screenshots.AppHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevik.screenshots.ui.MainActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import app.fragments.ImageDetailFragment;
import app.model.TagModel;

/** The detail screen, the full-screen viewer and the tag sheet. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File folder;
    private MainActivity activity;

    @Before
    public void openDetailOfTheMiddleScreenshot() throws Exception {
        folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 3);
        activity = AppHost.searchScreen(folder);
        // The grid lists newest first (shot002, shot001, shot000), so child 1 is shot001, which
        // the pager tests expect as the page that opens.
        click(((RecyclerView) activity.findViewById(R.id.rvAlbum)).getChildAt(1));
    }

    @After
    public void reset() {
        AppHost.reset();
    }

    private ImageDetailFragment detail() {
        return (ImageDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("imageDetailFragment");
    }

    /**
     * Fakes a drag as a down, one move at the midpoint and an up, spread over 800 ms. The looper
     * is idled afterwards so the pager finishes settling before the caller reads its current item.
     */
    private void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tag goes through the same field and is committed by the Done action. That action is
     * what turns the typed text into a chip in the new-chip group, as the tag test counts.
     */
    private void addTags(String... tags) {
        EditText field = inDialog(R.id.editTag);
        for (String tag : tags) {
            field.setText(tag);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
    }

    private List<String> tagsOf(String name) {
        // The names are sorted so the assertion holds whatever order the links were stored in.
        return AppHost.linksOf(new File(folder, name).getPath()).stream().map(tag -> tag.tagName).sorted().collect(Collectors.toList());
    }

    @Test
    public void thePagerOpensAtTheTappedScreenshotSwipesAndOpensTheViewer() {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(detail().currentImagePath.endsWith("shot001.png"));
        // A right-to-left drag from 90% to 10% of the width moves one page forward, from item 1
        // (shot001) to item 2 (shot000).
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(detail().currentImagePath.endsWith("shot000.png"));
        // Page 2's holder is the one now shown; tapping its image opens the viewer as a separate
        // dialog, which the latest-dialog lookup then finds.
        click(detail().viewHolders.get(2).itemView);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        click(AppHost.findText(viewer.getWindow().getDecorView(), "Close"));
        assertFalse(viewer.isShowing());
        click(activity.findViewById(R.id.btnDetailClose));
        // Closing removes the fragment, so the lookup by tag comes back null.
        assertNull(detail());
    }

    @Test
    public void deletingFromTheDetailRemovesTheFileAndTheRow() {
        click(activity.findViewById(R.id.btnDetailDelete));
        click(inDialog(R.id.btn_deleteDialog_delete));
        assertFalse(new File(folder, "shot001.png").exists());
        // Three rows minus the deleted one leaves two.
        assertEquals(2, rows().size());
        assertEquals("Image Deleted", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText());
    }

    @Test
    public void sharingFromTheDetailSendsTheShownFile() {
        click(activity.findViewById(R.id.btnDetailShare));
        // Share is started for a result and wraps the send intent inside a chooser's EXTRA_INTENT,
        // so the inner intent is unwrapped before its action and stream are checked.
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString().startsWith("content://com.fenvevik.screenshots.fileprovider/") && uri.toString().endsWith("shot001.png"));
    }

    @Test
    public void typedTagsAreStoredAndTheImageShowsUnderThatFilter() {
        click(activity.findViewById(R.id.btnDetailTag));
        addTags("trip", "beach");
        assertEquals(2, ((ChipGroup) inDialog(R.id.newChipGroup)).getChildCount());
        click(inDialog(R.id.btnTagSave));
        assertEquals(List.of("beach", "trip"), tagsOf("shot001.png"));
        assertTrue(rows().stream().filter(image -> image.path.endsWith("shot001.png")).findFirst().get().hasTag);
        click(activity.findViewById(R.id.btnDetailTag));
        assertEquals(2, ((ChipGroup) inDialog(R.id.oldChipGroup)).getChildCount());
        // A tag is added straight through the DAO while the sheet is open. It has no link to this
        // image, so after the sheet redraws, the old-chip group must still hold only the two
        // linked tags.
        dao().insertTags(List.of(new TagModel(0, "other")), null);
        assertEquals("the chips are shown anew after a change", 2, ((ChipGroup) inDialog(R.id.oldChipGroup)).getChildCount());
        click(inDialog(R.id.btnTagCancel));
        click(activity.findViewById(R.id.btnDetailClose));
        // The filter is set on the search view model directly, skipping the suggestion UI that
        // SearchTest covers.
        app.fragments.SearchFragment.instance.viewModel.filters.setValue(new java.util.ArrayList<>(List.of("trip")));
        assertEquals(1, app.fragments.SearchFragment.instance.imageAdapter.differ.getCurrentList().size());
    }

    @Test
    public void aChipClosedAfterALongPressIsNotSaved() {
        click(activity.findViewById(R.id.btnDetailTag));
        addTags("keep", "drop");
        Chip drop = (Chip) ((ChipGroup) inDialog(R.id.newChipGroup)).getChildAt(1);
        assertFalse(drop.isCloseIconVisible());
        // The close icon stays hidden until a long press, so a fresh chip cannot be closed with a
        // plain tap.
        drop.performLongClick();
        assertTrue(drop.isCloseIconVisible());
        drop.performCloseIconClick();
        assertEquals(1, ((ChipGroup) inDialog(R.id.newChipGroup)).getChildCount());
        click(inDialog(R.id.btnTagSave));
        assertEquals(List.of("keep"), tagsOf("shot001.png"));
    }
}
