/*
 * onViewCreated wires views, adapters and observers against the activity's MainViewModel.
 * refreshResults turns the filter list, search text and sort order into one of twelve query modes,
 * swaps the observed LiveData through showResults, and feeds the chosen rows into results.
 * Selection and search state live in the companion so listener classes elsewhere can reach them.
 * recognizeText and saveTagChange carry text read from images back into the database.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AlbumAdapter
import app.adapters.TagAdapter
import app.callbacks.TagListener
import app.model.ImageModel
import app.screenshots.viewmodel.ImageViewModelFactory
import app.screenshots.viewmodel.MainViewModel
import app.screenshots.viewmodel.deleteWholeImageTable
import app.screenshots.viewmodel.getAllImagesWithNullTxt
import app.screenshots.viewmodel.insertImage
import app.ui.ChipListener
import app.ui.ChipRemoveListener
import app.ui.FilterSortMode
import app.ui.FilterSortMode.*
import app.ui.SessionPreferences
import app.ui.UriPathResolver
import com.fenvevik.screenshots.R
import com.fenvevik.screenshots.database.AppDatabase
import com.fenvevik.screenshots.ui.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.io.File
import kotlinx.coroutines.launch
import unnamed.DialogVisibilityTask
import unnamed.ImageDateComparator
import unnamed.ImageSearchConsumer
import unnamed.MainClickListener
import unnamed.SortedListObserver

/**
 * The gallery: a grid of screenshots in the saved sort order, narrowed by the search text and by
 * tag filters, with selection actions and the options sheet; reads the text of new screenshots.
 */
class SearchFragment : Fragment(R.layout.fragment_search), AlbumAdapter.AlbumListener, TagAdapter.TagListener, ChipListener {
    lateinit var viewModel: MainViewModel
    lateinit var sessionManager: SessionPreferences
    lateinit var changeFragmentListener: TagListener
    lateinit var imageAdapter: AlbumAdapter
    lateinit var tagAdapter: TagAdapter
    lateinit var rvTag: RecyclerView
    lateinit var searchBarCancel: ImageView
    lateinit var processDialog: View
    lateinit var progressBar: LinearProgressIndicator
    @JvmField var sortOrder = "sortByDateDesc"
    private lateinit var views: View
    private lateinit var searchBar: EditText
    private lateinit var noResultView: TextView
    private lateinit var filterGroup: ChipGroup
    private lateinit var selectionActions: View
    private val recognizer = TextRecognizer()
    private val results = MutableLiveData<List<ImageModel>>()
    private var resultSource: LiveData<*>? = null
    private var resultObserver: Observer<*>? = null
    private var tagSource: LiveData<*>? = null
    private val tagObserver = TagListObserver<Any>(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host implements TagListener.
        changeFragmentListener = context as TagListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The companion keeps the latest fragment whose view was created.
        instance = this
        views = view
        viewModel = ViewModelProvider(requireActivity(), ImageViewModelFactory(AppDatabase.INSTANCE)).get(MainViewModel::class.java)
        sessionManager = SessionPreferences(requireContext())
        sortOrder = sessionManager.prefs.getString("sort_preference", sortOrder)!!
        searchBar = view.findViewById(R.id.etSearch)
        searchBarCancel = view.findViewById(R.id.ivSearchCancel)
        noResultView = view.findViewById(R.id.tvNoResult)
        filterGroup = view.findViewById(R.id.chipGroupFilters)
        selectionActions = view.findViewById(R.id.llSelectionActions)
        processDialog = view.findViewById(R.id.llProcessing)
        progressBar = view.findViewById(R.id.progressBar)
        rvTag = view.findViewById(R.id.rvTag)
        tagAdapter = TagAdapter(this)
        rvTag.adapter = tagAdapter
        imageAdapter = AlbumAdapter(requireActivity() as AppCompatActivity, this)
        view.findViewById<RecyclerView>(R.id.rvAlbum).adapter = imageAdapter
        // The index is the listener's kind: 0 cancel search, 1 options, 2 tag, 3 share, 4 delete,
        // 5 done.
        listOf(R.id.ivSearchCancel, R.id.btnOptions, R.id.btnTag, R.id.btnShare, R.id.btnDelete, R.id.btnDone)
            .forEachIndexed { kind, id -> view.findViewById<View>(id).setOnClickListener(MainClickListener(kind, this)) }
        searchBar.addTextChangedListener(SearchTextWatcher(this))
        results.observe(viewLifecycleOwner, SearchResultObserver.INSTANCE)
        searchResults.observe(viewLifecycleOwner, SearchResultsObserver<Any>(this))
        // Existing filters from the shared model get their chips back; when the value is null, an
        // empty list is set before the observer below attaches.
        viewModel.filters.value?.forEach { addFilterChip(it) } ?: viewModel.filters.setValue(ArrayList())
        viewModel.filters.observe(viewLifecycleOwner, FilterObserver<Any>(this))
        viewModel.getAllImagesWithNullTxt().observe(viewLifecycleOwner, StateObserver<Any>(this))
    }

    /** A text-reading pass under way stops at its next image, and its overlay goes with the view. */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isProcessing) {
            IS_STOPPED = true
            DialogVisibilityTask(1, this).run()
        }
    }

    /** Looks up a view of the last view this screen made, so a late update can't fail. */
    fun findView(id: Int): View = views.findViewById(id)

    /** Shows the images that the tag filters, the search text and the sort order select. */
    fun refreshResults() {
        val filters = viewModel.filters.value ?: arrayListOf()
        val text = searchBar.text.toString().trim()
        // The text becomes a LIKE pattern: "cat" gives "%cat%", and empty text gives "%%".
        val query = "%$text%"
        // Any sortOrder other than "sortByDateAsc" counts as descending.
        val asc = sortOrder == "sortByDateAsc"
        val dao = viewModel.repository.dao
        fun pick(ascending: FilterSortMode, descending: FilterSortMode) = if (asc) ascending else descending
        // Filter count (none, one, more) times text present times direction gives twelve modes;
        // e.g. two filters, text "cat" and ascending order pick MULTI_FILTER_TEXT_ASC.
        val mode = when {
            filters.isEmpty() -> if (text.isEmpty()) pick(NO_FILTER_NO_TEXT_ASC, NO_FILTER_NO_TEXT_DESC) else pick(NO_FILTER_TEXT_ASC, NO_FILTER_TEXT_DESC)
            filters.size == 1 -> if (text.isEmpty()) pick(SINGLE_FILTER_NO_TEXT_ASC, SINGLE_FILTER_NO_TEXT_DESC) else pick(SINGLE_FILTER_TEXT_ASC, SINGLE_FILTER_TEXT_DESC)
            else -> if (text.isEmpty()) pick(MULTI_FILTER_NO_TEXT_ASC, MULTI_FILTER_NO_TEXT_DESC) else pick(MULTI_FILTER_TEXT_ASC, MULTI_FILTER_TEXT_DESC)
        }
        // The text search query has no ORDER BY, so its rows are sorted by date in memory: kind 0
        // for ascending, 1 for descending.
        val sorted = Observer<List<ImageModel>> { results.value = it.sortedWith(ImageDateComparator<ImageModel>(if (asc) 0 else 1)) }
        when (mode) {
            // Unfiltered and without text, the database already sorts in either direction, so rows
            // pass through unchanged.
            NO_FILTER_NO_TEXT_ASC -> showResults(dao.allImages, Observer { results.value = it })
            NO_FILTER_NO_TEXT_DESC -> showResults(dao.imagesSortedByDate, Observer { results.value = it })
            NO_FILTER_TEXT_ASC, NO_FILTER_TEXT_DESC -> showResults(dao.searchImagesByText(query), sorted)
            // Single-filter modes observe the tag with its images; without text, kind 0 serves
            // descending and 1 ascending, the reverse of the text cases below.
            SINGLE_FILTER_NO_TEXT_DESC -> showResults(dao.getTagsWithImages(filters[0]), SortedListObserver<Any>(0, results))
            SINGLE_FILTER_NO_TEXT_ASC -> showResults(dao.getTagsWithImages(filters[0]), SortedListObserver<Any>(1, results))
            SINGLE_FILTER_TEXT_ASC -> showResults(dao.getTagsWithImages(filters[0]), unnamed.ImageListObserver<Any>(0, query, results))
            SINGLE_FILTER_TEXT_DESC -> showResults(dao.getTagsWithImages(filters[0]), unnamed.ImageListObserver<Any>(1, query, results))
            // Several filters load every named tag with its images, and the observers receive the
            // filter list too.
            MULTI_FILTER_NO_TEXT_DESC -> showResults(dao.getTagsWithImagesFor(filters), unnamed.ImageListObserver<Any>(2, filters, results))
            MULTI_FILTER_NO_TEXT_ASC -> showResults(dao.getTagsWithImagesFor(filters), unnamed.ImageListObserver<Any>(3, filters, results))
            MULTI_FILTER_TEXT_ASC -> showResults(dao.getTagsWithImagesFor(filters), ImageSearchConsumer<Any>(0, filters, query, results))
            MULTI_FILTER_TEXT_DESC -> showResults(dao.getTagsWithImagesFor(filters), ImageSearchConsumer<Any>(1, filters, query, results))
        }
        // Tags whose name holds the text are offered as filters.
        @Suppress("UNCHECKED_CAST")
        (tagSource as LiveData<Any>?)?.removeObserver(tagObserver)
        // The previous tag query is detached just above, so only the latest text's tags reach
        // tagObserver.
        tagSource = dao.searchTags(query).also { it.observe(viewLifecycleOwner, tagObserver) }
    }

    /**
     * Detaching the previous source first keeps an older query from overwriting results after a
     * newer one; the casts are needed because the fields hold star-projected types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> showResults(source: LiveData<T>, observer: Observer<in T>) {
        (resultSource as LiveData<Any>?)?.removeObserver(resultObserver as Observer<Any>)
        resultSource = source
        resultObserver = observer
        source.observe(viewLifecycleOwner, observer)
    }

    override fun onTagClicked(position: Int, tagName: String) {
        // A copy, so the new value is a different list from the one observers last saw.
        val filters = ArrayList(viewModel.filters.value ?: arrayListOf())
        // A tag already filtering is neither added twice nor given a second chip.
        if (tagName !in filters) {
            filters.add(tagName)
            addFilterChip(tagName)
        }
        searchBar.text.clear()
        isSearching = true
        // Setting the value notifies the filters observer registered in onViewCreated.
        viewModel.filters.value = filters
    }

    private fun addFilterChip(tag: String) {
        val chip = requireActivity().layoutInflater.inflate(R.layout.old_tag_chip_layout, filterGroup, false) as Chip
        chip.text = tag
        chip.isCloseIconVisible = true
        // This fragment is the chip's ChipListener, so closing the chip ends in onChipRemoved.
        chip.setOnCloseIconClickListener(ChipRemoveListener(filterGroup, chip, this))
        filterGroup.addView(chip)
    }

    /** A filter chip was closed: that tag no longer narrows the grid. */
    override fun onChipRemoved(chipText: String) {
        isSearching = true
        // Removes only the first equal entry and stores a new list.
        viewModel.filters.value = ArrayList(viewModel.filters.value.orEmpty() - chipText)
    }

    override fun onChipUpdated(text: String, chip: Chip) {
    }

    /** An open screenshot opens in the detail screen; a locked one opens the paywall. */
    override fun onItemClicked(position: Int, imageModel: ImageModel) {
        if (!imageModel.first200) {
            changeFragmentListener.onTagSelected("billingFragment", true)
            return
        }
        // Position and image are set before the detail screen is added, so its observers find them
        // on attach.
        viewModel.currentPosition.value = position
        viewModel.currentImage.value = imageModel
        requireActivity().supportFragmentManager.add(R.id.container, ImageDetailFragment(), "imageDetailFragment", true)
    }

    override fun onItemLongPressed(position: Int) {
        setSelectionMode("multiSelectionMode")
    }

    /**
     * selectedImages lives in the companion, so it is shared by every instance.
     */
    fun hasSelection() = selectedImages.isNotEmpty()

    /** The paths of the selected images under key, or null when nothing is selected. */
    fun getSelectionValues(selection: List<ImageModel>, key: String): Pair<String, ArrayList<String>>? =
        if (selection.isEmpty()) null else Pair(key, ArrayList(selection.map { it.path }))

    /** "multiSelectionMode" shows the selection actions; "singleSelectionMode" clears the selection. */
    fun setSelectionMode(mode: String) {
        // Any mode string other than "multiSelectionMode" takes the clearing branch.
        val multi = mode == "multiSelectionMode"
        selectionActions.visibility = if (multi) View.VISIBLE else View.GONE
        if (multi) {
            // Entering multi-selection drops the single selected image from the shared model.
            viewModel.selectedImage.value = null
        } else {
            imageAdapter.selectionMode = false
            imageAdapter.hasSelection = false
            selectedImages.clear()
            // A full rebind redraws every cell with the cleared state.
            imageAdapter.notifyDataSetChanged()
        }
    }

    /** Clears the stored screenshots and tags, then asks for the new folder. */
    fun changeDirectory() {
        // The image table is cleared through the model, while tags and links are cleared in a
        // coroutine that the folder picker doesn't wait for; clearTags runs before
        // deleteAllCrossRefs.
        viewModel.deleteWholeImageTable()
        viewModel.viewModelScope.launch {
            viewModel.repository.dao.clearTags()
            viewModel.repository.dao.deleteAllCrossRefs()
        }
        viewModel.filters.value = ArrayList()
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1)
    }

    /** The picked folder is saved and the setup screen scans it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val tree = data?.data
        // Other request codes and a cancelled pick save nothing, and the folder is saved only when
        // the resolver returns a path; the navigation below runs in every case.
        if (requestCode == 1 && tree != null) {
            val document = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            UriPathResolver().resolvePath(requireContext(), document)?.let { sessionManager.saveDirectory(it) }
        }
        (requireActivity() as MainActivity).navigate("initFragment", "SearchFragment", false, true)
    }

    /**
     * Returns null without reading when path isn't a regular file; otherwise the caller gets the
     * pending task, and OcrResultListener receives the text together with image and path.
     */
    fun recognizeText(path: String, file: File, image: ImageModel?): Task<Text>? =
        if (file.isFile) recognizer.process(file).addOnSuccessListener(OcrResultListener<Any>(this, image, path)) else null

    /** Stores the text read from an image: a new row for "actionInsert", the row's text for "actionUpdate". */
    fun saveTagChange(tags: String, imagePath: String, image: ImageModel?, action: String) {
        // An insert needs image for its creationTime, hasTag and first200; "actionInsert" with a
        // null image falls through to a text update.
        if (action == "actionInsert" && image != null) {
            viewModel.insertImage(ImageModel(imagePath, tags, image.creationTime, image.hasTag, image.first200))
        } else {
            viewModel.updateText(imagePath, tags)
        }
    }

    companion object {
        @JvmField var instance: SearchFragment? = null
        /**
         * Survives this fragment's views, so a selection made in one view is still there in the
         * next until setSelectionMode clears it.
         */
        @JvmField val selectedImages = ArrayList<ImageModel>()
        /**
         * Shared with ImageDetailFragment, which builds its pages from it.
         */
        @JvmField val searchResults = MutableLiveData<List<ImageModel>>()
        /**
         * Set when a tag filter is added or removed; nothing in this class sets it back to false.
         */
        @JvmField var isSearching = false
        /**
         * isProcessing marks a text-reading pass; onDestroyView sets IS_STOPPED only while it is
         * true.
         */
        @JvmField var isProcessing = false
        @JvmField var IS_STOPPED = false
        @JvmField var FAKE_LOADING_STATE = false

        /**
         * These give Java helper classes access to private views.
         */
        @JvmStatic fun getNoResultView(fragment: SearchFragment): TextView = fragment.noResultView

        @JvmStatic fun getSearchBar(fragment: SearchFragment): EditText = fragment.searchBar
    }
}
