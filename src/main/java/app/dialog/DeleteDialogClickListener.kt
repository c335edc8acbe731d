package app.dialog

import android.view.View

class DeleteDialogClickListener(
    val kind: Int,
    val fragment: Any
) : View.OnClickListener {
    /**
     * fragment must be a DeleteDialogFragment. For kind 1, onConfirm runs before dismiss.
     */
    override fun onClick(view: View?) {
        if (kind == 0) {
            (fragment as DeleteDialogFragment).dismiss()
        } else if (kind == 1) {
            (fragment as DeleteDialogFragment).listener.onConfirm()
            fragment.dismiss()
        } else {
            throw NullPointerException()
        }
    }
}
