/*
 * Data-access contract for images, tags and the links between them. Queries return LiveData, so
 * results reach observers instead of being returned directly. Methods that take a Continuation are
 * Kotlin suspend functions: from Java they return Object and deliver their result through the
 * continuation. ImageModel, TagModel and ImageTagCrossRef rows go in, and ImageWithTags or
 * TagWithImages come back as joined views.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.ImageModel;
import app.model.ImageTagCrossRef;
import app.model.ImageWithTags;
import app.model.TagModel;
import app.model.TagWithImages;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImageDao {

    LiveData<List<ImageModel>> getImagesSortedByDate();

    LiveData<List<ImageWithTags>> getImagesWithTags(String imagePath);

    /**
     * Java callers must pass a Continuation and treat the Object return as either the result or
     * the suspension marker, with the real completion arriving through the continuation.
     */
    Object insertImages(List<ImageModel> images, Continuation<? super Unit> continuation);

    LiveData<List<ImageModel>> getAllImages();

    Object insertTags(List<TagModel> tags, Continuation<? super Unit> continuation);

    Object updateImage(ImageModel image, Continuation<? super Unit> continuation);

    Object deleteImage(String imagePath, Continuation<? super Unit> continuation);

    Object deleteAllImages(Continuation<? super Unit> continuation);

    Object deleteImagesByPaths(List<String> filePaths, Continuation<? super Unit> $completion);

    Object insertImageTagCrossRefs(List<ImageTagCrossRef> crossRefs, Continuation<? super Unit> $completion);

    Object clearTags(Continuation<? super Unit> $completion);

    LiveData<List<ImageModel>> searchImagesByText(String query);

    LiveData<List<ImageModel>> getImageData(String path);

    LiveData<List<TagModel>> searchTags(String query);

    Object deleteAllCrossRefs(Continuation<? super Unit> $completion);

    Object removeUnusedTags(Continuation<? super Unit> $completion);

    LiveData<List<TagModel>> getAllTags();

    LiveData<List<ImageModel>> getImagesWithoutTags();

    /**
     * startDate is passed as a String, the same type as ImageModel.creationTime.
     */
    LiveData<List<TagWithImages>> getTagsWithImages(String startDate);

    LiveData<List<TagWithImages>> getTagsWithImagesFor(List<String> filePaths);

    Object updateHasTag(boolean hasTag, List<String> filePaths, Continuation<? super Unit> $completion);

    Object clearImageTags(Continuation<? super Unit> $completion);

    Object updateImagePath(String oldPath, String newPath, Continuation<? super Unit> $completion);

    /**
     * Unlike the LiveData queries, this read delivers its List<ImageModel> once, through the
     * continuation.
     */
    Object getAllImagesSync(Continuation<? super List<ImageModel>> $completion);

    Object deleteUnusedImages(Continuation<? super Unit> $completion);

    Object setFirst200(Continuation<? super Unit> $completion);

    Object setLast200(Continuation<? super Unit> $completion);

    Object unlockAll(Continuation<? super Unit> $completion);

    /**
     * Another one-shot suspending read whose list result arrives through the continuation rather
     * than through LiveData.
     */
    Object getImagesWithNullText(Continuation<? super List<ImageModel>> $completion);
}
