package org.slf4j.helpers

import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import androidx.emoji2.text.v_2
import com.google.common.collect.k0_2
import input.InputConnectionHelper
import mapper.BundleMapper

/**
 * media3's cue encoding and emoji2's delete-surrounding-text handling, once folded into the
 * companion of [c_2]. Nothing in the app calls them; the libraries hold them, so this file stays
 * out of the build.
 */
object c_2LibraryInternals {
  /** Maps the items to bundles and marshals them, with the given value, into parcel bytes. */
  @JvmStatic
  fun toParcelBytes(items: k0_2<*>, value: Long): ByteArray {
    // The mapped bundles go under "c" and value under "d". The parcel is recycled once
    // marshalled.
    val mapper = BundleMapper(3)
    val list = ArrayList<Bundle>(items.size)
    val iterator = items.iterator()
    while (iterator.hasNext()) {
      list.add(mapper.apply(iterator.next()) as Bundle)
    }
    val bundle = Bundle()
    bundle.putParcelableArrayList("c", list)
    bundle.putLong("d", value)
    val parcel = Parcel.obtain()
    parcel.writeBundle(bundle)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes
  }

  /**
   * Deletes the [v_2] spans around a collapsed selection, after widening it by the given counts
   * before and after the cursor (as code points when [fromCursor] is true).
   * @return true if spans were deleted.
   */
  @JvmStatic
  fun deleteEmojiSpans(
          inputConnection: InputConnectionHelper,
          editable: Editable?,
          keyCode: Int,
          event: Int,
          fromCursor: Boolean,
  ): Boolean {
    // Returns false for a null editable, negative counts, or a selection that is not a single
    // cursor.
    if (editable != null && keyCode >= 0 && event >= 0) {
      var selectionStart = Selection.getSelectionStart(editable)
      var selectionEnd = Selection.getSelectionEnd(editable)
      if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
        var end: Int
        if (fromCursor) {
          // Code points to step over before the cursor.
          var codePoints = Math.max(keyCode, 0)
          val textLength = editable.length
          run backward@{
            if (selectionStart >= 0 && textLength >= selectionStart && codePoints >= 0) {
              backwardLoop@ while (true) {
                var isSurrogatePair = false
                while (true) {
                  if (codePoints == 0) {
                    return@backward
                  }
                  if (--selectionStart < 0) {
                    if (isSurrogatePair) {
                      break@backwardLoop
                    }
                    selectionStart = 0
                    return@backward
                  }
                  val ch = editable[selectionStart]
                  if (isSurrogatePair) {
                    if (!Character.isHighSurrogate(ch)) {
                      break@backwardLoop
                    }
                    codePoints--
                    break
                  }
                  if (!Character.isSurrogate(ch)) {
                    codePoints--
                    continue
                  }
                  if (Character.isHighSurrogate(ch)) {
                    break@backwardLoop
                  }
                  isSurrogatePair = true
                }
              }
            }
            selectionStart = -1
          }

          // Code points to step over after the cursor.
          var codePointsAfter = Math.max(event, 0)
          end = editable.length
          run forward@{
            if (selectionEnd >= 0 && end >= selectionEnd && codePointsAfter >= 0) {
              forwardLoop@ while (true) {
                var isSurrogatePair = false
                while (true) {
                  if (codePointsAfter == 0) {
                    end = selectionEnd
                    return@forward
                  }
                  if (selectionEnd >= end) {
                    if (isSurrogatePair) {
                      break@forwardLoop
                    }
                    return@forward
                  }
                  val ch = editable[selectionEnd]
                  if (isSurrogatePair) {
                    if (!Character.isLowSurrogate(ch)) {
                      break@forwardLoop
                    }
                    codePointsAfter--
                    selectionEnd++
                    break
                  }
                  if (!Character.isSurrogate(ch)) {
                    codePointsAfter--
                    selectionEnd++
                    continue
                  }
                  if (Character.isLowSurrogate(ch)) {
                    break@forwardLoop
                  }
                  selectionEnd++
                  isSurrogatePair = true
                }
              }
            }
            end = -1
          }
          // A broken surrogate on either side cancels the deletion.
          if (selectionStart == -1 || end == -1) {
            return false
          }
        } else {
          // Counts here are UTF-16 units clamped to the text. For example, cursor 5 with counts
          // 2 and 3 and length 6 gives [3, 6).
          selectionStart = Math.max(selectionStart - keyCode, 0)
          end = Math.min(selectionEnd + event, editable.length)
        }
        // Deletion happens only if a v_2 span overlaps. The range is widened to whole spans so
        // none is cut in half.
        val spans = editable.getSpans(selectionStart, end, v_2::class.java)
        if (spans != null && spans.size > 0) {
          for (span in spans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            selectionStart = Math.min(spanStart, selectionStart)
            end = Math.max(spanEnd, end)
          }
          val realStart = Math.max(selectionStart, 0)
          val realEnd = Math.min(end, editable.length)
          // A batch edit makes the input method see one change.
          inputConnection.beginBatchEdit()
          editable.delete(realStart, realEnd)
          inputConnection.endBatchEdit()
          return true
        }
      }
    }
    return false
  }
}
