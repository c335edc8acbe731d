/*
 * Compares image models by creationTime: ascending for order 0, descending for orders 1 and 2. Any
 * other order throws NullPointerException when compare runs.
 */
package unnamed;

import app.model.ImageModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ImageDateComparator<T> implements Comparator<T> {
  public final int order;

  @Override
  public final int compare(T first, T second) {
    if (this.order != 0) {
      if (this.order == 1) {
        return ComparisonsKt.compareValues(((ImageModel) second).creationTime, ((ImageModel) first).creationTime);
      }
      if (this.order == 2) {
        return ComparisonsKt.compareValues(((ImageModel) second).creationTime, ((ImageModel) first).creationTime);
      }
      throw null;
    }
    // compareValues ranks null below any time; e.g. times 5 and 9 give a negative result, so 5
    // sorts first.
    return ComparisonsKt.compareValues(((ImageModel) first).creationTime, ((ImageModel) second).creationTime);
  }

  public ImageDateComparator(int order) {
    this.order = order;
  }
}
