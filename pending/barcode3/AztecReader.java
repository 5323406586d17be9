/*
 * Decodes an Aztec symbol from a binary bitmap. AztecDetector locates the symbol in the black
 * matrix, AztecDecoder turns that detection into text and bytes, and the reader packs the outcome
 * into a Result with metadata. The reader first runs detect(false) and decodes it. Only if that
 * yields no decoder result does it run detect(true) on the same detector and decode again. The
 * reader keeps no state, so reset does nothing.
 */
package barcode3;

import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameAnimationInfo;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcodecommon.AztecDecoderResult;
import barcodedecoder.AztecDecoder;
import barcodedetector.AztecDetector;

public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap bitmap, Map hints) throws NotFoundException, FormatException {
        ResultPoint[] points;
        String str;
        Object obj2;
        FrameAnimationInfo detect2;
        AztecDetector detector = new AztecDetector(bitmap.getBlackMatrix());
        // These start null so the retry check and the rethrow choice below can tell whether the
        // first pass failed, and with which exception type.
        AztecDecoderResult decoderResult = null;
        FormatException formatException = null;
        NotFoundException notFoundException = null;
        int layers = 0;
        try {
            detect2 = detector.detect(false);
            // Points and layers are read before decoding, so when decoding fails the catch blocks
            // reset points to null but layers keeps the detected value.
            points = (ResultPoint[]) detect2.points;
            layers = detect2.layers;
            decoderResult = new AztecDecoder().decode(detect2);
        } catch (FormatException e) {
            points = null;
            formatException = e;
        } catch (NotFoundException e2) {
            points = null;
            notFoundException = e2;
        }
        // When both passes fail, the first pass's NotFoundException is thrown if there was one,
        // then its FormatException, and only if the first pass threw neither is the second pass's
        // exception rethrown.
        if (decoderResult == null) {
            try {
                detect2 = detector.detect(true);
                points = (ResultPoint[]) detect2.points;
                layers = detect2.layers;
                decoderResult = new AztecDecoder().decode(detect2);
            } catch (FormatException | NotFoundException e3) {
                if (notFoundException != null) {
                    throw notFoundException;
                } else if (formatException != null) {
                    throw formatException;
                } else {
                    throw e3;
                }
            }
        }
        // A null hints map is treated like a map without the callback entry.
        if (hints == null) {
            obj2 = null;
        } else {
            obj2 = hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        }
        // a result point callback hint cannot be used here
        if (obj2 != null) {
            throw new ClassCastException();
        }
        str = decoderResult.text;
        byte[] bArr = decoderResult.rawBytes;
        System.currentTimeMillis();
        // The points come from whichever detection pass produced the decoder result, and the
        // timestamp argument is 0.
        Result result = new Result(str, bArr, points, BarcodeFormat.AZTEC, 0);
        List<byte[]> list = decoderResult.byteSegments;
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str4 = decoderResult.ecLevel;
        if (str4 != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str4);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, Integer.valueOf(decoderResult.errorsCorrected.intValue() + layers));
        // For example, a symbology modifier of 0 yields the identifier ]z0.
        str = "]z" + decoderResult.symbologyModifier;
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, str);
        return result;
    }

    @Override
    public void reset() {
    }
}
