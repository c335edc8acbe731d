/*
 * Marks a shared flag true when the progress bottom sheet reports that its view was created.
 */
package app.fragments;

import android.util.Log;

import kotlin.jvm.internal.Ref;

public final class DialogCreatedListener implements ProgressBottomSheet.Listener {
    public final Ref.BooleanRef cancelled;

    public DialogCreatedListener(SearchFragment searchFragment, Ref.BooleanRef state) {
        this.cancelled = state;
    }

    @Override
    public void onDialogCreated() {
        Log.d("BottomDialogCreated", "Created:");
        // Any caller holding the same reference sees this write.
        this.cancelled.element = true;
    }
}
