package app.bytes;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {
  /**
   * Reads bytes from this source into {@code sink}.
   *
   * @param sink   the buffer to read data into
   * @param byteCount the number of bytes requested
   */
  long read(Buffer sink, long byteCount);

  /**
   * Closes this source and releases the resources held by it.
   */
  @Override
  void close() throws IOException;
}
