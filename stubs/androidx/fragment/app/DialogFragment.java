package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.DialogFragment: show adds it through a fragment manager, dismiss
 * removes it. Its view goes into the dialog that onCreateDialog makes, which shows while the fragment
 * is started; dismissing the dialog removes the fragment. P0 is a second name of dismiss, kept only
 * for the subscription check (app.fragments.SubscriptionStateHandler), which is not to be edited.
 */
public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return 0;
    }

    /**
     * Adds and moves the fragment at once, while the library's show commits a transaction that
     * runs later. The library's getTheme also returns the theme that setStyle chose, not a fixed
     * 0.
     */
    public void show(FragmentManager manager, String tag) {
        manager.add(0, this, tag, false);
    }

    public void dismiss() {
        if (getManager() != null && isAdded()) {
            getManager().remove(this);
        }
    }

    public final void P0() {
        dismiss();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(shown -> dismiss());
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
