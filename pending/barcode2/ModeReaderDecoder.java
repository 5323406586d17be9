package barcode2;

import barcode.DecodeConfig;

import com.google.zxing.BinaryBitmap;

import decoding.MultiFormatReader;
import decoding.PlanarSource;
import decoding.Reader;
import decoding.Result;

import fallback.FallbackReader;

import binarizer.GlobalBinarizer;
import binarizer.HybridBinarizer;

import app.support2.AppUtils;

/**
 * Mode 0 uses a MultiFormatReader configured with config.hints. Any other mode uses FallbackReader
 * through the base decode path.
 */
public final class ModeReaderDecoder extends BaseReaderDecoder {
    public final int mode;

    public ModeReaderDecoder(DecodeConfig config, int mode) {
        // set before super() so that createReader() already sees it
        this.mode = mode;
        super(config);
    }

    @Override
    public Reader createReader() {
        switch (mode) {
            case 0:
                MultiFormatReader multi = new MultiFormatReader();
                multi.setHints(config.hints);
                return multi;
            default:
                return new FallbackReader();
        }
    }


    @Override
    public Result tryDecode(PlanarSource source, boolean tryHarder) {
        // Mode 0 calls decodeInternal, so the hints applied in createReader are not passed again
        // on each call. setHints(null) runs only when readers is null.
        switch (mode) {
            case 0:
                Result result = null;
                Reader reader = this.reader;
                try {
                    MultiFormatReader multi = (MultiFormatReader) reader;
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                    if (multi.readers == null) {
                        multi.setHints(null);
                    }
                    result = multi.decodeInternal(bitmap);
                } catch (Throwable t) {
                    AppUtils.wrapFailure(t);
                }

                // This is the same retry rule as the base class: GlobalBinarizer is tried only if
                // tryHarder is set and the hybrid pass found nothing.
                if (!tryHarder || result != null) return result;

                try {
                    MultiFormatReader multi = (MultiFormatReader) reader;
                    BinaryBitmap bitmap = new BinaryBitmap(new GlobalBinarizer(source));
                    if (multi.readers == null) {
                        multi.setHints(null);
                    }
                    result = multi.decodeInternal(bitmap);
                } catch (Throwable t) {
                    AppUtils.wrapFailure(t);
                }

                return result;
            default:
                return super.tryDecode(source, tryHarder);
        }
    }
}
