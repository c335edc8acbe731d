/*
 * Adds the tags picked on the detail screen to the current image. Each tag becomes a TagModel with
 * id 0 and an image-tag link to currentImagePath. The view model then inserts the tags, then the
 * links, then refreshes that single image.
 */
package app.fragments;

import app.model.ImageTagCrossRef;
import app.model.TagModel;
import app.screenshots.viewmodel.MainViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TagAddListener implements ChipHelper.TagSelectionListener {
    public final ImageDetailFragment fragment;

    public TagAddListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagsSelected(ArrayList<String> tags) {
        ArrayList<String> imagePath = new ArrayList<>();
        String path = fragment.currentImagePath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
            throw null;
        }
        imagePath.add(path);
        ArrayList<TagModel> tagModels = new ArrayList<>();
        ArrayList<ImageTagCrossRef> imageTags = new ArrayList<>();
        // An empty tag list still sends empty lists and a refresh to the view model.
        for (String tag : tags) {
            tagModels.add(new TagModel(0, tag));
            // The path is read again for each tag; a null value throws mid-loop, before anything
            // is inserted.
            path = fragment.currentImagePath;
            if (path == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
                throw null;
            }
            imageTags.add(new ImageTagCrossRef(path, tag));
        }
        MainViewModel viewModel2 = fragment.viewModel;
        // Without a view model nothing is stored, yet isSearching is still set below.
        if (viewModel2 != null) {
            viewModel2.insertTags(tagModels);
            viewModel2.insertImageTags(imageTags);
            viewModel2.refreshImages(true, imagePath);

        }
        SearchFragment.isSearching = true;
    }

}
