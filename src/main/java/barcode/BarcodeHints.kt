/*
 * Builds ZXing decode-hint maps once, when the object is first used, and exposes two of them as
 * shared static fields. Every map is filled through addFormats, which sets the allowed barcode
 * formats together with fixed decoding options. The maps are published as mutable EnumMaps, so any
 * change a caller makes is seen by every other reader of that field.
 */
package barcode

import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

object BarcodeHints {
    @JvmField
    val qrHints: EnumMap<DecodeHintType, Any?>

    @JvmField
    val productHints: EnumMap<DecodeHintType, Any?>

    init {
        val hints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        val code128Hints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        addFormats(code128Hints, Collections.singletonList(BarcodeFormat.CODE_128))
        val qr = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        addFormats(qr, Collections.singletonList(BarcodeFormat.QR_CODE))
        // The QR map allows only QR_CODE, and its singletonList cannot be changed later.
        qrHints = qr
        val oneDimensionalHints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        val twoDimensionalHints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)
        // The map is created here but stays empty until the format list is added at the end of the
        // block.
        productHints = EnumMap<DecodeHintType, Any?>(DecodeHintType::class.java)

        val formats = ArrayList<BarcodeFormat>()
        formats.add(BarcodeFormat.AZTEC)
        formats.add(BarcodeFormat.CODABAR)
        formats.add(BarcodeFormat.CODE_39)
        formats.add(BarcodeFormat.CODE_93)
        formats.add(BarcodeFormat.CODE_128)
        formats.add(BarcodeFormat.DATA_MATRIX)
        formats.add(BarcodeFormat.EAN_8)
        formats.add(BarcodeFormat.EAN_13)
        formats.add(BarcodeFormat.ITF)
        formats.add(BarcodeFormat.MAXICODE)
        formats.add(BarcodeFormat.PDF_417)
        formats.add(BarcodeFormat.QR_CODE)
        formats.add(BarcodeFormat.RSS_14)
        formats.add(BarcodeFormat.RSS_EXPANDED)
        formats.add(BarcodeFormat.UPC_A)
        formats.add(BarcodeFormat.UPC_E)
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION)
        addFormats(hints, formats)

        val formats3 = ArrayList<BarcodeFormat>()
        formats3.add(BarcodeFormat.CODABAR)
        formats3.add(BarcodeFormat.CODE_39)
        formats3.add(BarcodeFormat.CODE_93)
        formats3.add(BarcodeFormat.CODE_128)
        formats3.add(BarcodeFormat.EAN_8)
        formats3.add(BarcodeFormat.EAN_13)
        formats3.add(BarcodeFormat.ITF)
        formats3.add(BarcodeFormat.RSS_14)
        formats3.add(BarcodeFormat.RSS_EXPANDED)
        formats3.add(BarcodeFormat.UPC_A)
        formats3.add(BarcodeFormat.UPC_E)
        formats3.add(BarcodeFormat.UPC_EAN_EXTENSION)
        addFormats(oneDimensionalHints, formats3)

        val formats4 = ArrayList<BarcodeFormat>()
        formats4.add(BarcodeFormat.AZTEC)
        formats4.add(BarcodeFormat.DATA_MATRIX)
        formats4.add(BarcodeFormat.MAXICODE)
        formats4.add(BarcodeFormat.PDF_417)
        formats4.add(BarcodeFormat.QR_CODE)
        addFormats(twoDimensionalHints, formats4)

        // The product set is limited to four formats: QR_CODE, UPC_A, EAN_13 and CODE_128.
        val formats5 = ArrayList<BarcodeFormat>()
        formats5.add(BarcodeFormat.QR_CODE)
        formats5.add(BarcodeFormat.UPC_A)
        formats5.add(BarcodeFormat.EAN_13)
        formats5.add(BarcodeFormat.CODE_128)
        addFormats(productHints, formats5)
    }

    // Sets the possible formats, TRY_HARDER and the UTF-8 character set.
    @JvmStatic
    fun addFormats(hints: EnumMap<DecodeHintType, Any?>, barcodeFormats: List<BarcodeFormat>) {
        // The list object itself is stored rather than a copy, so changes made to it later show
        // through the map.
        hints[DecodeHintType.POSSIBLE_FORMATS] = barcodeFormats
        // ZXing spends more time searching the image when this is true.
        hints[DecodeHintType.TRY_HARDER] = java.lang.Boolean.TRUE
        // ZXing uses this charset to turn decoded bytes into text.
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
    }
}
