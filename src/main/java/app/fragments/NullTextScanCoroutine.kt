/*
 * Runs text recognition over a list of images one at a time on a background coroutine and reports
 * progress to a SearchFragment. It posts DialogVisibilityTask with 0 before the loop and with 1
 * after it. The loop can be cut short through SearchFragment.IS_STOPPED, which is checked before
 * each image.
 */
package app.fragments

import android.util.Log
import app.model.ImageModel
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogVisibilityTask

internal class NullTextScanCoroutine(private val images: List<ImageModel>, private val context: SearchFragment) {

    // invoke blocks on Tasks.await, so it is started on the IO dispatcher.
    fun start() = CoroutineScope(Dispatchers.IO).launch { invoke() }

    suspend operator fun invoke(){
        delay(2000)
        context.activity?.runOnUiThread(DialogVisibilityTask(0, context))

        for ((count, image) in images.withIndex()) {
            if (!SearchFragment.IS_STOPPED) {
                val imagePath = image.path
                val filePath = File(imagePath)

                // A null task skips the image without reporting progress. After a task completes,
                // progress is count + 1 of images.size, for example 3 of 10 after the third image.
                // A failed task is only logged.
                context.recognizeText(imagePath, filePath, null)?.let { task ->
                    try {
                        Tasks.await(task)
                        CoroutineScope(Dispatchers.Main).launch {
                            ImportProgressCoroutine(context, count + 1, images.size, null).invokeSuspend(Unit)
                        }
                    }catch (ex: ExecutionException){
                        ex.localizedMessage?.let { msg -> Log.d("SearchFragment", msg) }
                    }
                }
            } else {
                // Stopping resets both flags, so the next run starts in the unstopped state.
                SearchFragment.FAKE_LOADING_STATE = false
                SearchFragment.IS_STOPPED = false
                break
            }
        }



        context.activity?.runOnUiThread(DialogVisibilityTask(1, context))
    }
}
