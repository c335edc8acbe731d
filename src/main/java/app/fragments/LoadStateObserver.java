package app.fragments;

import app.callbacks.DismissListener;
import app.ui.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver<T> implements p.o.y {
	public final InitSetupFragment fragment;

	public LoadStateObserver(InitSetupFragment initSetupFragment) {
		this.fragment = initSetupFragment;
	}

	@Override
	public void a(Object t) {
		Resource resource = (Resource) t;
		// Only a non-null resource whose status is the first enum constant (ordinal 0) dismisses.
		// Every other status is ignored.
		if (resource != null && resource.status.ordinal() == 0) {
			DismissListener dismissListener = this.fragment.listener;
			if (dismissListener != null) {
				dismissListener.onDismiss();
			} else {
				// Reached when listener was never set. The method then throws.
				Intrinsics.throwUninitializedPropertyAccessException("listener");
				throw null;
			}
		}
	}
}
