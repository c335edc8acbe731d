/*
 * Observes a list of tags with their images and publishes the images that carry every selected tag
 * and whose text contains the query. Each delivery flattens the tags' images, groups them by path,
 * and keeps paths seen as often as there are selected tags. It then drops repeats, filters by a
 * case-insensitive substring match, sorts by creationTime and sets the result on the callback
 * LiveData. Kind 0 sorts oldest first and kind 1 newest first; the branches are otherwise the
 * same, and a null list publishes nothing.
 */
package unnamed;

import android.util.Log;

import app.model.ImageModel;
import app.model.TagWithImages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ImageSearchConsumer<T> implements Observer {
  public final int kind;
  public final Object items;
  public final Object query;
  public final Object callback;

  @Override
  public final void onChanged(Object t) {
    if (this.kind != 0) {
      if (this.kind == 1) {
        // t must be a List whose elements are TagWithImages; any other type fails a cast here or
        // in the loop.
        List<TagWithImages> tagList = (List) t;
        if (tagList != null) {
          ArrayList allImages = new ArrayList();
          for (TagWithImages tag : tagList) {
            CollectionsKt.addAll(allImages, tag.images);
          }
          ArrayList uniqueImages = new ArrayList();
          // LinkedHashMap keeps paths in first-seen order, and the final sort is stable, so images
          // with equal creationTime keep that order.
          LinkedHashMap imagesByPath = new LinkedHashMap();
          for (Object element : allImages) {
            ImageModel image = (ImageModel) element;
            String path = image.path;
            Object group = imagesByPath.get(path);
            if (group == null) {
              group = new ArrayList();
              imagesByPath.put(path, group);
            }
            ((List) group).add(image);
          }
          // keep only images that carry every selected tag
          LinkedHashMap fullMatches = new LinkedHashMap();
          for (Map.Entry next : (Set<Map.Entry>) imagesByPath.entrySet()) {
            // Example: with items of size 2, an image under both selected tags appears twice and
            // is kept, while one under a single tag appears once and is dropped. A path repeated
            // within one tag also counts toward the total.
            if (((List) next.getValue()).size() == ((List) this.items).size()) {
              fullMatches.put(next.getKey(), next.getValue());
            }
          }
          ArrayList matchedImages = new ArrayList();
          for (Map.Entry value : (Set<Map.Entry>) fullMatches.entrySet()) {
            CollectionsKt.addAll(matchedImages, (List) value.getValue());
          }
          // position only guards the running index against int overflow; it plays no part in the
          // result.
          int position = 0;
          for (Object next : matchedImages) {
            int nextPosition = position + 1;
            if (position < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            ImageModel candidate = (ImageModel) next;
            // contains uses ImageModel.equals, so equal entries gathered from different tags
            // collapse to one; each check is a linear scan of the list so far.
            if (!uniqueImages.contains(candidate)) {
              uniqueImages.add(candidate);
            }
            position = nextPosition;
          }
          String queryText = (String) this.query;
          // Strips one leading and one trailing character, e.g. "[cat]" becomes "cat"; a query
          // shorter than two characters becomes empty, which every non-null text contains.
          String searchText = StringsKt.dropLast(StringsKt.drop(queryText, 1), 1);
          ArrayList results = new ArrayList();
          for (ImageModel candidate : (ArrayList<ImageModel>) uniqueImages) {
            String text = candidate.text;
            // Images without text can never match and are left out.
            if (text != null) {
              // Both sides are lowercased with the default locale, so matching follows that
              // locale's case rules.
              Locale locale = Locale.getDefault();
              Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
              String lowerText = text.toLowerCase(locale);
              Intrinsics.checkNotNullExpressionValue(lowerText, "(this as java.lang.String).toLowerCase(locale)");
              Locale queryLocale = Locale.getDefault();
              Intrinsics.checkNotNullExpressionValue(queryLocale, "Locale.getDefault()");
              String lowerQuery = searchText.toLowerCase(queryLocale);
              Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase(locale)");
              if (StringsKt.contains(lowerText, lowerQuery, false)) {
                results.add(candidate);
                // Logs each match at error level with the stripped query.
                Log.e("SearchFragment", "imageModel txt: matchFound " + searchText);
              }
            }
          }
          // callback must be a MutableLiveData; setValue is main-thread only, so this observer
          // must be delivered on the main thread.
          MutableLiveData resultData = (MutableLiveData) this.callback;
          // Order 1 compares creationTime with the arguments swapped relative to order 0: newest
          // first.
          resultData.setValue(CollectionsKt.sortedWith(results, new ImageDateComparator(1)));
        }
      } else {
        throw null;
      }
    } else {
      // Same pipeline as kind 1; only the final sort direction differs, so a change to one branch
      // must be mirrored in the other.
      List<TagWithImages> tagList = (List) t;
      if (tagList != null) {
        ArrayList allImages = new ArrayList();
        for (TagWithImages tag : tagList) {
          CollectionsKt.addAll(allImages, tag.images);
        }
        ArrayList uniqueImages = new ArrayList();
        LinkedHashMap imagesByPath = new LinkedHashMap();
        for (Object element : allImages) {
          ImageModel image = (ImageModel) element;
          String path = image.path;
          Object group = imagesByPath.get(path);
          if (group == null) {
            group = new ArrayList();
            imagesByPath.put(path, group);
          }
          ((List) group).add(image);
        }
        // keep only images that carry every selected tag
        LinkedHashMap fullMatches = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) imagesByPath.entrySet()) {
          if (((List) next.getValue()).size() == ((List) this.items).size()) {
            fullMatches.put(next.getKey(), next.getValue());
          }
        }
        ArrayList matchedImages = new ArrayList();
        for (Map.Entry value : (Set<Map.Entry>) fullMatches.entrySet()) {
          CollectionsKt.addAll(matchedImages, (List) value.getValue());
        }
        int position = 0;
        for (Object next : matchedImages) {
          int nextPosition = position + 1;
          if (position < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
          ImageModel candidate = (ImageModel) next;
          if (!uniqueImages.contains(candidate)) {
            uniqueImages.add(candidate);
          }
          position = nextPosition;
        }
        String queryText = (String) this.query;
        String searchText = StringsKt.dropLast(StringsKt.drop(queryText, 1), 1);
        ArrayList results = new ArrayList();
        for (ImageModel candidate : (ArrayList<ImageModel>) uniqueImages) {
          String text = candidate.text;
          if (text != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            String lowerText = text.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerText, "(this as java.lang.String).toLowerCase(locale)");
            Locale queryLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(queryLocale, "Locale.getDefault()");
            String lowerQuery = searchText.toLowerCase(queryLocale);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerText, lowerQuery, false)) {
              results.add(candidate);
              Log.e("SearchFragment", "imageModel txt: matchFound " + searchText);
            }
          }
        }
        // Order 0 gives ascending creationTime; images with a null time come first because
        // compareValues ranks null lowest.
        MutableLiveData resultData = (MutableLiveData) this.callback;
        // Order 0: oldest first.
        resultData.setValue(CollectionsKt.sortedWith(results, new ImageDateComparator(0)));
      }
    }
  }

  /**
   * kind picks the branch (0 or 1; any other value throws on delivery). items must be a List sized
   * to the number of selected tags, query a String and callback a MutableLiveData.
   */
  public ImageSearchConsumer(int kind, Object items, Object query, Object callback) {
    this.kind = kind;
    this.items = items;
    this.query = query;
    this.callback = callback;
  }
}
