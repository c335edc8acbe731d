/*
 * Runs the DAO's setLast200 call once the LiveData is observed, emitting loading, then success
 * with Unit or an error message.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ui.Resource

fun MainViewModel.setLast200(): LiveData<Resource<Unit>> = liveData {
    emit(Resource.loading())
    try {
        repository.dao.setLast200()
        emit(Resource.success(Unit))
    } catch (e: Exception) {
        emit(Resource.error(e.message ?: "Error Occurred!"))
    }
}
