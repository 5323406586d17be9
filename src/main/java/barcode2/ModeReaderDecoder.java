package barcode2;

import barcode.DecodeConfig;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import com.google.zxing.qrcode.QRCodeReader;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import app.support2.AppUtils;

/**
 * Mode 0 uses a MultiFormatReader configured with config.hints. Any other mode uses QRCodeReader
 * through the base decode path.
 */
public final class ModeReaderDecoder extends BaseReaderDecoder {
    public final int mode;

    public ModeReaderDecoder(DecodeConfig config, int mode) {
        super(config);
        this.mode = mode;
        // super() ran createReader() before mode was set, so the reader is made again for this mode
        this.reader = createReader();
    }

    @Override
    public Reader createReader() {
        switch (mode) {
            case 0:
                MultiFormatReader multi = new MultiFormatReader();
                multi.setHints(config.hints);
                return multi;
            default:
                return new QRCodeReader();
        }
    }


    @Override
    public Result tryDecode(PlanarYUVLuminanceSource source, boolean tryHarder) {
        // Mode 0 calls decodeWithState, so the hints applied in createReader are not passed again
        // on each call.
        switch (mode) {
            case 0:
                Result result = null;
                Reader reader = this.reader;
                try {
                    MultiFormatReader multi = (MultiFormatReader) reader;
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                    result = multi.decodeWithState(bitmap);
                } catch (Throwable t) {
                    AppUtils.wrapFailure(t);
                }

                // This is the same retry rule as the base class: GlobalBinarizer is tried only if
                // tryHarder is set and the hybrid pass found nothing.
                if (!tryHarder || result != null) return result;

                try {
                    MultiFormatReader multi = (MultiFormatReader) reader;
                    BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    result = multi.decodeWithState(bitmap);
                } catch (Throwable t) {
                    AppUtils.wrapFailure(t);
                }

                return result;
            default:
                return super.tryDecode(source, tryHarder);
        }
    }
}
