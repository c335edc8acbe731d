/*
 * Builds the activity's view model on a repository that wraps the given database, and refuses any
 * class it can't produce.
 */
package app.screenshots.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ScreenshotRepository
import com.fenvevik.screenshots.database.AppDatabase

/** Makes the MainViewModel over the given database; no other view model is known. */
class ImageViewModelFactory(private val database: AppDatabase) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets MainViewModel or one of its supertypes through; any other class
        // throws IllegalArgumentException naming it.
        require(modelClass.isAssignableFrom(MainViewModel::class.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        // Each call builds a new repository over the same database.
        return modelClass.cast(MainViewModel(ScreenshotRepository(database)))!!
    }
}
