/*
 * Item click listener that hands the clicked position to onSelected and then dismisses the popup,
 * so the selection runs before the popup closes.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import app.listener.PlayerSelectPopWindow
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class DialogItemClickListener(
    private val onSelected: (Int) -> Unit,
    private val dialog: PlayerSelectPopWindow
) : ItemClickListener {
    override fun onItemClick(baseQuickAdapter: RecyclerAdapter<*, *>, view: View, i: Int) {
        onSelected(i)
        dialog.dismiss()
    }
}
