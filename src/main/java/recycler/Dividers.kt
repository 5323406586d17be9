package recycler

import androidx.recyclerview.widget.RecyclerView
import app.decoration.ColorDividerDecoration

/** Draws a divider of [size] pixels in [color] between the list's rows. */
fun RecyclerView.divider(color: Int, size: Int) = addItemDecoration(ColorDividerDecoration(color, size))
