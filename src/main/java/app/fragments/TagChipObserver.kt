/*
 * Turns each non-null emitted list of TagModel into chips in fragment.oldChipGroup, clearing the
 * group first so the chips follow the latest list. Each chip shows its tag name, has its icon on
 * and its close icon off, and gets three listeners. The chip is inflated without being attached to
 * the activity's container, then added to the group.
 */
package app.fragments

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.fenvevik.screenshots.R
import app.model.TagModel
import app.ui.ChipLongClickListener
import app.ui.ChipRemoveListener
import app.ui.ChipTextClickListener
import androidx.lifecycle.Observer

class TagChipObserver<T>(val fragment: ChipHelper) : Observer<T> {
    override fun onChanged(list: T) {
        // A null emission leaves the existing chips untouched.
        list?.let {
            it as List<TagModel>
            // Each emission replaces the chips of the one before, one chip per tag.
            fragment.oldChipGroup.removeAllViews()
            for (item in it) {
                val activity = fragment.requireActivity()
                val targetGroup = fragment.oldChipGroup
                val chipText = item.tagName
                // Each chip gets a fresh TagChipListener, which its text-click and close-icon
                // listeners share.
                val clickListener = TagChipListener(this)
                val addTagChip =
                    activity.layoutInflater.inflate(
                        R.layout.old_tag_chip_layout,
                        activity.findViewById<ConstraintLayout>(R.id.container),
                        false
                    ) as Chip
                addTagChip.apply {
                    text = chipText
                    isChipIconVisible = true
                    isCloseIconVisible = false
                    isClickable = true
                    isCheckable = false
                    setOnClickListener(ChipTextClickListener(clickListener, addTagChip))
                    setOnLongClickListener(ChipLongClickListener(addTagChip))
                    setOnCloseIconClickListener(
                        ChipRemoveListener(
                            targetGroup,
                            addTagChip,
                            clickListener
                        )
                    )
                }
                targetGroup.addView(addTagChip)
            }
        }
    }
}
