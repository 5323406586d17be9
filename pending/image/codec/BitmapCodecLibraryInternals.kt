/*
 * Packs a bitmap into one blob and reads it back. writeCacheEntry lays the blob out as raw pixels,
 * then width and height, then the title as UTF-16 bytes, and stores it in a CacheEntry under a
 * CRC-64 of the title. readCacheEntry looks a blob up by a payload's hash and checks that the blob
 * ends with that payload. It then sets the returned adapter's offset to the width field.
 * decodeBitmapFromCache reads width and height at that offset and copies the leading pixel bytes
 * into a bitmap.
 */
package image.codec

// Outside libraries' internals, whole: a disk cache's CRC-64 keyed blob codec (bitmaps stored as
// width, height and pixels). Nothing in the app calls it. This file stays out of the build.

import cache.ContentRowAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.impl.g0_2
import com.nornelix.daqiandy.app.DqApplication
import kotlin.jvm.internal.SharedHelpers
import java.nio.ByteBuffer

object BitmapCodec {
    /**
     * Lookup table for crc64, filled once when the object initializes.
     */
    val CRC64_TABLE = LongArray(256)
    private val CRC64_POLY = -7661587058870466123L

    /**
     * Each entry takes a byte value and shifts it right eight times, xoring in CRC64_POLY whenever
     * the bit shifted out was 1, so crc64 can consume a whole byte per step.
     */
    init {
        var long: Long
        for (i in 0..255) {
            long = i.toLong()
            for (i2 in 0..7) {
                long = (long shr 1) xor if (long.toInt() and 1 != 0) CRC64_POLY else 0L
            }
            CRC64_TABLE[i] = long
        }
    }

    /**
     * The register starts with all bits set. Each byte shifts the register right by 8 and xors in
     * the table entry indexed by the low byte of register xor input. The result is returned with
     * no final xor.
     */
    fun crc64(bArr: ByteArray): Long {
        var j = -1L
        for (element in bArr) {
            j = (j shr 8) xor CRC64_TABLE[(j.toInt() xor element.toInt()) and 255]
        }
        return j
    }

    /**
     * Writes two bytes per char, low byte first, so "A" (code 0x41) becomes 0x41, 0x00 and the
     * array is twice the string's length.
     */
    fun toUtf16Bytes(str: String): ByteArray {
        val bArr = ByteArray(str.length * 2)
        var i = 0
        for (ch in str.toCharArray()) {
            val i2 = i + 1
            bArr[i] = (ch.code and 255).toByte()
            i = i2 + 1
            bArr[i2] = (ch.code shr 8).toByte()
        }
        return bArr
    }

    /**
     * Expects fileChooserParams.offset to point at the width field, as readCacheEntry leaves it.
     * The caller may pass a bitmap and buffers to reuse. Any exception inside the try yields null.
     */
    fun decodeBitmapFromCache(
        fileChooserParams: ContentRowAdapter,
        byteBuffer: ByteBuffer?,
        bitmap: Bitmap?,
        outBitmap: ContentRowAdapter?,
        outRelative: ContentRowAdapter?
    ): Bitmap? {
        var temp = byteBuffer
        val buffer1 = fileChooserParams.data ?: return null
        try {
            var imgOut = outBitmap
            var relOut = outRelative
            var length: Int

            // Width and height are stored as 4 bytes each at the entry offset.
            if (imgOut == null) {
                imgOut = ContentRowAdapter(0)
            }
            val bufOne = imgOut.data
            // Width and height were written with Integer.reverseBytes through a big-endian
            // ByteBuffer, so these bytes are little-endian.
            System.arraycopy(
                buffer1,
                fileChooserParams.offset,
                bufOne,
                0,
                4
            )
            if (relOut == null) {
                relOut = ContentRowAdapter(0)
            }
            val bufTwo = relOut.data
            System.arraycopy(
                buffer1,
                fileChooserParams.offset + 4,
                bufTwo,
                0,
                4
            )
            var re = SharedHelpers.readIntLittleEndian(bufOne)
            var rr: Int = SharedHelpers.readIntLittleEndian(bufTwo)
            imgOut.offset = 0
            relOut.offset = 0


            val bitmap1: Bitmap? =
                if ((bitmap == null) || bitmap.isRecycled || bitmap.width != re || bitmap.height != rr) {
                    null
                } else bitmap
            val bitmap2 = bitmap1
                ?: Bitmap.createBitmap(re, rr, Bitmap.Config.ARGB_8888)
                ?: return null
            // A supplied temp must hold at least buffer1.size bytes, or put throws and the method
            // returns null.
            if (temp == null) {
                length = buffer1.size
                temp = ByteBuffer.allocate(length)
            }
            temp.put(buffer1)
            // clear rewinds to position 0, so copyPixelsFromBuffer reads the pixels at the start
            // of the blob and ignores the trailing width, height and title.
            temp.clear()
            bitmap2.copyPixelsFromBuffer(temp)
            temp.clear()
            return bitmap2
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
            return null
        } finally {
            // Resets the offset on every path that enters the try, so the adapter does not keep
            // pointing at the width field.
            fileChooserParams.offset = 0
        }
    }

    fun readCacheEntry(
        entry: CacheEntry,
        title: String,
        buffer: ContentRowAdapter?,
        payload: ByteArray,
        cursor: g0_2?
    ): ContentRowAdapter? {
        try {
            val buffer = buffer ?: ContentRowAdapter(0, 0)
            val buffer2 = cursor ?: g0_2()
            buffer2.a = crc64(payload)
            buffer2.c = buffer.data
            // The result is examined only when adRotationIndex returns true. Before the call, a
            // holds the payload's hash and c holds the buffer's array.
            if (entry.adRotationIndex(buffer2)) {
                val array = buffer2.c as ByteArray?
                val int = buffer2.b - 1
                // The stored data ends with the key bytes; they must match the payload.
                if (array != null && array.size >= payload.size) {
                    var i = payload.size - 1
                    var j = int
                    while (i >= 0) {
                        if (payload[i] != array[j]) return null
                        i--
                        j--
                    }
                    buffer.data = buffer2.c as ByteArray?
                    buffer.offset = (buffer2.b - (payload.size + 8))
                    return buffer
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }

        return null
    }

    /**
     * Does nothing when entry is null. A null bitmap is replaced by the drawable resource named
     * title, and the method returns early if that cannot be decoded.
     */
    fun writeCacheEntry(bitmap: Bitmap?, title: String, entry: CacheEntry?) {
        val resources: Bitmap
        if (entry != null) {
            System.currentTimeMillis()
            if (bitmap != null) {
                resources = bitmap
            } else {
                resources = BitmapFactory.decodeResource(
                    DqApplication.instance.resources,
                    DqApplication.instance.resources.getIdentifier(
                        title,
                        "drawable",
                        DqApplication.instance.packageName
                    ),
                    BitmapFactory.Options()
                ) ?: return
            }
            try {
                val width = resources.width
                val height = resources.height
                val byteArray2 = toUtf16Bytes(title)
                val byteBuffer = ByteBuffer.allocate(resources.byteCount)
                resources.copyPixelsToBuffer(byteBuffer)
                val array = byteBuffer.array()

                // The blob size is the pixel bytes + 8 + 2 per title char. A 2x2 ARGB_8888 bitmap
                // (16 bytes) with title "ab" gives 28 bytes: pixels 0–15, width 16–19, height
                // 20–23, title 24–27.
                val byteBuffer2 = ByteBuffer.allocate(byteArray2.size + array.size + 8)

                byteBuffer2.put(array)
                byteBuffer2.putInt(Integer.reverseBytes(width))
                byteBuffer2.putInt(Integer.reverseBytes(height))
                byteBuffer2.put(byteArray2)
                entry.put(
                    if (title.isEmpty()) 0L else crc64(
                        toUtf16Bytes(title)
                    ), byteBuffer2.array()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            } finally {
                // Closes the entry whether the put succeeds or throws.
                entry.close()
                System.currentTimeMillis()
            }
        }
    }
}
