package app.fragments;

import android.widget.TextView;

import com.fenvevik.screenshots.R;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows "current of total" in the status text and the progress bar. The f and i paths make the
 * same update.
 */
@r.l.j.a.e(c = "com.fenvevik.screenshots.ui.fragments.SearchFragment$updateProgress$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class ImportProgressCoroutine extends r.l.j.a.h implements r.n.a.p_2<s.a.z, r.l.d_2<? super r.j>, Object> {
	public final int $current;
	public final int $total;
	public final SearchFragment fragment;

	public ImportProgressCoroutine(SearchFragment searchFragment, int i, int i2, r.l.d_2 completion) {
		super(2, completion);
		this.fragment = searchFragment;
		this.$current = i;
		this.$total = i2;
	}

	@Override
	public final r.l.d_2<r.j> a(Object value, r.l.d_2<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (r.l.d_2<r.j>) (r.l.d_2) new ImportProgressCoroutine(this.fragment, this.$current, this.$total, completion);
	}

	@Override
	public final Object f(Object value, Object continuation) {
		r.l.d_2 completion = (r.l.d_2) continuation;
		Intrinsics.checkNotNullParameter(completion, "completion");
		SearchFragment searchFragment = this.fragment;
		int i = this.$current;
		int i2 = this.$total;
		completion.getContext();
		r.j unit = r.j.a;
		ResultKt.throwOnFailure(unit);
		TextView textView = (TextView) searchFragment.findView(R.id.tvStatus);
		Intrinsics.checkNotNullExpressionValue(textView, "tvStatus");
		textView.setText("Importing screenshots: " + i + " of " + i2);
		d.g.b.d.s.b progressBar = searchFragment.progressBar;
		if (progressBar != null) {
			// Integer percent, multiplied before dividing so small ratios don't truncate to 0. For
			// example, 3 of 8 gives 300 / 8 = 37. A total of 0 throws ArithmeticException.
			progressBar.setProgress((i * 100) / i2);
			return unit;
		}
		// A null progressBar ends in an exception after the status text has already been set.
		Intrinsics.throwUninitializedPropertyAccessException("progressBar");
		throw null;
	}

	@Override
	public final Object i(Object obj) {
		ResultKt.throwOnFailure(obj);
		int i = this.$current;
		int i2 = this.$total;
		TextView textView = (TextView) this.fragment.findView(R.id.tvStatus);
		Intrinsics.checkNotNullExpressionValue(textView, "tvStatus");
		textView.setText("Importing screenshots: " + i + " of " + i2);
		d.g.b.d.s.b progressBar = this.fragment.progressBar;
		if (progressBar != null) {
			// Same percent rule as in f: 3 of 8 gives 37, and a total of 0 throws
			// ArithmeticException.
			progressBar.setProgress((this.$current * 100) / this.$total);
			return r.j.a;
		}
		Intrinsics.throwUninitializedPropertyAccessException("progressBar");
		throw null;
	}
}
