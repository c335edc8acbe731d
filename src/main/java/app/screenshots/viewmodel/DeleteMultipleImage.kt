/*
 * Deletes the images matching the given paths through one DAO call, launched in viewModelScope, so
 * the caller gets no result or error back.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.deleteMultipleImage(paths: List<String>) {
    viewModelScope.launch {
        repository.dao.deleteImagesByPaths(paths)
    }
}
