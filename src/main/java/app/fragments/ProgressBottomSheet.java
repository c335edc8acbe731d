/*
 * Bottom sheet dialog that shows an action title and a total count, and tells a listener once its
 * view exists. The constructor stores the title, total and listener. onCreateView inflates the
 * layout and fills the two text views. onViewCreated runs afterwards and calls the listener, so
 * the callback comes after both texts are set.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvevik.screenshots.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and null until the view is inflated.
     */
    public TextView txtTitle;
    public TextView txtTotal;

    public final int total;
    public final ProgressBottomSheet.Listener listener;
    public final String actionTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View progressView = inflater.inflate(R.layout.layout_progress_bottom_sheet, container, false);
        TextView txtCompleted = progressView.findViewById(R.id.bottomProgress_txt_completed);
        Intrinsics.checkNotNullExpressionValue(txtCompleted, "progressView.findViewByI…omProgress_txt_completed)");
        this.txtTitle = progressView.findViewById(R.id.bottomProgress_txt_title);
        this.txtTotal = progressView.findViewById(R.id.bottomProgress_txt_total);
        ContentLoadingProgressBar progressBar = progressView.findViewById(R.id.bottomProgress_progressBar);

        // String.valueOf turns the int into text, so a total of 5 shows as "5"; passing the int
        // directly would make setText treat it as a string resource id.
        txtTotal.setText(String.valueOf(total));
        txtTitle.setText(this.actionTitle);
        return progressView;
    }

    public ProgressBottomSheet(String actionTitle, int total, ProgressBottomSheet.Listener progressBottomListener) {
        super();
        Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        // Both checks throw on null, so the title and listener are never null afterwards.
        Intrinsics.checkNotNullParameter(progressBottomListener, "progressBottomListener");
        this.actionTitle = actionTitle;
        this.total = total;
        this.listener = progressBottomListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        listener.onDialogCreated();
    }

    public interface Listener {
        void onDialogCreated();
    }


}
