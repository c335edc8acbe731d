/*
 * Runs attach, onCreate, view creation and onViewCreated in the single step from DETACHED to
 * CREATED. The library passes through more states, calls onActivityCreated and onDetach, and
 * restores saved state, none of which happens here.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for androidx.fragment.app.Fragment. Its FragmentManager moves it through its states.
 * v0 (requireActivity) and N (getViewLifecycleOwner) are second names kept only for the subscription
 * check (PurchaseCallback, PurchaserInfoCallback, ProPurchaseHandler), which is not to be edited.
 */
public class Fragment implements LifecycleOwner {
    public static final int DETACHED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final int contentLayoutId;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    private FragmentActivity host;
    private FragmentManager manager;
    private String tag;
    private int containerId;
    private View view;
    private int state = DETACHED;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** After the view is destroyed this stays the (destroyed) owner, so late observers are ignored. */
    public LifecycleOwner getViewLifecycleOwner() {
        // Throws here only before a view has been made. The library also throws once onDestroyView
        // has run.
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner before onCreateView()");
        }
        return viewOwner;
    }

    public final LifecycleOwner N() {
        return getViewLifecycleOwner();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final FragmentActivity v0() {
        return requireActivity();
    }

    public final Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final String getTag() {
        return tag;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    /** Called by the manager when the fragment is added. */
    public final void attach(FragmentManager manager, FragmentActivity host, int containerId, String tag) {
        this.manager = manager;
        this.host = host;
        this.containerId = containerId;
        this.tag = tag;
    }

    public final FragmentManager getManager() {
        return manager;
    }

    public final int getContainerId() {
        return containerId;
    }

    /** Makes the fragment's view; a dialog fragment puts it into its dialog instead of a container. */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container, null);
    }

    /** Moves the fragment up or down one state at a time until it reaches target. */
    public final void moveToState(int target) {
        while (state < target) {
            if (state == DETACHED) {
                onAttach(host);
                onCreate(null);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                // A container id with no matching view gives a null container, and the view is
                // then never attached. The library throws IllegalArgumentException instead.
                ViewGroup container = containerId != 0 ? host.findViewById(containerId) : null;
                viewOwner = new ViewOwner();
                view = createView(host.getLayoutInflater(), container);
                if (view == null) {
                    viewOwner = null;
                } else {
                    if (container != null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                    viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                }
            } else if (state == CREATED) {
                onStart();
                event(Lifecycle.Event.ON_START);
            } else {
                onResume();
                event(Lifecycle.Event.ON_RESUME);
            }
            state++;
        }
        while (state > target) {
            if (state == RESUMED) {
                event(Lifecycle.Event.ON_PAUSE);
                onPause();
            } else if (state == STARTED) {
                event(Lifecycle.Event.ON_STOP);
                onStop();
            } else {
                if (view != null) {
                    viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroyView();
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                }
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                host = null;
            }
            state--;
        }
    }

    private void event(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        if (view != null) {
            viewOwner.registry.handleLifecycleEvent(event);
        }
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
