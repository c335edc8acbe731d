package d.g.b.c.l;

/** Stand-in for GMS OnSuccessListener under its shortened name: a(result) = onSuccess(result). */
public interface f<TResult> {
    void a(TResult result);
}
