package base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose rows take the layout registered for their item type: a MultiItemEntity's
 * itemType, type 0 for any other item.
 */
abstract class BaseMultiAdapter<T>(data: MutableList<T>? = null) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val layouts = SparseIntArray()

    fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = (data[position] as? MultiItemEntity)?.itemType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layouts.get(viewType))
}
