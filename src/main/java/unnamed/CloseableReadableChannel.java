/*
 * Combines ReadableByteChannel and Closeable into one type and declares no methods of its own.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.ReadableByteChannel;

public interface CloseableReadableChannel
    extends ReadableByteChannel, Closeable
{}
