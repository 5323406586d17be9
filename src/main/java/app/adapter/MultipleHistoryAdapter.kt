/*
 * Binds two kinds of rows, chosen once by the constructor's viewType. With 0, items are cast to
 * MultipleHistoryItem and drawn as one of three watch-history layouts; with any other value, they
 * are cast to VipExtraBenefit price cards. Each row's layout comes from the item's own itemType,
 * looked up in the map that addItemType fills, so every itemType in the data must be registered
 * before rows are created. selectMode is read on each bind to show the selection controls or to
 * pick a card background. The payload overload refreshes only the selection marker of history
 * rows.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MultipleHistoryItem
import com.nornelix.daqiandy.bean.VipExtraBenefit
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import format.NumberFormatter
import java.util.Calendar

/**
 * The constructor's viewType is the adapter's data mode and stays fixed. The 0 layout handed to
 * the base class is not used for rows, since onCreateDefViewHolder takes the layout from layouts.
 */
class MultipleHistoryAdapter(private val viewType: Int, list:ArrayList<Any>?) : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(0, list as MutableList<MultiItemEntity>?) {
    /** The row layout of each item type, as the screen that shows the list registers them. */
    private val layouts = SparseIntArray()

    /**
     * A later call with the same type replaces the earlier layout. A type that is never registered
     * reads back as 0 from SparseIntArray.get in onCreateDefViewHolder.
     */
    fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    /**
     * The row type is the item's own itemType, not the adapter's viewType, so one history list can
     * mix all three layouts.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    /**
     * Here viewType is the parameter, the row type from getDefItemViewType, which shadows the
     * constructor property of the same name.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layouts.get(viewType))

    /**
     * Only read during binding, so rows already on screen keep their old look until they are bound
     * again.
     */
    var selectMode = false
    override fun convert(
        holder: BaseViewHolder,
        data: MultiItemEntity
    ) {
        // This viewType is the constructor property, the data mode, not the row type; each branch
        // checks the row type itself.
        when (viewType) {
            0->{
                val historyMultipleEntity: MultipleHistoryItem = data as MultipleHistoryItem
                val itemType = historyMultipleEntity.itemType
                when (itemType) {
                    0-> {
                        // Item type 0 gets a vertical cover, the title, a country / year / tag
                        // line, the watch progress and a member badge.
                        val historyItem = historyMultipleEntity.historyItem
                        if (null != historyItem) {
                            historyItem.coverVerticalImage?.let { it1 ->
                                AppHelper.loadTransformedImageWithDefaults(
                                    holder.getView<ImageView>(R.id.img),
                                    context,
                                    it1,
                                    0,
                                    80,
                                    12
                                )
                            }
                            holder.setText(R.id.tv_name, historyItem.title)
                            // Kotlin string templates print a missing country, publish year or tag
                            // as the text null, e.g. "null / 2021 / Drama". The publish time is in
                            // epoch milliseconds; its year shows.
                            val year = historyItem?.publishTime?.let { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.YEAR) }
                            val des = "${historyItem?.countries?.getOrNull(0)} / $year / ${historyItem?.tags?.getOrNull(0)}"
                            holder.setText(R.id.tv_num, des)
                            val formattedTimeWatch =
                                String.format(context.getString(R.string.detail_film_watch_to))
                            // When seconds is null, the safe call yields null and string
                            // concatenation prints it, so the line reads the watch-to text
                            // followed by null.
                            holder.setText(R.id.tv_time,
                                formattedTimeWatch +" "+
                                        historyItem.seconds?.let {
                                            NumberFormatter.formatSeconds(it)
                                        }
                            )
                            // 使用 when 语句处理 historyItem.memberLevel
                            when (historyItem.memberLevel) {
                                1 -> {
                                    holder.setVisible(R.id.imgPremiumVip,false)
                                    AppHelper.loadResourceImage(
                                        holder.getView<ImageView>(R.id.imgPremiumVip),
                                        context,
                                        R.drawable.ic_user_name_vip)
                                }
                                2 -> {
                                    holder.setVisible(R.id.imgPremiumVip,true)
                                    AppHelper.loadResourceImage(
                                        holder.getView<ImageView>(R.id.imgPremiumVip),
                                        context,
                                        R.drawable.ic_user_name_premium_vip
                                    )
                                }
                                else -> {
                                    holder.setVisible(R.id.imgPremiumVip,false)
                                }
                            }
                            // Applied after the level check, so isFilmWoolUser() returning true
                            // shows the premium badge at any level; for example, level 1 ends up
                            // visible with the premium image.
                            if (historyItem.isFilmWoolUser() == true) {
                                holder.setVisible(R.id.imgPremiumVip,true)
                                AppHelper.loadResourceImage(
                                    holder.getView<ImageView>(R.id.imgPremiumVip),
                                    context,
                                    R.drawable.ic_user_name_premium_vip
                                )
                            }
                        }
                    }
                    1->{
                        val historyItem = historyMultipleEntity.historyItem
                        if (null != historyItem) {
                            historyItem.coverVerticalImage?.let { it1 ->
                                AppHelper.loadTransformedImageWithDefaults(
                                    holder.getView(R.id.img),
                                    context,
                                    it1,
                                    0,
                                    80,
                                    12
                                )
                            }
                            // Item type 1 appends the watched episode to the title through the
                            // detail_film_number format string.
                            val formattedNumber =
                                String.format(context.getString(R.string.detail_film_number), historyItem.watchNumber)
                            holder.setText(R.id.tv_name, historyItem.title+" "+formattedNumber)
                            // Equal total and updated counts take the finished branch, which shows
                            // the finish tip and the watched episode. Otherwise, with updateNumber
                            // 12 and totalNumber 20, the line shows the update tip for 12 and the
                            // total-episode text for 20.
                            if (historyItem.totalNumber==historyItem.updateNumber){//已更新完成
                                val tip = context.getString(R.string.history_finish)
                                val des = String.format(
                                    context.getString(R.string.detail_film_number),
                                    historyItem.watchNumber
                                )
                                holder.setText(R.id.tv_num, "$tip / $des")
                            }else{
                                val tip = String.format(context.getString(R.string.history_update), historyItem.updateNumber)
                                val des = String.format(
                                    context.getString(R.string.detail_total_episode),
                                    historyItem.totalNumber
                                )
                                holder.setText(R.id.tv_num, "$tip / $des")
                            }
                            val formattedTimeWatch =
                                String.format(context.getString(R.string.detail_film_watch_to))
                            holder.setText(R.id.tv_time,
                                formattedTimeWatch +" "+
                                        historyItem.seconds?.let {
                                            NumberFormatter.formatSeconds(it)
                                        }
                            )
                        }
                    }

                    2->{
                        // Item type 2 uses the horizontal cover and writes the progress to tv_des
                        // rather than tv_time; its badge logic matches type 0.
                        val historyItem = historyMultipleEntity.historyItem
                        if (null!=historyItem){
                            historyItem.coverHorizontalImage?.let { it1 ->
                                AppHelper.loadTransformedImageWithDefaults(
                                    holder.getView<ImageView>(R.id.img),
                                    context,
                                    it1,
                                    0,
                                    115,
                                    12
                                )
                            }
                            holder.setText(R.id.tv_name, historyItem.title)
                            val formattedTimeWatch =
                                String.format(context.getString(R.string.detail_film_watch_to))
                            holder.setText(R.id.tv_des,
                                formattedTimeWatch +" "+
                                        historyItem.seconds?.let {
                                            NumberFormatter.formatSeconds(it)
                                        }
                            )
                            // 使用 when 语句处理 historyItem.memberLevel
                            when (historyItem.memberLevel) {
                                1 -> {
                                    holder.setVisible(R.id.imgPremiumVip,false)
                                    AppHelper.loadResourceImage(
                                        holder.getView<ImageView>(R.id.imgPremiumVip),
                                        context,
                                        R.drawable.ic_user_name_vip
                                    )
                                }
                                2 -> {
                                    holder.setVisible(R.id.imgPremiumVip,true)
                                    AppHelper.loadResourceImage(
                                        holder.getView<ImageView>(R.id.imgPremiumVip),
                                        context,
                                        R.drawable.ic_user_name_premium_vip
                                    )
                                }
                                else -> {
                                    holder.setVisible(R.id.imgPremiumVip,false)
                                }
                            }
                            if (historyItem.isFilmWoolUser() == true) {
                                holder.setVisible(R.id.imgPremiumVip,true)
                                AppHelper.loadResourceImage(
                                    holder.getView<ImageView>(R.id.imgPremiumVip),
                                    context,
                                    R.drawable.ic_user_name_premium_vip
                                )
                            }
                        }
                    }
                }
                // Runs for every history row, including item types the switch above does not
                // handle, so the selection marker matches selectState after each bind.
                holder.getView<ImageView>(R.id.img_select).isSelected = historyMultipleEntity.selectState
                val selectInfo = holder.getView<LinearLayout>(R.id.ll_select)
                if (selectMode) {
                    selectInfo.visibility = View.VISIBLE
                } else {
                    selectInfo.visibility = View.GONE
                }
            }else->{
            // In benefit mode only row type 0 is bound. A missing priceTag is passed on as 0, and
            // the card border follows selectMode.
            val vipExtraBenefit: VipExtraBenefit = data as VipExtraBenefit
            when (holder.itemViewType) {
                0 -> {
                    CommonUtils.setPriceText(holder.getView<TextView>(R.id.price), vipExtraBenefit.priceTag ?: 0)
                    val view = holder.getView<View>(R.id.root_view)
                    if (selectMode){
                        view.setBackgroundResource(R.drawable.bg_caba9c_222121_8_s1)
                    }else{
                        view.setBackgroundResource(R.drawable.bg_27272b_r8)
                    }

                }

            }
        }
        }


    }
    /**
     * On a partial refresh, after the base payload handling, history rows update only the
     * selection marker and the ll_select visibility. This method itself does not rebind titles,
     * covers or badges, so a selection change can be pushed as a payload.
     */
    override fun convert(
        holder: BaseViewHolder,
        data: MultiItemEntity,
        payloads: List<Any>
    ) {
        when (viewType) {
            0->{
                val historyMultipleEntity: MultipleHistoryItem = data as MultipleHistoryItem
                super.convert(holder,historyMultipleEntity,payloads)
                holder.getView<ImageView>(R.id.img_select).isSelected = historyMultipleEntity.selectState
                val selectInfo = holder.getView<LinearLayout>(R.id.ll_select)
                if (selectMode) {
                    selectInfo.visibility = View.VISIBLE
                } else {
                    selectInfo.visibility = View.GONE
                }
            }else->{
            // Benefit rows get no extra work here, so a selectMode change to their background
            // needs a full bind.
            super.convert(holder, data, payloads)
        }
        }

    }
}
