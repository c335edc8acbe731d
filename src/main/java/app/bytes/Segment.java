/*
 * Bare holder: every field but data can change, and next links to another segment.
 */
package app.bytes;

/** The bytes data[pos, limit) of a Buffer; shared marks data as read by another owner too. */
final class Segment {
  final byte[] data;
  int pos;
  int limit;
  Segment next;
  boolean shared;

  Segment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
  }
}
