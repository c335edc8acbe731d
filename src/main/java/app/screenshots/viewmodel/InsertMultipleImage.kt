/*
 * Passes the whole list to the DAO's batch insert in one call on viewModelScope; nothing is
 * reported back.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.ImageModel
import kotlinx.coroutines.launch

fun MainViewModel.insertMultipleImage(images: List<ImageModel>) {
    viewModelScope.launch {
        repository.dao.insertImages(images)
    }
}
