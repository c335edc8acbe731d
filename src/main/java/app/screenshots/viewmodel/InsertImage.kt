/*
 * Inserts one image by wrapping it in a single-element list for the DAO's batch insert, without
 * waiting.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.ImageModel
import kotlinx.coroutines.launch

fun MainViewModel.insertImage(image: ImageModel) {
    viewModelScope.launch {
        repository.dao.insertImages(listOf(image))
    }
}
