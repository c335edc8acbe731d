/*
 * Holds only a size and a head segment; it defines no behavior.
 */
package app.bytes;

/** Bytes held in a linked list of segments, starting at head. */
public final class Buffer {
  long size;
  Segment head;
}
