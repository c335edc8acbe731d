package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment.app.FragmentManager. Fragments follow their activity's state; a
 * fragment added with addToBackStack is removed again by popBackStack.
 */
public class FragmentManager {
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Fragment> backStack = new ArrayList<>();
    private final List<OnBackStackChangedListener> listeners = new ArrayList<>();
    private int state = Fragment.DETACHED;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the earliest added match. The library searches newest first, so with duplicate tags
     * it returns the latest.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public void add(int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        fragment.attach(this, activity, containerViewId, tag);
        fragments.add(fragment);
        if (addToBackStack) {
            backStack.add(fragment);
        }
        fragment.moveToState(state);
        if (addToBackStack) {
            backStackChanged();
        }
    }

    /** Removes the fragments in that container, then adds fragment there. */
    public void replace(int containerViewId, Fragment fragment, String tag) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.getContainerId() == containerViewId) {
                remove(old);
            }
        }
        add(containerViewId, fragment, tag, false);
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveToState(Fragment.DETACHED);
            if (backStack.remove(fragment)) {
                backStackChanged();
            }
        }
    }

    /**
     * Pops at once and reports whether it did, like the library's popBackStackImmediate. The
     * library's popBackStack returns nothing and runs later.
     */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        remove(backStack.get(backStack.size() - 1));
        return true;
    }

    void dispatchState(int next) {
        state = next;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            // A fragment that an earlier one removed on the way stays removed.
            if (fragments.contains(fragment)) {
                fragment.moveToState(next);
            }
        }
    }

    private void backStackChanged() {
        for (OnBackStackChangedListener listener : new ArrayList<>(listeners)) {
            listener.onBackStackChanged();
        }
    }
}
