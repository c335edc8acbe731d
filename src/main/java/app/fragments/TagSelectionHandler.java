/*
 * Applies the tags picked on the search screen to every selected image. Each tag yields one
 * TagModel with id 0 and one link per selected path, so 2 tags and 3 images give 2 tags and 6
 * links. The view model inserts the tags, then the links, then refreshes those images. The
 * fragment then returns to single selection and flags a pending search. Without selection paths
 * nothing happens.
 */
package app.fragments;

import app.model.ImageTagCrossRef;
import app.model.TagModel;
import app.screenshots.viewmodel.MainViewModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagSelectionHandler implements ChipHelper.TagSelectionListener {
    public final SearchFragment fragment;

    public TagSelectionHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagsSelected(ArrayList<String> tags) {
        Pair<?, ?> selectedImagePath = fragment.getSelectionValues(SearchFragment.selectedImages, "ImageModelPath");
        // Paths come from the same "ImageModelPath" selection query the batch delete uses.
        ArrayList<String> imagePath = selectedImagePath != null ? (ArrayList<String>) selectedImagePath.getSecond() : null;
        if (imagePath != null) {
            ArrayList<TagModel> tagModels = new ArrayList<>();
            ArrayList<ImageTagCrossRef> imageTags = new ArrayList<>();
            for (String tag : tags) {
                tagModels.add(new TagModel(0, tag));
                for (String path : imagePath) {
                    imageTags.add(new ImageTagCrossRef(path, tag));
                }

            }
            MainViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.insertTags(tagModels);
                viewModel.insertImageTags(imageTags);
                viewModel.refreshImages(true, imagePath);
            } else {
                // A missing view model throws before the selection mode is reset.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            fragment.setSelectionMode("singleSelectionMode");
            SearchFragment.isSearching = true;
        }
    }
}
