package a8;

import com.bumptech.glide.integration.webp.WebpHeaderReader;

import java.io.IOException;
import java.io.InputStream;

/** Reads a header from a stream. */
public final class StreamReader implements WebpHeaderReader {
    private final InputStream is;
    public final int kind;

    public StreamReader(InputStream is, int kind) {
        this.is = is;
        this.kind = kind;
    }

    @Override
    public int getUInt16() throws IOException {
        return (is.read() << 8 & 0xFF00) | (is.read() & 0xFF);
    }

    @Override
    public long skipChunkSize() throws IOException {
        long skipped = 0;
        while (skipped < 4) {
            long step = is.skip(4 - skipped);
            if (step <= 0) {
                if (is.read() == -1) {
                    break;
                }
                step = 1;
            }
            skipped += step;
        }
        return skipped;
    }

    @Override
    public int getByte() throws IOException {
        return is.read();
    }
}
