/*
 * Presents bytes spread over several arrays, borrowed from a buffer's segments rather than copied,
 * as one byte string. The constructor records each segment's array and builds the directory that
 * getByte, rangeEquals, joinSegments and hashCode read through segmentIndex. The utf8, base64,
 * substring and toString operations instead join everything into a contiguous ByteString via
 * asByteString and delegate to it.
 */
package app.bytes;

import java.util.Arrays;

/** A byte string that is made of segments of byte arrays.*/
public final class SegmentedByteString extends ByteString {
  public final transient byte[][] segments;
  // Cumulative end offsets of the segments, followed by each segment's start position.
  public final transient int[] directory;


  @Override public String utf8() {
    ByteString byteString = asByteString();
    String result = byteString.utf8;
    if (result == null) {
      result = new String(byteString.data, Util.UTF_8);
      byteString.utf8 = result;
    }
    return result;
  }

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    // Rejects a byteCount beyond the buffer size, so neither walk below runs past the end of the
    // segment chain.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos");
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += s.limit - s.pos;
      // Despite sharing more bytes, only report having up to byteCount.
      directory[segmentCount] = offset > byteCount ? byteCount : offset;
      directory[segmentCount + segments.length] = s.pos; // [pos, limit)
      // Records that the segment's array is now also referenced by this string.
      s.shared = true;
      segmentCount++;
    }
  }

  @Override
  public String base64() {
    return asByteString().base64();
  }

  @Override
  public byte getByte(int pos) {
    // Example with directory [3, 6, 0, 5]: pos 4 lies in segment 1, which starts at logical offset
    // 3, so the byte is segments[1][4 - 3 + 5], index 6.
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int s = segmentIndex(pos);
    int segmentPos = s == 0 ? 0 : directory[s - 1];

    return segments[s][pos - segmentPos + directory[segments.length + s]];
  }

  @Override
  public int size() {
    // Return the cumulative length of all segments.
    return directory[segments.length - 1];
  }


  @Override
  public byte[] toByteArray() {
    return joinSegments();
  }

  @Override
  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    // Only this string's bounds are checked here; each per-segment chunk is compared by handing a
    // slice of that segment's array to other.rangeEquals.
    if (offset < 0 || offset > size() - byteCount) {
      return false;
    }

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      // The bytes left in segment s from offset.
      int byteCountInSegment = Math.min(byteCount, directory[s] - offset);
      // After the first chunk, offset lands on a segment boundary, so segmentPos becomes that
      // segment's start position.
      int segmentPos = offset - segmentOffset + directory[segments.length + s];

      if (!other.rangeEquals(otherOffset, segments[s], segmentPos, byteCountInSegment)) {
        return false;
      }

      offset += byteCountInSegment;
      otherOffset += byteCountInSegment;
      byteCount -= byteCountInSegment;
      s++;
    }
    return true;
  }

  @Override
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      int byteCountInSegment = Math.min(byteCount, directory[s] - offset);
      int segmentPos = offset - segmentOffset + directory[segments.length + s];

      if (!Util.arrayRangeEquals(
          segments[s], segmentPos, other, otherOffset, byteCountInSegment)) {
        return false;
      }

      offset += byteCountInSegment;
      otherOffset += byteCountInSegment;
      byteCount -= byteCountInSegment;
      s++;
    }
    return true;
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return asByteString().substring(beginIndex, endIndex);
  }


  /**
   * Returns the index of the segment that contains the byte at {@code pos}.
   */
  public final int segmentIndex(int pos) {
    // End offsets are exclusive, so searching for pos + 1 finds the segment ending just past pos,
    // and a miss yields the insertion point through ~i. With ends [3, 6], pos 2 finds 3 at index
    // 0, and pos 3 misses with insertion point 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  public byte[] joinSegments() {
    // Each segment contributes directory[i] - s bytes from its start position; with [3, 6, 0, 5]
    // that is 3 bytes from segments[0][0], then 3 bytes from segments[1][5].
    byte[] result = new byte[directory[segments.length - 1]];
    int s = 0;
    for (int i = 0, segmentCount = segments.length; i < segmentCount; i++) {
      int segmentPos = directory[i + segments.length];
      int nextSegmentOffset = directory[i];
      System.arraycopy(segments[i], segmentPos, result, s, nextSegmentOffset - s);
      s = nextSegmentOffset;
    }
    return result;
  }

  public final ByteString asByteString() {
    return new ByteString(joinSegments());
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      return that.size() == size()
          && rangeEquals(0, that, 0, size());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed, so a string whose hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result != 0) return result;
    result = 1;
    for (int s = 0, segmentCount = segments.length, nextSegmentOffset = 0; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      // The end counts only the bytes this segment contributes, so bytes past the capped end
      // offset are not hashed.
      int segmentEnd = segmentLimit - nextSegmentOffset + segmentPos;
      for (int i = segmentPos; i < segmentEnd; i++) {
        result = 31 * result + segment[i];
      }
      nextSegmentOffset = segmentLimit;
    }
    hashCode = result;
    return result;
  }

  @Override public String toString() {
    return asByteString().toString();
  }
}
