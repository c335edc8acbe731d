package app.dao;

import androidx.lifecycle.LiveData;

import app.model.ImageModel;
import app.model.ImageTagCrossRef;
import app.model.ImageWithTags;
import app.model.TagModel;
import app.model.TagWithImages;

import java.util.List;

import r.j;
import r.l.d_2;

/**
 * Images are keyed by file path: lookups, deletes, renames and tag links all take a path string
 * rather than a numeric id.
 */
public interface ImageDao {

    /**
     * Methods returning LiveData give observable results; the rest return Object and take a
     * trailing parameter typed by their result.
     */
    LiveData<List<ImageModel>> getImagesSortedByDate();

    LiveData<List<ImageWithTags>> getImagesWithTags(String imagePath);

    Object insertImages(List<ImageModel> images, d_2<? super j> continuation);

    LiveData<List<ImageModel>> getAllImages();

    Object insertTags(List<TagModel> tags, d_2<? super j> continuation);

    Object updateImage(ImageModel image, d_2<? super j> continuation);

    Object deleteImage(String imagePath, d_2<? super j> continuation);

    Object deleteAllImages(d_2<? super j> continuation);

    Object deleteImagesByPaths(List<String> filePaths, d_2<? super j> $completion);

    Object insertImageTagCrossRefs(List<ImageTagCrossRef> crossRefs, d_2<? super j> $completion);

    Object clearTags(d_2<? super j> $completion);

    LiveData<List<ImageModel>> searchImagesByText(String query);

    LiveData<List<ImageModel>> getImageData(String path);

    LiveData<List<TagModel>> searchTags(String query);

    Object deleteAllCrossRefs(d_2<? super j> $completion);

    Object removeUnusedTags(d_2<? super j> $completion);

    LiveData<List<TagModel>> getAllTags();

    LiveData<List<ImageModel>> getImagesWithoutTags();

    LiveData<List<TagWithImages>> getTagsWithImages(String startDate);

    LiveData<List<TagWithImages>> getTagsWithImagesFor(List<String> filePaths);

    Object updateHasTag(boolean hasTag, List<String> filePaths, d_2<? super j> $completion);

    Object clearImageTags(d_2<? super j> $completion);

    Object updateImagePath(String oldPath, String newPath, d_2<? super j> $completion);

    /**
     * Returns Object like the writes, unlike the LiveData getAllImages.
     */
    Object getAllImagesSync(d_2<? super List<ImageModel>> $completion);

    Object deleteUnusedImages(d_2<? super j> $completion);

    Object setFirst200(d_2<? super j> $completion);

    Object setLast200(d_2<? super j> $completion);

    Object unlockAll(d_2<? super j> $completion);

    Object getImagesWithNullText(d_2<? super List<ImageModel>> $completion);
}
