/*
 * Base for barcode decoders over a luminance frame. Subclasses decode an arbitrary rectangle, and
 * decodeCentered picks a centred square and hands it to decodeRegion. The class also holds the
 * shared decode config, a concurrent queue and a busy flag for callers to use.
 */
package barcode2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import barcode.DecodeConfig;

import com.google.zxing.Result;

public abstract class AbstractDecoder {

    public final DecodeConfig config;

    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean busy = new AtomicBoolean(false);

    public AbstractDecoder(DecodeConfig config) {
        this.config = config;
    }

    public abstract Result decodeRegion(byte[] data, int w, int h, int x, int y, int cw, int ch);

    // Decodes a centred square whose side is config.scale times the shorter edge
    public final Result decodeCentered(int width, int height, byte[] data) {
        // Example: a 1280x720 frame at scale 0.8 gives a side of 576, with x at 352 and y at 72.
        int centerDimension = (int) (Math.min(width, height) * config.scale);

        int x = (width - centerDimension) / 2;
        int y = (height - centerDimension) / 2;

        return decodeRegion(data, width, height, x, y, centerDimension, centerDimension);
    }
}
