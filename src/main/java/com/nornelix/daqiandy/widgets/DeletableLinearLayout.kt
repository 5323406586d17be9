package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.nornelix.daqiandy.bean.CommentImage

/**
 * The comment editor's body: a column of text fields ([createEditText]) and images
 * ([addImage], each a [DeleteAbleView]) in the order the user put them.
 */
class DeletableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        addView(createEditText(this))
    }

    /** A view for the image at [path]; the caller adds it where it belongs. */
    fun addImage(path: String): DeleteAbleView = DeleteAbleView(context, path).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns the fields' text, one non-blank field a line, and puts each image into [images]
     * under its path (the images of the same path in one list).
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> collectContent(images: MutableMap<String, V>): String? {
        val text = StringBuilder()
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is EditText -> child.text.toString().takeIf { it.isNotBlank() }?.let {
                    if (text.isNotEmpty()) text.append('\n')
                    text.append(it)
                }
                is DeleteAbleView -> {
                    val list = images[child.path] as? MutableList<CommentImage> ?: ArrayList()
                    list.add(CommentImage(child.path, 0, child.imageWidth, child.imageHeight))
                    (images as MutableMap<String, Any>)[child.path] = list
                }
            }
        }
        return text.toString()
    }

    /** The last field stretches to take several lines of new text; the others fit their text. */
    fun adjustEditTextHeights() {
        val fields = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>()
        fields.forEach { it.minLines = if (it === fields.lastOrNull()) 5 else 1 }
    }

    companion object {
        @JvmStatic
        fun createEditText(layout: ViewGroup): EditText = EditText(layout.context).apply {
            background = null
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
