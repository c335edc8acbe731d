/*
 * onCreateView binds the text field and the two buttons to listener objects that receive this
 * sheet. onViewCreated follows the selected image's tags through the DAO into a TagChipObserver,
 * and typed tags reach newChipGroup through addChip. The companion functions give Java listener
 * classes access to the private text field and chip group.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.TagModel
import app.screenshots.viewmodel.ImageViewModelFactory
import app.screenshots.viewmodel.MainViewModel
import app.ui.ChipLongClickListener
import app.ui.ChipRemoveListener
import com.fenvevik.screenshots.R
import com.fenvevik.screenshots.database.AppDatabase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import unnamed.TagInputClickListener

/**
 * The tag sheet: tags typed in its field become chips, the selected image's tags show below them,
 * and save hands the typed tags to tagListener.
 */
class ChipHelper(@JvmField val tagListener: TagSelectionListener) : BottomSheetDialogFragment() {
    interface TagSelectionListener {
        fun onTagsSelected(tags: ArrayList<String>)
    }

    /**
     * Typed tags in the order added; removeTag drops only the first equal entry.
     */
    @JvmField val tags = ArrayList<String>()
    @JvmField val removedTags = ArrayList<String>()
    lateinit var oldChipGroup: ChipGroup
    private lateinit var newChipGroup: ChipGroup
    private lateinit var editTag: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_tag_sheet, container, false)
        editTag = view.findViewById(R.id.editTag)
        newChipGroup = view.findViewById(R.id.newChipGroup)
        oldChipGroup = view.findViewById(R.id.oldChipGroup)
        editTag.setOnEditorActionListener(TagEditorActionListener(this))
        // The listener's first argument tells the buttons apart: 0 for cancel, 1 for save.
        view.findViewById<View>(R.id.btnTagCancel).setOnClickListener(TagInputClickListener(0, this))
        view.findViewById<View>(R.id.btnTagSave).setOnClickListener(TagInputClickListener(1, this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this sheet shares the MainViewModel instance of the
        // activity's other screens.
        val viewModel = ViewModelProvider(requireActivity(), ImageViewModelFactory(AppDatabase.INSTANCE)).get(MainViewModel::class.java)
        viewModel.selectedImage.observe(viewLifecycleOwner, NullCheckObserver<Any>(this))
        // With no image selected when the view is made, no tags are loaded; only the observer
        // above is registered.
        val image = viewModel.selectedImage.value ?: return
        // Bridges the query's list of rows to a plain tag list; no matching row gives an empty
        // list rather than null.
        val imageTags = MutableLiveData<List<TagModel>>()
        viewModel.repository.dao.getImagesWithTags(image.path)
            .observe(viewLifecycleOwner, Observer { imageTags.value = it.firstOrNull()?.tags.orEmpty() })
        imageTags.observe(viewLifecycleOwner, TagChipObserver<Any>(this))
    }

    companion object {
        @JvmStatic fun getEditTag(helper: ChipHelper): EditText = helper.editTag

        /** A typed tag's chip; a long press shows its close icon, and closing it drops the tag. */
        @JvmStatic fun addChip(helper: ChipHelper, tag: String) {
            val group = helper.newChipGroup
            // Inflated with attachToRoot false and added by hand below, so the layout params come
            // from the group.
            val chip = helper.requireActivity().layoutInflater.inflate(R.layout.old_tag_chip_layout, group, false) as Chip
            chip.text = tag
            chip.setOnLongClickListener(ChipLongClickListener(chip))
            chip.setOnCloseIconClickListener(ChipRemoveListener(group, chip, TagChipListener(TagChipObserver<Any>(helper))))
            group.addView(chip)
        }

        @JvmStatic fun removeTag(helper: ChipHelper, tag: String) {
            helper.tags.remove(tag)
        }
    }
}
