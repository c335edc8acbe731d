/*
 * Publishes the images of the first tag in each observed list, sorted with ImageDateComparator, to
 * the MutableLiveData held in liveData. Mode 0 sorts with comparator argument 1 and also logs the
 * list size, while mode 1 sorts with argument 0. A null list publishes nothing.
 */
package unnamed;

import android.util.Log;

import app.model.TagWithImages;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SortedListObserver<T> implements Observer {
    public final int observerMode;
    public final Object liveData;

    public SortedListObserver(int observerMode, Object liveData) {
        this.observerMode = observerMode;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object imageList) {
        List list;
        switch(this.observerMode) {
            case 0:
                list = (List)imageList;
                if (list != null) {
                    // The logged size counts tag entries, not images.
                    Log.d("switchMap", "SINGLE_FILTER_NO_TEXT_DESC   size: " + list.size());
                    MutableLiveData target = (MutableLiveData)this.liveData;
                    // An empty list (the tag is gone) shows no images.
                    List images = list.isEmpty() ? new ArrayList() : ((TagWithImages) CollectionsKt.first(list)).images;
                    // Only the first entry is used, so any further tags in the list are ignored.
                    List sorted = CollectionsKt.sortedWith(images, new ImageDateComparator<>(1));
                    target.setValue(sorted);
                }
                break;
            case 1:
                list = (List)imageList;
                if (list != null) {
                    MutableLiveData target = (MutableLiveData)this.liveData;
                    // An empty list (the tag is gone) shows no images.
                    List images = list.isEmpty() ? new ArrayList() : ((TagWithImages) CollectionsKt.first(list)).images;
                    // sortedWith returns a new list, so the tag's own images list keeps its order.
                    List sorted = CollectionsKt.sortedWith(images, new ImageDateComparator<>(0));
                    target.setValue(sorted);
                }
                break;
            default:
                throw null;
        }
    }
}
