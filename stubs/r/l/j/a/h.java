package r.l.j.a;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import r.l.d_2;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shortened name: a suspend
 * block that is its own continuation. a(value, completion) copies it for a new run, i(result) runs
 * its body, and resuming it runs the body and hands the outcome to its completion.
 */
public abstract class h implements d_2<Object> {
    public final int arity;
    public final d_2 completion;

    public h(int arity, d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract d_2 a(Object value, d_2<?> completion);

    public abstract Object i(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        Object outcome = i(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
