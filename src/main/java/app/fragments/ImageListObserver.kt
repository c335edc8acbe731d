/*
 * Compares the image rows stored in the database with the image files just listed by
 * InitSetupFragment, matching the two by path. Files found only on disk are inserted, and rows
 * found only in the database are deleted. A media store scan starts afterwards whether or not
 * anything changed.
 */
package app.fragments

import androidx.lifecycle.Observer
import app.model.ImageModel
import app.screenshots.viewmodel.insertMultipleImage
import java.util.ArrayList

internal open class ImageListObserver<T>(private val fragment: InitSetupFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val savedImageList = value as MutableList<ImageModel>
        val oldImageList = savedImageList as ArrayList<ImageModel>
        val newImageList = fragment.newImageList

        val toBeAddedList = ArrayList<ImageModel>()
        val toBeDeletedList = ArrayList<ImageModel>()

        // Images whose path occurs only once across both lists
        val diffList = (newImageList + oldImageList).groupBy {
            it.path
        }.filter {
            it.value.size == 1
        }.map {
            it.value[0]
        }

        if (diffList.isNotEmpty()) {

            // A mismatch that appears in the old list is a stored row whose file is gone. Example:
            // new [a, b] and old [b, c] group to a:1, b:2, c:1, giving [a, c]. Here c is deleted
            // and a is added.
            for (mismatedImage in diffList){
                var imagePresent = false
                for (image in oldImageList) {
                    if (mismatedImage.path == image.path) {
                        toBeDeletedList.add(image)
                        imagePresent = true
                        break
                    }
                }

                if (imagePresent.not()){
                    toBeAddedList.add(mismatedImage)
                }

            }


            //Removing entries that are no longer in the directory
            fragment.deleteImages(toBeDeletedList.map { it.path })
            //Adding images (saveImages would start a second scan besides the one below)
            fragment.viewModel.insertMultipleImage(toBeAddedList)


        }
        fragment.scanMediaStore()

    }

}
