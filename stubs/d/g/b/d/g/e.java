package d.g.b.d.g;

import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for Material's BottomSheetDialogFragment under its shortened name: a DialogFragment shown in a bottom sheet. */
public class e extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new d_2(requireContext(), getTheme());
    }
}
