package barcode;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * What a scan decoder reads from a camera frame: the ZXing hints, the side of the centred square
 * that is decoded as a share of the frame's shorter edge, and whether a second, global
 * binarization is tried when the first finds nothing.
 */
public final class DecodeConfig {
    public Map<DecodeHintType, ?> hints = BarcodeHints.qrHints;
    public float scale = 0.8f;
    public boolean tryHarder;
}
