/*
 * Watches load results for an InitSetupFragment and calls its DismissListener once a result
 * reports success.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.callbacks.DismissListener;
import app.ui.Resource;
import app.ui.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver<T> implements Observer {
	public final InitSetupFragment fragment;

	public LoadStateObserver(InitSetupFragment initSetupFragment) {
		this.fragment = initSetupFragment;
	}

	@Override
	public void onChanged(Object t) {
		Resource resource = (Resource) t;
		// Only a non-null resource whose status is SUCCESS dismisses. Every other status is
		// ignored.
		if (resource != null && resource.status == Status.SUCCESS) {
			DismissListener dismissListener = this.fragment.listener;
			if (dismissListener != null) {
				dismissListener.onDismiss();
			} else {
				// If the listener was never assigned, a success result throws instead of
				// dismissing.
				Intrinsics.throwUninitializedPropertyAccessException("listener");
				throw null;
			}
		}
	}
}
