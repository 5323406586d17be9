package com.bumptech.glide.integration.webp;

import java.io.IOException;

/** Reads an image header: big-endian 16-bit values, skips, and single bytes. */
public interface WebpHeaderReader {
    int getUInt16() throws IOException;

    /** Skips the next four bytes (a chunk size). */
    long skipChunkSize() throws IOException;

    /** The next byte. */
    int getByte() throws IOException;
}
