/*
 * Reacts to each new list of tags with their images by filtering the images and publishing the
 * sorted result to the MutableLiveData held in liveData. observerMode picks one of four branches:
 * modes 0 and 1 keep images whose text contains the query, and modes 2 and 3 keep images whose
 * path occurs as often as there are entries in queryOrTags. Within each pair, the branches differ
 * only in the argument given to ImageDateComparator for sorting. A null list publishes nothing.
 */
package unnamed;

import app.model.ImageModel;
import app.model.TagWithImages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Modes 0 and 1 search image text for a query and need queryOrTags to be a String. Modes 2 and 3
 * keep images found under every tag and need queryOrTags to be the List of tags.
 */
public final class ImageListObserver<T> implements Observer {
    /**
     * Selects the branch in onChanged; any value other than 0 to 3 makes onChanged throw.
     */
    public final int observerMode;
    /**
     * Read as a String in modes 0 and 1, and as a List in modes 2 and 3, where only its size is
     * used.
     */
    public final Object queryOrTags;
    /**
     * Receives the result through setValue, which LiveData requires to be called on the main
     * thread.
     */
    public final Object liveData;

    public ImageListObserver(int observerMode, Object queryOrTags, Object liveData) {
        this.observerMode = observerMode;
        this.queryOrTags = queryOrTags;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object imageList) {
        List list;
        switch(this.observerMode) {
            case 0:
                list = (List)imageList;
                if (list != null) {
                    // The query comes from queryOrTags with one character dropped from each end.
                    String query = StringsKt.dropLast(StringsKt.drop((String) queryOrTags, 1), 1);
                    // Matches are gathered across all tags with no duplicate check, so a matching
                    // image listed under two tags is added twice.
                    ArrayList images = new ArrayList<>();
                    Iterator tags = list.iterator();

                    while (tags.hasNext()) {
                        for (ImageModel image : ((TagWithImages) tags.next()).images) {
                            String imageText = image.text;
                            // Images with null text are skipped, while an empty query matches
                            // every image that has text.
                            if (imageText != null) {
                                Locale locale = Locale.getDefault();
                                String text = imageText.toLowerCase(locale);
                                Locale queryLocale = Locale.getDefault();
                                // Both sides are lowercased in the default locale, so the
                                // case-sensitive contains test still matches across case; for
                                // example, query "Cat" matches the text "my CAT photo".
                                String search = query.toLowerCase(queryLocale);
                                if (StringsKt.contains(text, search, false)) {
                                    images.add(image);
                                }
                            }
                        }
                    }
                    // The matches of all tags are published once, an empty list included.
                    MutableLiveData target = (MutableLiveData) liveData;
                    // sortedWith builds a new list, so the published value is a sorted copy, not
                    // the list filled above.
                    target.setValue(CollectionsKt.sortedWith(images, new ImageDateComparator<>(0)));
                }
                break;
            case 1:
                list = (List)imageList;
                if (list != null) {
                    // Same search as mode 0; only the comparator argument at the end differs.
                    String query = StringsKt.dropLast(StringsKt.drop((String) queryOrTags, 1), 1);
                    ArrayList images = new ArrayList<>();
                    Iterator tags = list.iterator();

                    while (tags.hasNext()) {
                        for (ImageModel image : ((TagWithImages) tags.next()).images) {
                            String imageText = image.text;
                            if (imageText != null) {
                                Locale locale = Locale.getDefault();
                                String text = imageText.toLowerCase(locale);
                                Locale queryLocale = Locale.getDefault();
                                String search = query.toLowerCase(queryLocale);
                                if (StringsKt.contains(text, search, false)) {
                                    images.add(image);
                                }
                            }
                        }
                    }
                    // The matches of all tags are published once, an empty list included.
                    MutableLiveData target = (MutableLiveData) liveData;
                    target.setValue(CollectionsKt.sortedWith(images, new ImageDateComparator<>(1)));
                }
                break;
            case 2:
                list = (List)imageList;
                if (list != null) {
                    // The images of all tags are flattened in tag order before grouping.
                    ArrayList allImages = new ArrayList<>();
                    for (TagWithImages tag : (List<TagWithImages>) list) {
                        CollectionsKt.addAll(allImages, tag.images);
                    }

                    ArrayList imagesSelected = new ArrayList<>();
                    // LinkedHashMap keeps paths in first-seen order, which survives into the
                    // selection, so images the stable sort ranks equal stay in that order.
                    Map<Object, Object> byPath = new LinkedHashMap<>();
                    for (Object element : allImages) {
                        String path = ((ImageModel) element).path;
                        Object group = byPath.get(path);
                        if (group == null) {
                            group = new ArrayList<>();
                            byPath.put(path, group);
                        }
                        ((List) group).add(element);
                    }

                    // Keeps the paths whose group is as large as the tag list.
                    Map<Object, Object> underAllTags = new LinkedHashMap<>();
                    for (Map.Entry<Object, Object> entry : byPath.entrySet()) {
                        // Example: with two tags, a path found under both tags has a group of 2
                        // and is kept, while a path found under one tag is dropped. A path listed
                        // twice under one tag also counts as 2. With an empty tag list no
                        // group matches.
                        if (((List) entry.getValue()).size() == ((List) queryOrTags).size()) {
                            underAllTags.put(entry.getKey(), entry.getValue());
                        }
                    }

                    ArrayList matching = new ArrayList<>();
                    for (Map.Entry<Object, Object> entry : underAllTags.entrySet()) {
                        // Every entry of each kept group is added, so a path kept with two entries
                        // contributes both.
                        CollectionsKt.addAll(matching, (List) entry.getValue());
                    }

                    int index = 0;
                    for (Object element : matching) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ImageModel image = (ImageModel) element;
                        // contains compares by equals and rescans the selection for each image, so
                        // duplicates within a group are dropped at a cost that grows with the
                        // square of the count.
                        if (!imagesSelected.contains(image)) {
                            imagesSelected.add(image);
                        }
                        index = next;
                    }

                    MutableLiveData target = (MutableLiveData) liveData;
                    // Mode 2 sorts with comparator argument 1 and mode 3 with 0; otherwise the two
                    // branches are the same.
                    target.setValue(CollectionsKt.sortedWith(imagesSelected, new ImageDateComparator<>(1)));
                }
                break;
            case 3:
                list = (List)imageList;
                if (list != null) {
                    ArrayList allImages = new ArrayList<>();
                    for (TagWithImages tag : (List<TagWithImages>) list) {
                        CollectionsKt.addAll(allImages, tag.images);
                    }

                    ArrayList imagesSelected = new ArrayList<>();
                    Map<Object, Object> byPath = new LinkedHashMap<>();
                    for (Object element : allImages) {
                        String path = ((ImageModel) element).path;
                        Object group = byPath.get(path);
                        if (group == null) {
                            group = new ArrayList<>();
                            byPath.put(path, group);
                        }
                        ((List) group).add(element);
                    }

                    // Keeps the paths whose group is as large as the tag list.
                    Map<Object, Object> underAllTags = new LinkedHashMap<>();
                    for (Map.Entry<Object, Object> entry : byPath.entrySet()) {
                        // The required count comes from queryOrTags, not from the observed list,
                        // so a tag absent from that list still raises the group size a path needs.
                        if (((List) entry.getValue()).size() == ((List) queryOrTags).size()) {
                            underAllTags.put(entry.getKey(), entry.getValue());
                        }
                    }

                    ArrayList matching = new ArrayList<>();
                    for (Map.Entry<Object, Object> entry : underAllTags.entrySet()) {
                        CollectionsKt.addAll(matching, (List) entry.getValue());
                    }

                    int index = 0;
                    for (Object element : matching) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ImageModel image = (ImageModel) element;
                        if (!imagesSelected.contains(image)) {
                            imagesSelected.add(image);
                        }
                        index = next;
                    }

                    MutableLiveData target = (MutableLiveData) liveData;
                    target.setValue(CollectionsKt.sortedWith(imagesSelected, new ImageDateComparator<>(0)));
                }
                break;
            default:
                throw null;
        }
    }
}
