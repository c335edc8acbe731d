/*
 * Covers the search screen over generated screenshots: reading text out of a new image, text
 * search, tag suggestions and tag filters. It also covers sort order, selection with delete and
 * share, the help mail chooser and switching to another folder. Setup only writes three files;
 * each test calls open() itself, so a test can change the folder before the app scans it. State is
 * prepared through the DAO (tags, image text) or by setting the view model's filters. shown() then
 * reads the adapter's current list and checks it against the drawn grid.
 */
package com.fenvevik.screenshots;

import static com.fenvevik.screenshots.AppHost.click;
import static com.fenvevik.screenshots.AppHost.dao;
import static com.fenvevik.screenshots.AppHost.inDialog;
import static com.fenvevik.screenshots.AppHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.fragments.SearchFragment;
import app.model.ImageModel;
import app.model.ImageTagCrossRef;
import app.model.TagModel;

/** Text reading, the search screen, the options sheet and the selection. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File folder;
    private MainActivity activity;

    @Before
    public void openOnThreeScreenshots() throws Exception {
        folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 3);
    }

    @After
    public void reset() {
        AppHost.reset();
    }

    private void open() {
        activity = AppHost.searchScreen(folder);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns file names in display order. The count check makes the adapter list and the cells
     * the grid actually laid out agree, so a list that was computed but not drawn fails here.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (ImageModel image : SearchFragment.instance.imageAdapter.differ.getCurrentList()) {
            names.add(new File(image.path).getName());
        }
        assertEquals(names.size(), ((RecyclerView) view(R.id.rvAlbum)).getChildCount());
        return names;
    }

    private void type(String text) {
        ((EditText) view(R.id.etSearch)).setText(text);
        // Idling lets the search triggered by the text change run and deliver its result before
        // the caller looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private ImageModel row(String name) {
        // Throws when no row ends with the name, so a missing image fails the test at the lookup.
        return rows().stream().filter(image -> image.path.endsWith(name)).findFirst().get();
    }

    /**
     * The tag row is inserted before the links that name it; each link pairs an image's full path
     * with the tag's name.
     */
    private void tag(String tag, String... names) {
        ArrayList<ImageTagCrossRef> links = new ArrayList<>();
        for (String name : names) {
            links.add(new ImageTagCrossRef(row(name).path, tag));
        }
        dao().insertTags(List.of(new TagModel(0, tag)), null);
        dao().insertImageTagCrossRefs(links, null);
    }

    @Test
    public void typingFindsAScreenshotByItsTextOrSaysNothingMatches() {
        open();
        ImageModel image = row("shot001.png");
        // The text is written directly so the search has something to match without reading the
        // image.
        dao().updateImage(new ImageModel(image.path, " #Invoice total", image.creationTime, false, true), null);
        // Lower-case "invoice" finds " #Invoice total", so the match ignores case.
        type("invoice");
        assertEquals(List.of("shot001.png"), shown());
        assertEquals(View.VISIBLE, view(R.id.ivSearchCancel).getVisibility());
        type("zebra");
        assertEquals(List.of(), shown());
        assertEquals("No screenshot matches \"zebra\"", ((TextView) view(R.id.tvNoResult)).getText().toString());
        // The cancel icon clears the query and all three screenshots return.
        click(view(R.id.ivSearchCancel));
        assertEquals(3, shown().size());
    }

    @Test
    public void aSuggestedTagBecomesAFilterThatNarrowsTheGrid() {
        open();
        tag("work", "shot000.png", "shot002.png");
        // "wo" is a prefix of "work", which is enough for the suggestion list to appear.
        type("wo");
        RecyclerView suggestions = (RecyclerView) view(R.id.rvTag);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        click(suggestions.getChildAt(0));
        ChipGroup filters = (ChipGroup) view(R.id.chipGroupFilters);
        assertEquals("work", ((Chip) filters.getChildAt(0)).getText().toString());
        // Picking a suggestion moves it into the filter chips and empties the search box.
        assertEquals("", ((EditText) view(R.id.etSearch)).getText().toString());
        // Only the two tagged images remain, newest first.
        assertEquals(List.of("shot002.png", "shot000.png"), shown());
        ((Chip) filters.getChildAt(0)).performCloseIconClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Closing the only chip clears the filter and all three return.
        assertEquals(3, shown().size());
    }

    @Test
    public void filtersKeepOnlyImagesCarryingEveryTagAndMatchingTheText() {
        open();
        tag("a", "shot000.png", "shot001.png", "shot002.png");
        tag("b", "shot000.png", "shot001.png");
        ImageModel image = row("shot000.png");
        dao().updateImage(new ImageModel(image.path, "receipt", image.creationTime, true, true), null);
        SearchFragment.instance.viewModel.filters.setValue(new ArrayList<>(List.of("a", "b")));
        // Both tags are required, which drops shot002 (tagged "a" only); shot001 and shot000
        // remain, newest first.
        assertEquals(List.of("shot001.png", "shot000.png"), shown());
        type("receipt");
        // Text narrows the tag result further: only shot000 carries "receipt".
        assertEquals(List.of("shot000.png"), shown());
        SearchFragment.instance.viewModel.filters.setValue(new ArrayList<>(List.of("a")));
        // With the filter relaxed to "a", the text still rules out shot001 and shot002.
        assertEquals(List.of("shot000.png"), shown());
    }

    @Test
    public void aFilterWhoseTagIsGoneShowsNoScreenshots() {
        open();
        tag("work", "shot000.png");
        ImageModel image = row("shot000.png");
        dao().updateImage(new ImageModel(image.path, "receipt", image.creationTime, true, true), null);
        SearchFragment.instance.viewModel.filters.setValue(new ArrayList<>(List.of("work")));
        type("receipt");
        assertEquals(List.of("shot000.png"), shown());
        // The filter still names "work" after the tag is gone, so no image can carry it and the
        // grid empties.
        dao().clearTags(null);
        assertEquals(List.of(), shown());
        // Emptying the text does not bring images back while the dead filter stays.
        type("");
        assertEquals(List.of(), shown());
    }

    @Test
    public void theSortSheetFlipsTheOrder() {
        open();
        // The default order is newest first.
        assertEquals(List.of("shot002.png", "shot001.png", "shot000.png"), shown());
        click(view(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_sort));
        click(inDialog(R.id.btn_sort_alert_oldest));
        assertEquals(List.of("shot000.png", "shot001.png", "shot002.png"), shown());
        // The choice is saved under sort_preference, so it outlives the sheet.
        assertEquals("sortByDateAsc", SearchFragment.instance.sessionManager.prefs.getString("sort_preference", null));
        click(view(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_sort));
        click(inDialog(R.id.btn_sort_alert_newest));
        assertEquals(List.of("shot002.png", "shot001.png", "shot000.png"), shown());
    }

    @Test
    public void selectAllThenDeleteRemovesTheFilesAndRows() {
        open();
        click(view(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_selectAll));
        assertEquals(View.VISIBLE, view(R.id.llSelectionActions).getVisibility());
        click(view(R.id.btnDelete));
        TextView confirm = inDialog(R.id.btn_deleteDialog_delete);
        // The button names how many images are selected.
        assertEquals("Delete 3 photos", confirm.getText().toString());
        click(confirm);
        assertEquals(0, folder.listFiles().length);
        assertEquals(0, rows().size());
        assertEquals("3 Images deleted", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText());
        assertEquals(View.GONE, view(R.id.llSelectionActions).getVisibility());
        // The static selection set is emptied after delete, not only the bar hidden.
        assertTrue(SearchFragment.selectedImages.isEmpty());
    }

    @Test
    public void aLongPressSelectsAndShareSendsTheFilesThroughTheProvider() throws Exception {
        open();
        RecyclerView grid = (RecyclerView) view(R.id.rvAlbum);
        View first = grid.getChildAt(0);
        // The first long press selects cell 0 (shot002) and redraws the grid.
        first.performLongClick();
        // The grid was redrawn: the old cell has no position and ignores a late press or tap.
        first.performLongClick();
        click(first);
        // A long press on the fresh cell 0, already selected, leaves it selected, so the tap on
        // cell 1 brings the count to 2. Tapping cell 1 again deselects it, leaving shot002 alone
        // to be shared.
        grid.getChildAt(0).performLongClick();
        click(grid.getChildAt(1));
        assertEquals(2, SearchFragment.selectedImages.size());
        click(grid.getChildAt(1));
        assertEquals(1, SearchFragment.selectedImages.size());
        click(view(R.id.btnShare));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        Uri uri = send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("com.fenvevik.screenshots.fileprovider", uri.getAuthority());
        // Reading through the content resolver gives as many bytes as the file on disk, so the
        // provider URI resolves to shot002 itself.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(folder, "shot002.png").length(), in.readAllBytes().length);
        }
        // Done ends selection mode, clears both adapter flags and empties the selection.
        click(view(R.id.btnDone));
        assertTrue(SearchFragment.selectedImages.isEmpty());
        assertFalse(SearchFragment.instance.imageAdapter.selectionMode || SearchFragment.instance.imageAdapter.hasSelection);
        assertEquals(View.GONE, view(R.id.llSelectionActions).getVisibility());
    }

    @Test
    public void helpOffersTheMailClients() {
        open();
        click(view(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_help));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The selector's mailto: data limits the chooser to apps that handle mail.
        assertEquals(Uri.parse("mailto:"), mail.getSelector().getData());
    }

    @Test
    public void theTextOfANewScreenshotIsReadAndStored() throws Exception {
        // The three generated files are removed so the new image is the only one scanned.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        // Black text at 64 points on a white 600 by 160 canvas gives the text reader one clear
        // line to read.
        BufferedImage image = new BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 160);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 64));
        g.drawString("hello world", 30, 100);
        ImageIO.write(image, "png", new File(folder, "words.png"));
        open();
        TextView status = (TextView) view(R.id.tvStatus);
        // Reading runs in the background, so this waits until the row has text.
        assertTrue(AppHost.idleUntil(() -> rows().get(0).text != null));
        // The stored text carries the " #" prefix before the read words, the same form the typing
        // test writes by hand.
        assertEquals(" #hello world", rows().get(0).text);
        // The status line can update after the text lands, so a second wait covers both the final
        // count and the end of processing.
        AppHost.idleUntil(() -> status.getText().toString().endsWith("1 of 1") && !SearchFragment.isProcessing);
        assertEquals("Importing screenshots: 1 of 1", status.getText().toString());
    }

    @Test
    public void changingTheDirectoryWarnsThenScansThePickedFolderInstead() throws Exception {
        // The picked folder lives under external storage because the tree URI below names it as
        // primary:New.
        File picked = new File(Environment.getExternalStorageDirectory(), "New");
        AppHost.screenshots(picked, 2);
        open();
        click(view(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_change_directory));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning!", shadowOf(warning).getTitle().toString());
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // The result hands back a tree URI whose document id, primary:New, names the folder
        // created above.
        Intent result = new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:New"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(AppHost.idleUntil(() -> rows().size() == 2 && AppHost.searchShown(activity)));
        // Every row lies under the picked folder, so the three rows from the old folder are gone.
        assertTrue(rows().stream().allMatch(image -> image.path.startsWith(picked.getPath())));
    }
}
