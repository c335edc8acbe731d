package r.l;

/** Stand-in for kotlin.coroutines.Continuation under its shortened name; it is the real interface. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
