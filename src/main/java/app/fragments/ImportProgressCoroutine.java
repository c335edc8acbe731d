/*
 * Coroutine body that writes import progress into a SearchFragment. It captures the fragment, the
 * current count and the total, and each run sets the tvStatus text and the progressBar percent.
 * create copies those captured values into a fresh instance tied to the given completion.
 */
package app.fragments;

import android.widget.TextView;

import com.fenvevik.screenshots.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows "current of total" in the status text and the progress bar. The invoke and invokeSuspend
 * paths make the same update.
 */
@DebugMetadata(c = "com.fenvevik.screenshots.ui.fragments.SearchFragment$updateProgress$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ImportProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final int current;
	public final int total;
	public final SearchFragment fragment;

	public ImportProgressCoroutine(SearchFragment searchFragment, int current, int total, Continuation completion) {
		// Arity 2 matches Function2: a CoroutineScope and the Continuation.
		super(2, completion);
		this.fragment = searchFragment;
		this.current = current;
		this.total = total;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		// Makes a new instance for each start, so runs never share captured counts.
		return (Continuation<Unit>) (Continuation) new ImportProgressCoroutine(this.fragment, this.current, this.total, completion);
	}

	@Override
	public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		completion.getContext();
		Unit unit = Unit.INSTANCE;
		// Unit is never a failure result, so this check always passes.
		ResultKt.throwOnFailure(unit);
		TextView textView = (TextView) this.fragment.findView(R.id.tvStatus);
		Intrinsics.checkNotNullExpressionValue(textView, "tvStatus");
		textView.setText("Importing screenshots: " + this.current + " of " + this.total);
		LinearProgressIndicator progressBar = this.fragment.progressBar;
		if (progressBar != null) {
			// The percent is an integer and truncates: 1 of 3 gives 33, and current equal to total
			// gives 100.
			progressBar.setProgress((this.current * 100) / this.total);
			return unit;
		}
		// A null progressBar means the fragment's lateinit view has not been set. This call
		// throws, so the line after it is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("progressBar");
		throw null;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// If the coroutine was resumed with a failure, rethrows that exception before any view is
		// touched.
		ResultKt.throwOnFailure(obj);
		TextView textView = (TextView) this.fragment.findView(R.id.tvStatus);
		Intrinsics.checkNotNullExpressionValue(textView, "tvStatus");
		textView.setText("Importing screenshots: " + this.current + " of " + this.total);
		LinearProgressIndicator progressBar = this.fragment.progressBar;
		if (progressBar != null) {
			// Same percent rule as in invoke: 3 of 8 gives 37, and a total of 0 throws
			// ArithmeticException.
			progressBar.setProgress((this.current * 100) / this.total);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("progressBar");
		throw null;
	}
}
