package r.n.a;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under its shortened name; a() is invoke(). Kept for
 * the purchase file that still implements it.
 */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
