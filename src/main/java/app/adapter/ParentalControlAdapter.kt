/*
 * Draws each parental control level as a list row, locked or unlocked. convert compares the row's
 * adapter position with unlockedCount, which selectedPosition reads and writes, so rows change
 * their look only when they are bound again after that value changes.
 */
package app.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import compat.ColorCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.ParentalControlBean
import com.hugewaves.vidiwave.R

class ParentalControlAdapter (layoutResId: Int, data: MutableList<ParentalControlBean>) : RecyclerAdapter<ParentalControlBean, BaseViewHolder>(
    layoutResId,
    data
) {
    /**
     * 已解锁
     */
    var unlockedCount = 0

    /** The chosen level, as the level list's clicks read and set it: the rows up to it are unlocked. */
    var selectedPosition: Int
        get() = unlockedCount
        set(value) {
            unlockedCount = value
        }

    override fun convert(holder: BaseViewHolder, item: ParentalControlBean) {
        val position = holder.bindingAdapterPosition
        // Rows 0 through unlockedCount inclusive count as unlocked: with unlockedCount 2, rows 0,
        // 1 and 2 draw fully, while row 3 gets dimmed text, a half-transparent level icon and the
        // lock shapes.
        val isUnlock = position <= unlockedCount

        holder.setText(R.id.tv_title, item.title)
            ?.setText(R.id.tv_content, item.content)
            ?.setBackgroundResource(R.id.iv_level, item.shapeBg)
        holder.getView<ImageView>(R.id.iv_level).alpha = if (isUnlock) 1.0f else 0.5f
        holder.setTextColor(R.id.tv_title, ColorCompat.getColor(context, if (isUnlock) R.color.white else R.color.color_80ffffff))
            .setTextColor(R.id.tv_content, ColorCompat.getColor(context, if (isUnlock) R.color.white else R.color.color_80ffffff))
        holder.setBackgroundResource(R.id.root, if (isUnlock) R.drawable.shape_parental_unlock_item else R.drawable.shape_parental_lock_item)
        holder.setBackgroundResource(R.id.iv_lock, if (isUnlock) R.drawable.ic_parental_unlock else R.drawable.ic_parental_lock)
    }
}
