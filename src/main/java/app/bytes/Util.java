/*
 * Shared byte helpers: a UTF-8 charset, element-wise comparison of two array ranges, and a bounds
 * check that throws ArrayIndexOutOfBoundsException.
 */
package app.bytes;

import java.nio.charset.Charset;

public final class Util {
  public static final Charset UTF_8 = Charset.forName("UTF-8");


  public static boolean arrayRangeEquals(
      byte[] segmentA, int segmentOffsetA, byte[] segmentB, int segmentOffsetB, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (segmentA[i + segmentOffsetA] != segmentB[i + segmentOffsetB]) return false;
    }
    return true;
  }


  public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
    // ORing offset and count tests both for a negative sign at once, and subtracting avoids
    // overflowing offset + count.
    if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
    }
  }
}
