/*
 * Runs the first setup screen: it checks for a network, opens the shared Room database and the
 * activity-scoped MainViewModel, then lists the image files in the saved working directory. On the
 * first run the sorted list is inserted directly. On later runs ImageListObserver compares it once
 * with the stored rows. Either branch ends in scanMediaStore, whose completion notifies the
 * hosting activity through the DismissListener set in onAttach.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import background.tasks.TaskExecutor
import background.tasks.TaskRunner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenvevik.screenshots.R
import com.fenvevik.screenshots.database.AppDatabase
import app.callbacks.DismissListener
import app.model.ImageModel
import app.screenshots.viewmodel.ImageViewModelFactory
import app.screenshots.viewmodel.MainViewModel
import app.screenshots.viewmodel.deleteMultipleImage
import app.screenshots.viewmodel.insertMultipleImage
import app.ui.FileUtils
import app.ui.SessionPreferences
import app.ui.UriPathResolver
import d.b.a.r_2
import java.io.File
import java.util.ArrayList

class InitSetupFragment : Fragment(R.layout.fragment_init_setup) {
    private lateinit var fragmentView: View
    lateinit var viewModel: MainViewModel
    /**
     * Filled by loadImagesFromDirectory in directory order, unsorted. ImageListObserver reads it
     * as the on-disk side of its comparison.
     */
    lateinit var newImageList: ArrayList<ImageModel>
    /**
     * Taken from SessionPreferences, and replaced when the user picks a directory in
     * onActivityResult.
     */
    private lateinit var workingDirectory: String
    lateinit var sessionManager: SessionPreferences
    lateinit var listener: DismissListener

    @JvmField var isReady = false
    var isFirstRun = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_init_setup, container, false)
        checkNetworkAndInit()

        return fragmentView

    }

    /**
     * Treats the device as online only when the active network has Wi-Fi, cellular or Ethernet
     * transport. With no active network or no capabilities, result stays false. Releases before M
     * check the NetworkInfo type instead.
     */
    private fun checkNetworkAndInit() {
        var result = false


        val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connMgr.activeNetwork?.also { network ->
                connMgr.getNetworkCapabilities(network)?.also { networkCapabilities ->
                    result = when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            }
        } else {
            connMgr.activeNetworkInfo?.also { networkInfo ->
                result = networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_ETHERNET
            }
        }

        if (result) {
            sessionManager = SessionPreferences(requireContext())
            isFirstRun = sessionManager.isFirstTime()
            workingDirectory = sessionManager.getDirectory().toString()

            val context = requireActivity()
            // The second null test inside the lock keeps two callers from each building a
            // database.
            if (AppDatabase.INSTANCE == null) {
                synchronized(AppDatabase::class.java) {
                    if (AppDatabase.INSTANCE == null) {
                        AppDatabase.INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "user_database"
                        ).build()
                    }
                }
            }
            val database = AppDatabase.INSTANCE
            val viewModelFactory = database?.let { ImageViewModelFactory(it) }
            // Scoped to the activity, so other fragments of the same activity get this same
            // MainViewModel.
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(MainViewModel::class.java)

            loadImagesFromDirectory()
        } else {
            // The dialog cannot be cancelled, so the user must either retry, which repeats the
            // whole check, or exit the task.
            MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeMaterialAlertDialog)
                .setTitle("Internet connection unavailable")
                .setMessage("")
                .setCancelable(false)
                .setPositiveButton("Retry") { dialog, which ->
                    checkNetworkAndInit()
                    dialog.dismiss()
                }
                .setNegativeButton("Exit") { dialog, which ->
                    requireActivity().finishAndRemoveTask()
                }
                .show()
        }
    }


    /**
     * Used by the first-run branch. ImageListObserver inserts through the view model directly so
     * that it does not start a second scan.
     */
    fun saveImages(imageList: List<ImageModel>) {
        viewModel.insertMultipleImage(imageList)
        scanMediaStore()
    }

    fun pickDir() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // onActivityResult looks for request code 1 to recognise the chosen directory.
        startActivityForResult(intent, 1)
    }



    /**
     * When the directory is missing, files stays null. The dialog is shown, and nothing is saved
     * or scanned until the user picks a directory or retries.
     */
    private fun loadImagesFromDirectory() {
        val filesDir = File(workingDirectory)
        var files: Array<File>? = null

        if (filesDir.exists()) {
            files = filesDir.listFiles()
        } else {
            MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeMaterialAlertDialog)
                .setTitle(getString(R.string.directory_not_Found_title))
                .setMessage("$workingDirectory not found")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.set_manually)) { dialog, which ->
                    pickDir()
                }
                .setNegativeButton(getString(R.string.retry)) { dialog, which ->
                    loadImagesFromDirectory()
                }
                .show()
        }

        // Reset on every call, so a retry or a newly picked directory does not keep images from an
        // earlier listing.
        newImageList = arrayListOf()
        files?.let {
            files.forEach { file ->
                val contentUri: Uri? = Uri.parse(file.absolutePath)
                contentUri?.let {
                    val mimetype = FileUtils.getMimeType(requireActivity(), contentUri)
                    val fileDate = FileUtils.getModifiedTime(file)
                    // Only files whose MIME type starts with "image" are kept, dated by
                    // FileUtils.getModifiedTime.
                    if (mimetype.startsWith("image")) {
                        newImageList.add(
                            ImageModel(
                                file.absolutePath,
                                null,
                                fileDate,
                                false,
                                false
                            )
                        )
                    }
                }
            }

            // Sort according to the saved preference
            val sortPref = sessionManager.prefs!!.getString("sort_preference", "sortByDateDesc")!!
            // Any preference value other than the two date orders falls back to ascending path
            // order.
            val comparator: Comparator<ImageModel> = when (sortPref) {
                "sortByDateDesc" -> compareByDescending { it.creationTime }
                "sortByDateAsc" -> compareBy { it.creationTime }
                else -> compareBy { it.path }
            }
            val sortedList = newImageList.sortedWith(comparator)
            // The sorted list is used only for this insert. The later-run branch gives the
            // unsorted newImageList to ImageListObserver, which matches by path, so order does not
            // matter there.
            if (isFirstRun) {
                saveImages(sortedList)
                // Later runs reconcile with the stored rows instead of inserting again.
                sessionManager.editor!!.putBoolean("is_user_first_time", false).commit()
            } else {
                // Reconciles once: its own writes must not start the scan and the checks again.
                val savedImages = viewModel.repository.dao.getAllImages()
                // Tied to viewLifecycleOwner, so if the view is destroyed before the first value
                // arrives, the observer is dropped without reconciling.
                savedImages.observe(viewLifecycleOwner, object : ImageListObserver<List<ImageModel>>(this) {
                    override fun onChanged(value: List<ImageModel>) {
                        // Removal comes before super.onChanged, which issues the writes.
                        savedImages.removeObserver(this)
                        super.onChanged(value)
                    }
                })
            }
        }
    }


    fun deleteImages(pathList: List<String>){
        viewModel.deleteMultipleImage(pathList)
    }

    fun scanMediaStore(){
        // Both callbacks are posted to the UI thread. Once the scan is done, the purchaser info
        // decides which images stay open before the listener is notified.
        TaskRunner.execute(TaskExecutor.instance(), {
            requireActivity().runOnUiThread {
                // requireActivity is evaluated when the callback runs, and it throws if the
                // fragment is no longer attached by then.
                r_2.p_3.a().getPurchaserInfoWith(InitErrorHandler(this), ProPurchaseHandler(this))
            }
        }, {
            requireActivity().runOnUiThread {
                listener.onDismiss()
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            val treeUri = data.data!!
            // Turns the picked tree URI into the document URI of its root so that UriPathResolver
            // can map it to a file path. That path is saved for later launches before the rescan.
            val docUri =
                DocumentsContract.buildDocumentUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri)
                )
            workingDirectory = UriPathResolver().resolvePath(requireContext(), docUri)!!
            sessionManager.saveDirectory(workingDirectory)
            loadImagesFromDirectory()
        }
    }

    companion object {
        const val RETRY_COUNT = 0
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The hosting activity must implement DismissListener. Otherwise attaching fails with
            // a ClassCastException before onCreateView can start setup.
            listener = activity as DismissListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + "must implementInitSetupListener")
        }
    }
}
