/*
 * Checks that a SegmentedByteString built over a chain of buffer segments reads, compares and
 * hashes exactly like a ByteString over the joined bytes. The buffer helper places each segment's
 * bytes at offset 1 of a padded array, so any read that ignored a segment's start offset or limit
 * would shift the bytes and fail.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Base64;
import org.junit.Test;

public class SegmentedByteStringTest {
  /** Splits bytes at cuts into segments, each with a spare byte before and after its range. */
  private static Buffer buffer(byte[] bytes, int... cuts) {
    Buffer buffer = new Buffer();
    Segment tail = null;
    int from = 0;
    // Makes one segment per cut plus a final one up to the end. Cuts 3 and 7 over nine bytes give
    // lengths 3, 4 and 2, and a repeated cut would give an empty segment.
    for (int i = 0; i <= cuts.length; i++) {
      int to = i < cuts.length ? cuts[i] : bytes.length;
      byte[] data = new byte[to - from + 2];
      System.arraycopy(bytes, from, data, 1, to - from);
      // pos 1 and limit length-1 leave the two spare bytes outside the readable range.
      Segment s = new Segment(data, 1, data.length - 1);
      if (tail == null) buffer.head = s; else tail.next = s;
      tail = s;
      from = to;
    }
    // size is set by hand because the segments are linked directly rather than written through the
    // buffer.
    buffer.size = bytes.length;
    return buffer;
  }

  private static final byte[] BYTES = {0, 1, 2, 3, 4, 5, 6, 7, 8};

  /** Segments [0,3) [3,7) [7,9). */
  private static SegmentedByteString segmented() {
    return new SegmentedByteString(buffer(BYTES, 3, 7), BYTES.length);
  }

  @Test
  public void readsBackAsTheJoinedBytes() {
    String text = "h\u00e9llo w\u00f6rld";
    byte[] bytes = text.getBytes(Util.UTF_8);
    // é is bytes 1 and 2, so the cut at 2 splits it.
    SegmentedByteString segmented = new SegmentedByteString(buffer(bytes, 2, 7), bytes.length);
    ByteString plain = new ByteString(bytes.clone());

    // The 13 bytes lie in [0,2), [2,7) and [7,13), so the text must be reassembled across both
    // cuts.
    assertEquals(text, segmented.utf8());
    assertEquals(Base64.getEncoder().encodeToString(bytes), segmented.base64());
    assertEquals(plain, segmented);
    assertEquals(segmented, plain);
    assertEquals(Arrays.hashCode(bytes), segmented.hashCode());
    assertEquals(plain.hashCode(), segmented.hashCode());
    assertEquals(plain.toString(), segmented.toString());
    // Bytes 1 to 5 are é and "llo", a range that starts mid-segment and crosses the cut at 2.
    assertEquals("\u00e9llo", segmented.substring(1, 6).utf8());
    // End 14 is one past the size, and it throws rather than being clamped.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> segmented.substring(7, bytes.length + 1));
  }

  @Test
  public void segmentIndexAtSegmentEdges() {
    SegmentedByteString s = segmented();
    // Positions 3 and 7 are the first of their segments, so the expected index steps there.
    int[] expected = {0, 0, 0, 1, 1, 1, 1, 2, 2};
    for (int pos = 0; pos < expected.length; pos++) {
      assertEquals("pos " + pos, expected[pos], s.segmentIndex(pos));
    }
  }

  @Test
  public void rangeEqualsAcrossSegmentsAndOutOfRange() {
    SegmentedByteString s = segmented();
    byte[] middle = {2, 3, 4, 5, 6, 7};
    // The range from offset 2 through offset 7 touches all three segments.
    assertTrue(s.rangeEquals(2, middle, 0, 6));
    assertTrue(s.rangeEquals(2, new ByteString(middle), 0, 6));
    assertFalse(s.rangeEquals(2, new byte[] {2, 3, 4, 5, 6, 9}, 0, 6));
    // Out-of-range arguments give false rather than an exception: offset -1, offset 4 with 6 bytes
    // (ending past nine), and 6 bytes from index 1 of a six-byte array.
    assertFalse(s.rangeEquals(-1, middle, 0, 1));
    assertFalse(s.rangeEquals(4, middle, 0, 6));
    assertFalse(s.rangeEquals(2, middle, 1, 6));
  }

  @Test
  public void byteCountPastTheBufferThrows() {
    assertThrows(ArrayIndexOutOfBoundsException.class,
        () -> new SegmentedByteString(buffer(BYTES, 3, 7), BYTES.length + 1));
  }

  @Test
  public void getByteAcrossSegments() {
    SegmentedByteString s = segmented();
    for (int pos = 0; pos < BYTES.length; pos++) {
      assertEquals(BYTES[pos], s.getByte(pos));
    }
    assertArrayEquals(BYTES, s.toByteArray());
    // Index 9 equals the size, the first index past the end.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(BYTES.length));
  }
}
