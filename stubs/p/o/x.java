package p.o;

/** Stand-in for androidx.lifecycle.MutableLiveData under its shortened name: k(value) sets the value. */
public class x<T> extends androidx.lifecycle.MutableLiveData<T> {
    public void k(T value) {
        setValue(value);
    }
}
