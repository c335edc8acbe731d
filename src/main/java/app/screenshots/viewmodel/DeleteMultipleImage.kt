package app.screenshots.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.ImageModel
import kotlinx.coroutines.launch

/**
 * Returns before the delete runs; clearing the ViewModel cancels it.
 */
fun MainViewModel.deleteMultipleImage(images: List<ImageModel>) {
    viewModelScope.launch {
        repository.dao.deleteMultiple(images)
    }
}
