/*
 * Launches the DAO's deleteAllImages call in viewModelScope; nothing is reported to the caller.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.deleteWholeImageTable() {
    viewModelScope.launch {
        repository.dao.deleteAllImages()
    }
}
