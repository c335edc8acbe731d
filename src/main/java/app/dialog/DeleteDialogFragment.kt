/*
 * Shows a bottom sheet with a cancel and a delete button for photoCount photos, and reports
 * confirmation through listener. onCreateView inflates the layout and wires both buttons to
 * DeleteDialogClickListener with kinds 0 and 1. onStart runs after the view exists and expands the
 * sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvevik.screenshots.R

class DeleteDialogFragment(val photoCount: Int, val listener: DeleteDialogListener) : BottomSheetDialogFragment() {
    lateinit var dialogView: View
    lateinit var btnCancel: Button
    lateinit var btnDelete: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        dialogView = inflater.inflate(R.layout.delete_dialog_layout, container, false)

        btnCancel = dialogView.findViewById<Button>(R.id.btn_deleteDialog_cancel)
        btnDelete = dialogView.findViewById<Button>(R.id.btn_deleteDialog_delete)

        // With one or fewer photos the layout's own delete label stays; a count of 3 gives "Delete
        // 3 photos".
        if (photoCount > 1) {
            btnDelete.text = "Delete $photoCount photos"
        }

        btnCancel.setOnClickListener(DeleteDialogClickListener(0, this))
        btnDelete.setOnClickListener(DeleteDialogClickListener(1, this))

        return dialogView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior.from throws unless this parent carries that behavior in its layout
        // params, so dialogView must already be attached, which holds by onStart.
        val parent: View = dialogView.parent as View
        var behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    interface DeleteDialogListener {
        fun onConfirm()
    }
}
