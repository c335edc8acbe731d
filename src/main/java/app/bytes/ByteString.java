/*
 * Wraps a byte array without copying it, and caches its UTF-8 text and hash the first time each is
 * asked for. Equality and range checks all end in the byte-array overload of rangeEquals.
 */
package app.bytes;

import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

/** An immutable run of bytes; SegmentedByteString overrides every method to read its segments. */
public class ByteString {
  final byte[] data;
  transient String utf8;
  transient int hashCode;

  /**
   * The array is kept as given, so a caller that changes it afterwards changes this value.
   */
  public ByteString(byte[] data) {
    this.data = data;
  }

  public String utf8() {
    // Read into a local once; concurrent callers may each decode, which yields equal strings.
    String result = utf8;
    return result != null ? result : (utf8 = new String(data, Util.UTF_8));
  }

  public String base64() {
    return Base64.getEncoder().encodeToString(data);
  }

  public byte getByte(int pos) {
    return data[pos];
  }

  public int size() {
    return data.length;
  }

  public byte[] toByteArray() {
    return data.clone();
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    return other.rangeEquals(otherOffset, data, offset, byteCount);
  }

  /** Returns false when either range falls outside its bytes. */
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Subtracting byteCount avoids computing offset + byteCount; e.g. length 4, offset 2, count 3
    // gives 2 <= 1, so false.
    return offset >= 0 && offset <= data.length - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount
        && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
  }

  /** Throws ArrayIndexOutOfBoundsException unless 0 <= beginIndex <= endIndex <= size(). */
  public ByteString substring(int beginIndex, int endIndex) {
    Util.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
    return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof ByteString that && that.size() == data.length
        && that.rangeEquals(0, data, 0, data.length);
  }

  @Override
  public int hashCode() {
    // 0 marks "not yet computed", so an array whose hash is 0 is hashed again on each call.
    int result = hashCode;
    return result != 0 ? result : (hashCode = Arrays.hashCode(data));
  }

  @Override
  public String toString() {
    return "[hex=" + HexFormat.of().formatHex(data) + "]";
  }
}
