package app.fragments;

import android.util.Log;

import r.n.b.k;

public final class DialogCreatedListener implements ProgressBottomSheet.Listener {
    public final k $state;

    public DialogCreatedListener(SearchFragment searchFragment, k state) {
        this.$state = state;
    }

    @Override
    public void onDialogCreated() {
        Log.d("BottomDialogCreated", "Created:");
        // Once set, this shared flag stays true; nothing here resets it.
        this.$state.f = true;
    }
}
