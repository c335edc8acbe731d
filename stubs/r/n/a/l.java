package r.n.a;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under its shortened name; d(p) is invoke(p). Like the
 * compiled function classes that implement it, d takes and gives the erased types. Kept for the
 * purchases stand-in, whose callbacks are typed with it.
 */
public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    Object d(Object p1);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1) {
        return (R) d(p1);
    }
}
