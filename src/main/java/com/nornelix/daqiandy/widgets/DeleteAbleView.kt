package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * An image in the comment editor ([DeletableLinearLayout]): shows the picture at [path] and an "×"
 * that takes it out of the editor again. It takes focus when touched, so new images go after it.
 */
class DeleteAbleView(context: Context, val path: String) : FrameLayout(context) {
    val imageWidth: Int
    val imageHeight: Int

    init {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        imageWidth = bounds.outWidth
        imageHeight = bounds.outHeight
        isFocusable = true
        isFocusableInTouchMode = true
        val image = ImageView(context).apply { adjustViewBounds = true }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        Glide.with(context).load(path).into(image)
        val delete = TextView(context).apply {
            text = "×"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#99000000"))
            setPadding(16, 0, 16, 0)
            setOnClickListener {
                val holder = this@DeleteAbleView.parent as? ViewGroup
                holder?.removeView(this@DeleteAbleView)
                val editor = holder as? DeletableLinearLayout
                editor?.adjustEditTextHeights()
            }
        }
        addView(delete, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }
}
