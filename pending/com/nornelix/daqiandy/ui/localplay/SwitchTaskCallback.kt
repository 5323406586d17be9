package com.nornelix.daqiandy.ui.localplay

import android.view.View
import android.widget.PopupWindow
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment

/**
 * Shared callback that serves several listener interfaces; [kind] selects the
 * behaviour and [primary] / [secondary] hold the captured values.
 */
class SwitchTaskCallback(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Click handler for several lists; kind picks which one.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val clickAction = primary as ClarityItemClickAction
                val window = secondary as PopupWindow
                clickAction.invoke(position)
                window.dismiss()
            }
            4 -> {
                val clickAction = primary as ClarityItemClickAction
                val fragment = secondary as BottomSelectDefinitionFragment
                clickAction.invoke(position)
                fragment.dismiss()
            }
            5 -> {
                val clickAction = primary as ClarityItemClickAction
                val window = secondary as PopupWindow
                clickAction.invoke(position)
                window.dismiss()
            }
            6 -> {
                val clickAction = primary as ClarityItemClickAction
                val fragment = secondary as BottomSelectDefinitionFragment
                clickAction.invoke(position)
                fragment.dismiss()
            }
        }
    }
}
