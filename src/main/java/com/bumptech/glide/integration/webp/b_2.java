package com.bumptech.glide.integration.webp;

import java.io.IOException;

/** Reads an image header: big-endian 16-bit values, skips, and single bytes. */
public interface b_2 {
    int getUInt16() throws IOException;

    /** Skips the next four bytes (a chunk size). */
    long e() throws IOException;

    /** The next byte. */
    int d() throws IOException;
}
