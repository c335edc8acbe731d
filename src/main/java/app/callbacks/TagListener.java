/*
 * Callback interface with four methods for checked text items, tag selection, a cleared selection
 * and updated image fields.
 */
package app.callbacks;

public interface TagListener {

    public void onItemChecked(String text, boolean checked);

    public void onTagSelected(String tagName, boolean checked);

    public void onSelectionCleared();

    public void onImageUpdated(String filepath, String searchQuery, boolean hasTag, boolean first200);
}
