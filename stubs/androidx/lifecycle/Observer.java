package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer (lifecycle-livedata is served only as an AAR). */
public interface Observer<T> {
    void onChanged(T value);
}
