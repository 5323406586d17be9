/*
 * Reads an input stream to its end into one byte array. toByteArray fills a queue of chunks that
 * grow in size and counts the total bytes read. It then asks concatChunks to join the first total
 * bytes of those chunks, in queue order, into the result. The static block creates a
 * ByteStreamsSupport once when the class loads.
 */
package io.bytes;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams
{
    static
    {
        new ByteStreamsSupport();
    }
    
    /**
     * Returns an empty array when the queue is empty. It returns the head chunk itself when that
     * chunk is exactly n long. Otherwise it copies from successive chunks until n bytes are
     * filled, so the last chunk may be only partly used. For example, chunks of 128 and 512 bytes
     * with n = 300 take 128 bytes, then 172.
     */
    public static byte[] concatChunks(final ArrayDeque arrayDeque, final int n) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        final byte[] value = (byte[])arrayDeque.remove();
        if (value.length == n) {
            return value;
        }
        int i = n - value.length;
        final byte[] array2 = Arrays.copyOf(value, n);
        int n2;
        for (; i > 0; i -= n2) {
            final byte[] array = (byte[])arrayDeque.remove();
            n2 = Math.min(i, array.length);
            System.arraycopy(array, 0, array2, n - i, n2);
        }
        return array2;
    }
    
    public static byte[] toByteArray(final InputStream inputStream) throws IOException {
        final ArrayDeque<byte[]> arrayDeque = new ArrayDeque<byte[]>(20);
        // Integer.highestOneBit(0) is 0, so the first chunk size is clamped up to 128.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // The loop stops once 2147483639 bytes are held. Each chunk is trimmed so the total never
        // passes that cap.
        while (total < 2147483639) {
            final int min = Math.min(bufferSize, 2147483639 - total);
            final byte[] value = new byte[min];
            arrayDeque.add(value);
            int n = 0;
            while (n < min) {
                final int read = inputStream.read(value, n, min - n);
                // At end of stream the last chunk may be partly filled, so only total bytes are
                // joined.
                if (read == -1) {
                    return concatChunks(arrayDeque, total);
                }
                n += read;
                total += read;
            }
            // Grow the next chunk, saturating at Integer.MAX_VALUE.
            bufferSize = Ints.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Reaching the cap, one extra byte read tells a stream that ends exactly at the cap apart
        // from one with more data. More data raises OutOfMemoryError.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }
}
