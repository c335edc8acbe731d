package unnamed;

import app.model.ImageModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Order 0 compares first to second by creationTime. Orders 1 and 2 swap the arguments and so give
 * the reverse ranking. Other orders throw.
 */
public final class ImageDateComparator<T> implements Comparator<T> {
  public final int order;

  @Override
  public final int compare(T first, T second) {
    int i = this.order;
    if (i != 0) {
      if (i == 1) {
        return ComparisonsKt.compareValues(((ImageModel) second).creationTime, ((ImageModel) first).creationTime);
      }
      if (i == 2) {
        return ComparisonsKt.compareValues(((ImageModel) second).creationTime, ((ImageModel) first).creationTime);
      }
      throw null;
    }
    return ComparisonsKt.compareValues(((ImageModel) first).creationTime, ((ImageModel) second).creationTime);
  }

  public ImageDateComparator(int i) {
    this.order = i;
  }
}
