package image.transcode

// Outside libraries' internals, whole: Glide's bitmap-to-bytes transcoder, with a growable char
// buffer and list holders folded in. No app code constructs it. This file stays out of the build.

import engine.BytesResource

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Collections

import options.TranscodeOptions

import resource.Resource

/**
 * Shared holder whose [kind] decides the role: a bitmap-to-bytes transcoder,
 * a growable char buffer (kind 2) or a list container.
 */
class TranscodeBuffer : Transcoder {
    @JvmField val kind: Int
    @JvmField var data: Any?
    @JvmField var size: Int

    /**
     * Leaves data null and size 0, and the flag is never read. The char-buffer role needs data set
     * to a CharArray before appendText.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        data = null
        size = 0
    }

    /**
     * Kind 1 gets an empty list with size 128, kind 4 a one-null list, and any other kind JPEG at
     * quality 100 for transcode.
     */
    constructor(n: Int) {
        kind = n
        when (kind) {
            1 -> {
                data = ArrayList<Any?>()
                size = 128
            }
            4 -> {
                data = Collections.singletonList<Any?>(null)
                size = 1
            }
            else -> {
                data = Bitmap.CompressFormat.JPEG
                size = 100
            }
        }
    }

    constructor(targets: ArrayList<Any?>) : this(4) {
        data = targets
        size = 0
    }

    fun ensureCapacity(currentCapacity: Int, increment: Int) {
        val ca = data as CharArray
        val neededCapacity = currentCapacity + increment
        if (ca.size <= neededCapacity) {
            // Grows to at least double the current size. With currentCapacity 10, an increment of
            // 3 gives 20 and an increment of 15 gives 25.
            data = ca.copyOf(if (neededCapacity < (currentCapacity shl 1)) currentCapacity shl 1 else neededCapacity)
        }
    }

    /**
     * Only kind 2 renders its characters.
     */
    override fun toString(): String = if (kind != 2) super.toString() else String(data as CharArray, 0, size)

    fun appendText(text: String) {
        val len = text.length
        if (len == 0) return
        ensureCapacity(size, len)
        val ca = data as CharArray
        text.toCharArray(ca, size, 0, text.length)
        size += len
    }

    /**
     * The compress format comes from data and the quality from size. The input resource is
     * recycled before returning.
     */
    override fun transcode(resource: Resource, options: TranscodeOptions): Resource {
        val output = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(data as Bitmap.CompressFormat, size, output)
        resource.recycle()
        return BytesResource(output.toByteArray())
    }
}
