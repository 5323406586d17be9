/*
 * Decodes a frame region with a ZXing Reader that the subclass supplies through createReader.
 * decodeRegion wraps the YUV bytes in a horizontally mirrored luminance source, calls tryDecode,
 * logs the elapsed time on success and resets the reader afterwards in every case. tryDecode tries
 * a hybrid binarizer first and, only when tryHarder is set and that attempt failed, a global
 * histogram binarizer.
 */
package barcode2;

import com.king.logx.LogX;

import app.support2.AppUtils;

import barcode.DecodeConfig;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

public abstract class BaseReaderDecoder extends AbstractDecoder {
    public abstract Reader createReader();

    public Reader reader;

    public BaseReaderDecoder(DecodeConfig config) {
        super(config);
        // This runs before any subclass code that follows super(); a subclass whose createReader
        // relies on its own fields makes the reader again.
        this.reader = createReader();
    }


    @Override
    public final Result decodeRegion(byte[] data, int w, int h, int x, int y, int cw, int ch) {
        DecodeConfig c = config;

        Result result = null;
        try {
            long timeTmp = System.currentTimeMillis();
            // The final true asks ZXing to mirror the cropped region horizontally before decoding.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, x, y, cw, ch, true);

            result = tryDecode(source, c.tryHarder);

            if (result != null) {
                long timeFin = System.currentTimeMillis();
                LogX.Companion.d("Found barcode in " + (timeFin - timeTmp) + " ms");
            }
        } catch (Throwable e) {
            // Any failure, including ZXing finding no code, leaves result null and still reaches
            // the reset below.
            AppUtils.wrapFailure(e);
        }

        // Resetting here keeps state from this frame out of the next decode on the same reader.
        reader.reset();

        return result;
    }


    public Result tryDecode(PlanarYUVLuminanceSource source, boolean tryHarder) {
        Result result = null;
        DecodeConfig c = config;
        Reader reader = this.reader;

        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), c.hints);
        } catch (Throwable t) {
            AppUtils.wrapFailure(t);
        }

        // Returns at once on success or when tryHarder is off, so the second binarizer costs time
        // only after a miss.
        if (!tryHarder || result != null) return result;

        try {
            result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), c.hints);
        } catch (Throwable t) {
            AppUtils.wrapFailure(t);
        }

        return result;
    }
}
