package r.n.b;

/** Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its shortened name. */
public final class e {
    private e() {
    }
}
