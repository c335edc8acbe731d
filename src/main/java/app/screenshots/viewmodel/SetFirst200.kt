/*
 * Runs the DAO's setFirst200 call when the returned LiveData is observed, emitting loading, then
 * success with Unit or the exception's message.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ui.Resource

fun MainViewModel.setFirst200(): LiveData<Resource<Unit>> = liveData {
    emit(Resource.loading())
    try {
        repository.dao.setFirst200()
        emit(Resource.success(Unit))
    } catch (e: Exception) {
        emit(Resource.error(e.message ?: "Error Occurred!"))
    }
}
