package r.n.a;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under its shortened name; f(a, b) is invoke(a, b).
 * Like the compiled function classes that implement it, f takes and gives the erased types. Kept
 * for the purchases stand-in, whose callbacks are typed with it.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    Object f(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        return (R) f(p1, p2);
    }
}
