/*
 * Runs the DAO's unlockAll call once the returned LiveData is observed, emitting loading, then
 * success with Unit or an error message.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ui.Resource

fun MainViewModel.unlockAllImageOnPurchase(): LiveData<Resource<Unit>> = liveData {
    emit(Resource.loading())
    try {
        repository.dao.unlockAll()
        emit(Resource.success(Unit))
    } catch (e: Exception) {
        emit(Resource.error(e.message ?: "Error Occurred!"))
    }
}
