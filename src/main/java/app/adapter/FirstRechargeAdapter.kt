/*
 * Shows first-recharge offers in three layouts, registered as item types 1, 2 and 3. Types 1 and 3
 * highlight the row whose adapter position matches selectedPosition. Type 1 also enlarges the
 * selected card and places a corner marker on the left or right, depending on alignLeft.
 */
package app.adapter

import base.BaseMultiAdapter
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util3.AppHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem
import com.hugewaves.vidiwave.R

/**
 * 商品信息
 */
class FirstRechargeAdapter(data: MutableList<MultipleFirstRechargeItem>, val alignLeft: Boolean = false) : BaseMultiAdapter<Any>(data as MutableList<Any>) {

    /**
     * Each item type is bound to its own layout; convert branches on the same three numbers.
     */
    init {
        addItemType(1, R.layout.rlv_first_recharge_multi_item)
        addItemType(2, R.layout.rlv_first_recharge_one_item)
        addItemType(3, R.layout.rlv_first_recharge_one_select_item)
    }

    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    @JvmField
    var selectedPosition = -1

    /**
     * Rebinds every row, so both the previously selected card and the new one pick up their new
     * size and state.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val treeBean = item as MultipleFirstRechargeItem
        when (holder.itemViewType) {
            1 -> {
                val imgView = holder.getView<ImageView>(R.id.img)
                val itemView = holder.getView<FrameLayout>(R.id.item_view)
                val ivSelectedView = holder.getView<ImageView>(R.id.iv_selected_view)

                (ivSelectedView.layoutParams as FrameLayout.LayoutParams).apply {
                    if (alignLeft) {
                        gravity = Gravity.TOP or Gravity.START
                        ivSelectedView.setImageResource(R.drawable.iv_selected_view_left)
                    } else {
                        gravity = Gravity.TOP or Gravity.END
                        ivSelectedView.setImageResource(R.drawable.ic_selected_view_top)
                    }
                    ivSelectedView.layoutParams = this
                }

                Glide.with(context)
                    .load(treeBean.discountInfosBean.img)
                    .into(imgView)

                // Selected cards are 126 dp wide with 140 dp images, and unselected cards are 108
                // dp with 120 dp images. At a density of 2.0, that is 252 px against 216 px wide.
                if (selectedPosition == holder.absoluteAdapterPosition) {
                    itemView.isSelected = true
                    ivSelectedView.visibility = View.VISIBLE
                    itemView.layoutParams.apply {
                        width = (126 * context.resources.displayMetrics.density).toInt()
                    }.let {
                        itemView.layoutParams = it
                    }

                    imgView.layoutParams.apply {
                        height = (140 * context.resources.displayMetrics.density).toInt()
                    }.let {
                        imgView.layoutParams = it
                    }

                } else {
                    itemView.isSelected = false
                    ivSelectedView.visibility = View.GONE
                    itemView.layoutParams.apply {
                        width = (108 * context.resources.displayMetrics.density).toInt()
                    }.let {
                        itemView.layoutParams = it
                    }

                    imgView.layoutParams.apply {
                        height = (120 * context.resources.displayMetrics.density).toInt()
                    }.let {
                        imgView.layoutParams = it
                    }
                }
            }

            2 -> {
                val imgView = holder.getView<ImageView>(R.id.img)
                // The last argument, 644 / 2, is integer division and evaluates to 322.
                AppHelper.loadTransformedImage(imgView, context, treeBean.discountInfosBean.img, 8, R.drawable.ic_big_img_empty, 644 / 2)
            }

            3 -> {
                val imgView = holder.getView<ImageView>(R.id.img)
                val root = holder.getView<View>(R.id.root)
                Glide.with(context)
                    .load(treeBean.discountInfosBean.img)
                    .into(imgView)

                // Type 3 has no size change; only the root view's selected state follows
                // selectedPosition.
                if (selectedPosition == holder.absoluteAdapterPosition) {
                    root.isSelected = true
                } else {
                    root.isSelected = false
                }
            }
        }
    }

}
