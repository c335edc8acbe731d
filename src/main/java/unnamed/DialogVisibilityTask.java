package unnamed;

import android.view.View;

import app.fragments.SearchFragment;

public final class DialogVisibilityTask implements Runnable {
    public final int kind;
    public final Object target;

    public DialogVisibilityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 shows the processing overlay, kind 1 hides it.
    @Override
    final public void run() {
        // isProcessing is set only after showing and is cleared before hiding.
        switch(this.kind) {
            case 0:
                ((SearchFragment) this.target).processDialog.setVisibility(View.VISIBLE);
                SearchFragment.isProcessing = true;
                return;
            case 1:
                SearchFragment.isProcessing = false;
                ((SearchFragment) this.target).processDialog.setVisibility(View.GONE);
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
