/*
 * Returns LiveData that, once observed, emits loading and then either success with the DAO's
 * null-text image list or an error.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.ImageModel
import app.ui.Resource

fun MainViewModel.getAllImagesWithNullTxt(): LiveData<Resource<List<ImageModel>>> = liveData {

    emit(Resource.loading())

    try {
        emit(Resource.success(repository.dao.getImagesWithNullText()))

    } catch (e: Exception) {
        // A null exception message falls back to a fixed text, so the error always carries a
        // message.
        emit(Resource.error(e.message ?: "Error Occurred!"))
    }
}
