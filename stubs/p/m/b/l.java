package p.m.b;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.DialogFragment under its shortened name: O0 shows it through a
 * fragment manager, P0 dismisses it. Its view goes into the dialog that onCreateDialog makes, which
 * shows while the fragment is started; dismissing the dialog removes the fragment.
 */
public class l extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return 0;
    }

    public void O0(b0 manager, String tag) {
        manager.add(0, this, tag, false);
    }

    public void P0() {
        if (getManager() != null && isAdded()) {
            getManager().remove(this);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(shown -> P0());
        View view = super.createView(dialog.getLayoutInflater(), null);
        if (view != null) {
            dialog.setContentView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog shown = dialog;
        dialog = null;
        shown.setOnDismissListener(null);
        shown.dismiss();
    }
}
