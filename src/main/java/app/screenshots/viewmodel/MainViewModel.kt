/*
 * Holds the UI state that the screens share in LiveData fields and forwards each write to the
 * repository's DAO. Every write is launched in viewModelScope and the call returns at once, so a
 * caller can't assume the row has changed when the call returns. Work still running stops when the
 * view model is cleared and its scope is cancelled.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ImageModel
import app.model.ImageTagCrossRef
import app.model.TagModel
import app.repository.ScreenshotRepository
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

/**
 * Shared by the activity's screens. Writes run in viewModelScope on the DAO, like the extension
 * functions beside this file.
 */
class MainViewModel(@JvmField val repository: ScreenshotRepository) : ViewModel() {
    /** The image the tag sheet edits. */
    @JvmField val selectedImage = MutableLiveData<ImageModel>()

    /** The tag names the search screen filters by. */
    @JvmField val filters = MutableLiveData<ArrayList<String>>()

    /** The position the detail screen opens at, and the image shown there. */
    @JvmField val currentPosition = MutableLiveData<Int>()
    @JvmField val currentImage = MutableLiveData<ImageModel>()

    fun removeImage(path: String) {
        viewModelScope.launch { repository.dao.deleteImage(path) }
    }

    fun insertTags(tags: ArrayList<TagModel>) {
        viewModelScope.launch { repository.dao.insertTags(tags) }
    }

    fun insertImageTags(crossRefs: ArrayList<ImageTagCrossRef>) {
        viewModelScope.launch { repository.dao.insertImageTagCrossRefs(crossRefs) }
    }

    /** Stores the text read from the image at path, keeping the rest of its row. */
    fun updateText(path: String, text: String) {
        viewModelScope.launch {
            // Reads every row to find one path, so the cost grows with the table; when no row has
            // the path, nothing is written.
            val images = repository.dao.getAllImagesSync()
            images.find { it.path == path }?.let {
                // The new model carries the new text and copies creationTime, hasTag and first200
                // from the stored row.
                repository.dao.updateImage(ImageModel(path, text, it.creationTime, it.hasTag, it.first200))
            }
        }
    }

    fun refreshImages(hasTag: Boolean, paths: ArrayList<String>) {
        // Sets the one hasTag value on every row whose path is in paths, in a single DAO call.
        viewModelScope.launch { repository.dao.updateHasTag(hasTag, paths) }
    }
}
