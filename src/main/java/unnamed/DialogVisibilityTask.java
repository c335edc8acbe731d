package unnamed;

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
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. isProcessing is set only after showing
        // and is cleared before hiding.
        switch(this.kind) {
            case 0:
                ((SearchFragment) this.target).processDialog.setVisibility(0);
                SearchFragment.isProcessing = true;
                return;
            case 1:
                SearchFragment.isProcessing = false;
                ((SearchFragment) this.target).processDialog.setVisibility(8);
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
