package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.MutableLiveData: a LiveData whose value anyone may set. */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
