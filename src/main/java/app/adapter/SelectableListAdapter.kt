/*
 * Binds one RecyclerView list whose row layout and item class are chosen by the viewType fixed at
 * construction. Types 0, 1 and 9 take strings, 2 takes cricket lines, 3 clarity options, 4 live TV
 * categories, 5 channels, and 6 to 8 search conditions; any other value binds VIP plan cards. A
 * single selectedPosition is shared by every branch: convert compares it with the holder's
 * position to draw the highlighted row, and setSelectedPosition moves it and asks the adapter to
 * rebind the old and new rows. Each branch assumes the layout given to the base adapter contains
 * the view ids it looks up.
 */
package app.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.EnhanceBean
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.VipSellInfo1
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelper
import compat.ColorCompat

class SelectableListAdapter : RecyclerAdapter<Any, BaseViewHolder> {
    /**
     * Fixed at construction; it decides both the class item is cast to in convert and which views
     * are touched, so it must match the layout resource passed to the super constructor.
     */
    val viewType: Int

    @JvmField
    var selectedPosition: Int = 0

    /**
     * The caller picks the layout and viewType together; data is nullable here and is handed to
     * the base adapter as is.
     */
    constructor(layoutResId: Int, data: MutableList<Any>?, viewType: Int) : super(layoutResId, data) {
        this.viewType = viewType
    }

    /**
     * Shortcut for the episode number grid, using the fixed episode layout with view type 0.
     */
    constructor(data: MutableList<Any>): super(R.layout.rlv_bottom_episodes_num_item, data){
        viewType = 0
    }

    /**
     * Stores the new index first, then rebinds only the two affected rows. Moving from 2 to 5
     * calls notifyItemChanged(5) and notifyItemChanged(2), so both rows re-run convert and read
     * the updated field. Selecting the current row again causes no rebind.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        when (viewType) {
            4 -> {
                val tempIndex = this.selectedPosition
                this.selectedPosition = selectedPosition
                if (selectedPosition != tempIndex) {
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(tempIndex)
                }
            }

            else -> {
                val tempIndex = this.selectedPosition
                this.selectedPosition = selectedPosition
                if (selectedPosition != tempIndex) {
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(tempIndex)
                }
            }
        }

    }

    /**
     * Casts item to the class its view type expects, so an item of the wrong class fails with
     * ClassCastException at bind time. Types 0, 1 and the plan card compare selectedPosition with
     * layoutPosition, and the others compare it with absoluteAdapterPosition.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {//bottom_episodes_num_item
                item as String
                val tvNum = helper.getView<TextView>(R.id.tv_num)
                tvNum.text = item
                tvNum.isSelected = selectedPosition === helper.layoutPosition
            }
            1 -> {

                item as String
                val tvNum = helper.getView<TextView>(R.id.tv_num)
                val tvNumBottom = helper.getView<View>(R.id.tv_num_bottom)

                tvNum.text = item
                tvNum.isSelected = selectedPosition == helper.layoutPosition
                // INVISIBLE keeps the underline's space, so the row keeps the same size whether
                // selected or not.
                tvNumBottom.visibility = if (selectedPosition == helper.layoutPosition) View.VISIBLE else View.INVISIBLE

            }
            2 -> { //cricket item line
                item as CricketLiveBean
                val llLine = helper.getView<ConstraintLayout>(R.id.ll_line)
                val imgPlay = helper.getView<ImageView>(R.id.img_play)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                // The selected line gets the selected background state and the play icon; GONE
                // takes the icon out of the layout on every other row.
                if (selectedPosition == helper.absoluteAdapterPosition) {
                    llLine.isSelected = true
                    tvName.isSelected = true
                    imgPlay.visibility = View.VISIBLE
                } else {
                    llLine.isSelected = false
                    tvName.isSelected = false
                    imgPlay.visibility = View.GONE
                }

                // The label comes from the row position, not from the bean. Position 0 reads as
                // the cricket_line string followed by 1, and position 2 as that string followed by
                // 3.
                val name = "${context.getString(R.string.cricket_line)} ${helper.absoluteAdapterPosition + 1}"
                tvName.text = name

            }
            3 -> { //Video Clarity
                item as EnhanceBean
                helper.setText(R.id.tv_title, item.title)

                val imgSelected = helper.getView<ImageView>(R.id.img_selected)
                val ctItem = helper.getView<ConstraintLayout>(R.id.ct_item)

                // The highlight is drawn three ways at once: check icon, selected background state
                // and the lavClaritySelected view. All three are cleared together on other rows.
                if (selectedPosition == helper.absoluteAdapterPosition) {
                    imgSelected.visibility = View.VISIBLE
                    ctItem.isSelected = true
                    helper.setVisible(R.id.lavClaritySelected, true)
                } else {
                    imgSelected.visibility = View.GONE
                    ctItem.isSelected = false
                    helper.setVisible(R.id.lavClaritySelected, false)
                }
            }

            4 -> { //Live TV

                item as LiveTvCategory
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val groupSelect = helper.getView<Group>(R.id.group_select)
                helper.setText(R.id.tv_name, item.name)
                // The selected category gets white text and the selection group; other rows use
                // the color_999999 colour and remove the group from the layout.
                if (selectedPosition == helper.absoluteAdapterPosition) {
                    tvName.setTextColor(ColorCompat.getColor(context, R.color.white))
                    groupSelect.visibility = View.VISIBLE
                } else {
                    groupSelect.visibility = View.GONE
                    tvName.setTextColor(ColorCompat.getColor(context, R.color.color_999999))
                }

                // There are two icon slots: imgIcon holds the fixed drawables for special ids and
                // imgIcon1 the live badge. Ids without a case keep imgIcon's space as INVISIBLE
                // but drop imgIcon1 as GONE.
                val imgIcon = helper.getView<ImageView>(R.id.img_icon)
                val imgIcon1 = helper.getView<ImageView>(R.id.img_icon1)
                when (item.id) {
                    // followed channels
                    1002L -> {
                        imgIcon.visibility = View.VISIBLE
                        imgIcon1.visibility = View.GONE
                        AppHelper.loadResourceImage(imgIcon, context, R.drawable.ic_channel_attention)
                    }

                    // watch history
                    1001L -> {
                        imgIcon1.visibility = View.GONE
                        imgIcon.visibility = View.VISIBLE
                        AppHelper.loadResourceImage(imgIcon, context, R.drawable.ic_channel_history)
                    }

                    // football: live icon when a match is in progress
                    10004L -> {
                        // True when any match has status 1. A null list counts as no match, so
                        // both slots stay blank but keep their space.
                        val hasMatchingItem = item.soccerMatchBeans?.any { it.status == 1 } ?: false
                        if (hasMatchingItem) {
                            imgIcon.visibility = View.INVISIBLE
                            imgIcon1.visibility = View.VISIBLE
                            AppHelper.loadResourceImage(imgIcon1, context, R.drawable.live_tv_cricket)
                        } else {
                            imgIcon.visibility = View.INVISIBLE
                            imgIcon1.visibility = View.INVISIBLE
                        }
                    }

                    // cricket: live icon when a match is in progress and not at stumps
                    10003L -> {

                        // A match counts when stage is 1 and its trimmed status is not "stumps" in
                        // any letter case; stage 1 with " Stumps " is skipped. A null status makes
                        // the nullable equals return false, so a stage 1 match with no status
                        // still counts.
                        val hasMatchingItem = item.cricketHotMatchBeans?.any {
                            it.stage == 1 && !it.status?.trim().equals("stumps", true)
                        } ?: false
                        if (hasMatchingItem) {
                            imgIcon.visibility = View.INVISIBLE
                            imgIcon1.visibility = View.VISIBLE
                            AppHelper.loadResourceImage(imgIcon1, context, R.drawable.live_tv_cricket)
                        } else {
                            imgIcon.visibility = View.INVISIBLE
                            imgIcon1.visibility = View.INVISIBLE
                        }

                    }

                    else -> {
                        imgIcon1.visibility = View.GONE
                        imgIcon.visibility = View.INVISIBLE
                    }
                }

            }

            5 -> { //Live TV  channel

                item as Channel
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val lavLive = helper.getView<LottieAnimationView>(R.id.lav_live)
                val viewBg = helper.getView<View>(R.id.view_bg)
                helper.setText(R.id.tv_name, item.name)
                val imgCover = helper.getView<ImageView>(R.id.img_cover)
                AppHelper.loadImage(imgCover, context, item.coverImage, R.drawable.ic_channel_bg, 4 * 7)
                // The selected channel gets the highlight text colour plus the live animation and
                // background overlay; unselected rows remove both from the layout.
                if (selectedPosition == helper.absoluteAdapterPosition) {
                    tvName.setTextColor(ColorCompat.getColor(context, R.color.film_detail_tab_text_select))
                    lavLive.visibility = View.VISIBLE
                    viewBg.visibility = View.VISIBLE
                } else {
                    lavLive.visibility = View.GONE
                    viewBg.visibility = View.GONE
                    tvName.setTextColor(ColorCompat.getColor(context, R.color.white))
                }
                // memberOnly is nullable, so the explicit == true treats null like false and hides
                // the premium badge.
                if(item.memberOnly == true) helper.setVisible(R.id.img_vip_premium, true) else helper.setVisible(R.id.img_vip_premium, false)
            }

            //search
            6 -> {//search item
                item as SearchCondition
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val imgVip = helper.getView<ImageView>(R.id.imgVip)
                val tvNameTxtType = helper.getView<TextView>(R.id.tv_name_txt_type)
                val tvImgType = helper.getView<ImageView>(R.id.img_type)
                val root = helper.getView<ConstraintLayout>(R.id.root)
                // The root carries the selected flag in every row; among the children, only the
                // text view that ends up visible repeats it.
                root.isSelected = helper.absoluteAdapterPosition == selectedPosition

                // Position 0 is always laid out as a text-only cell in tv_name_txt_type, whatever
                // onlyShowImg or coverImage hold.
                if (helper.absoluteAdapterPosition == 0) {
                    imgVip.visibility = View.GONE
                    tvName.visibility = View.GONE
                    tvImgType.visibility = View.GONE
                    tvNameTxtType.visibility = View.VISIBLE
                    tvNameTxtType.text = item.name
                    tvNameTxtType.isSelected = helper.absoluteAdapterPosition == selectedPosition
                } else {
                    // In image-only mode the cover goes into img_type with the row's selected
                    // flag; a null coverImage skips the load.
                    if (item.onlyShowImg == true) {
                        imgVip.visibility = View.GONE
                        tvName.visibility = View.GONE
                        tvImgType.visibility = View.VISIBLE
                        tvNameTxtType.visibility = View.GONE
                        item.coverImage?.let {
                            AppHelper.loadImageAndNotify(tvImgType, it, helper.absoluteAdapterPosition == selectedPosition)
                        }


                    } else {
                        // Text mode shows the name and starts with imgVip hidden; the coverImage
                        // check below decides whether it reappears.
                        imgVip.visibility = View.GONE
                        tvName.visibility = View.VISIBLE
                        tvImgType.visibility = View.GONE
                        tvNameTxtType.visibility = View.GONE
                        tvName.isSelected = helper.absoluteAdapterPosition == selectedPosition
                        tvName.text = item.name

                        if (item.coverImage.isNullOrEmpty()) {
                            imgVip.visibility = View.GONE
                        } else {
                            imgVip.visibility = View.VISIBLE
                            // A cover path containing ".webp", ignoring case, goes through
                            // loadImageAndNotify with the selected flag; any other path uses
                            // loadImageSafeWithDefaults, which receives no selection state.
                            if (item.coverImage!!.contains(".webp", true)) {

                                AppHelper.loadImageAndNotify(imgVip, item.coverImage!!, helper.absoluteAdapterPosition == selectedPosition)
                            } else {
                                AppHelper.loadImageSafeWithDefaults(imgVip, context, item.coverImage.toString())
                            }
                        }
                    }
                }

            }

            // Binds exactly like type 6: a text-only cell at position 0, then image-only or
            // name-with-icon cells decided by onlyShowImg.
            7 -> {
                item as SearchCondition
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val imgVip = helper.getView<ImageView>(R.id.imgVip)
                val tvNameTxtType = helper.getView<TextView>(R.id.tv_name_txt_type)
                val tvImgType = helper.getView<ImageView>(R.id.img_type)
                val root = helper.getView<ConstraintLayout>(R.id.root)
                root.isSelected = helper.absoluteAdapterPosition == selectedPosition

                if (helper.absoluteAdapterPosition == 0) {
                    imgVip.visibility = View.GONE
                    tvName.visibility = View.GONE
                    tvImgType.visibility = View.GONE
                    tvNameTxtType.visibility = View.VISIBLE
                    tvNameTxtType.text = item.name
                    tvNameTxtType.isSelected = helper.absoluteAdapterPosition == selectedPosition
                } else {

                    if (item.onlyShowImg == true) {
                        imgVip.visibility = View.GONE
                        tvName.visibility = View.GONE
                        tvImgType.visibility = View.VISIBLE
                        tvNameTxtType.visibility = View.GONE

                        item.coverImage?.let { AppHelper.loadImageAndNotify(tvImgType, it, helper.absoluteAdapterPosition == selectedPosition) }

                    } else {

                        imgVip.visibility = View.GONE
                        tvName.visibility = View.VISIBLE
                        tvImgType.visibility = View.GONE
                        tvNameTxtType.visibility = View.GONE
                        tvName.isSelected = helper.absoluteAdapterPosition == selectedPosition
                        tvName.text = item.name
                        if (item.coverImage.isNullOrEmpty()) {

                            imgVip.visibility = View.GONE

                        } else {
                            imgVip.visibility = View.VISIBLE

                            if (item.coverImage!!.contains(".webp", true)) {
                                AppHelper.loadImageAndNotify(imgVip, item.coverImage!!, helper.absoluteAdapterPosition == selectedPosition)
                            } else {
                                AppHelper.loadImageSafeWithDefaults(imgVip, context, item.coverImage.toString())
                            }
                        }
                    }
                }
            }

            // Option row with a check mark. The mark follows selection even when the name is
            // empty.
            8 -> {
                item as SearchCondition
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val imgVip = helper.getView<ImageView>(R.id.imgVip)
                val imgSelected = helper.getView<ImageView>(R.id.img_selected)

                if (helper.absoluteAdapterPosition == selectedPosition) {
                    imgSelected.visibility = View.VISIBLE
                } else {
                    imgSelected.visibility = View.GONE
                }

                // A null or empty name hides both text and icon, so the row shows at most the
                // check mark.
                if (item.name.isNullOrEmpty()) {
                    imgVip.visibility = View.GONE
                    tvName.visibility = View.GONE
                } else {
                    imgVip.visibility = View.GONE
                    tvName.visibility = View.VISIBLE
                    tvName.isSelected = helper.absoluteAdapterPosition == selectedPosition
                    tvName.text = item.name
                    // The icon follows the same rule as types 6 and 7. It is hidden when
                    // coverImage is null or empty, webp paths go through loadImageAndNotify, and
                    // other paths go through loadImageSafeWithDefaults.
                    if (item.coverImage.isNullOrEmpty()) {
                        imgVip.visibility = View.GONE

                    } else {

                        imgVip.visibility = View.VISIBLE

                        if (item.coverImage!!.contains(".webp", true)) {
                            AppHelper.loadImageAndNotify(imgVip, item.coverImage!!, helper.absoluteAdapterPosition == selectedPosition)
                        } else {
                            AppHelper.loadImageSafeWithDefaults(imgVip, context, item.coverImage.toString())
                        }

                    }
                }
            }

            // Plain text option; only the img_select indicator carries the selected state.
            9 -> {
                item as String
                helper.setText(R.id.tvContent, item)
                val imgSelect = helper.getView<ImageView>(R.id.img_select)
                imgSelect.isSelected = selectedPosition == helper.absoluteAdapterPosition

            }

            else -> {
                // Any viewType not matched above binds a VIP plan card from VipSellInfo1.
                item as VipSellInfo1
                val rootView = helper.getView<ConstraintLayout>(R.id.root_view)
                val times = helper.getView<TextView>(R.id.times)
                val linePrice = helper.getView<TextView>(R.id.line_money)
                val price = helper.getView<TextView>(R.id.price)
                val perDayPrice = helper.getView<TextView>(R.id.per_day_price)
                val rule = helper.getView<TextView>(R.id.activity_rule_tip)
                val ruleTip = helper.getView<TextView>(R.id.bottom_rule_tip_text)
                val selectedItem = helper.getView<View>(R.id.selected_item)
                // Assigning flags replaces whatever flags the paint had. Only strike-through and
                // anti-aliasing remain for the crossed-out price.
                linePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Exactly one month picks the singular string. Any other count, including a null
                // months read as 0, picks the plural: months 3 gives un_t_s1_months filled with
                // "3".
                val strRes = if ((item.months ?: 0) == 1) R.string.un_t_s1_month else R.string.un_t_s1_months
                times.text = DqApplication.getContext().getString(strRes, (item.months ?: 0).toString())
                CommonUtils.setPriceText(linePrice, item.priceTag ?: 0)
                CommonUtils.setApproxPrice(perDayPrice, item.pricePerDay ?: 0f)
                item.vipSellLimitInfoListResp?.let { vipSellLimitInfoListResp ->
                    CommonUtils.setPriceText(price, vipSellLimitInfoListResp.price ?: 0)
                    // The tag shows the complement of limitRatio, so limitRatio 30 gives "70%"
                    // inside s_off. A ratio of 0 or null hides the tag and clears its text while
                    // keeping its space.
                    val s = "${100 - (vipSellLimitInfoListResp.limitRatio ?: 0)}%"
                    if ((vipSellLimitInfoListResp.limitRatio ?: 0) == 0) {
                        rule.visibility = View.INVISIBLE
                        rule.text = ""
                    } else {
                        rule.visibility = View.VISIBLE
                        rule.text = DqApplication.getContext().getString(R.string.s_off, s)
                    }
                }
                // A buyTimes of -1 selects the limited-offer styling. A null limit block or null
                // buyTimes reads as 0 and takes the regular styling with the
                // after_expiration_price note.
                if( (item.vipSellLimitInfoListResp?.buyTimes ?:0) == -1){
                    rootView.setBackgroundResource(R.drawable.bg_ffffff_fff5e1_sd7d7d7_r8)
                    rootView.alpha = 0.7f
                    rule.setBackgroundResource(R.drawable.bg_ff5600_ff9c19_lb10_rt8)
                    ruleTip.setTextColor(ColorCompat.getColor(context, R.color.white))
                    ruleTip.setBackgroundResource(R.drawable.bg_ff5600_ff9c19_blr8)
                    ruleTip.text = DqApplication.getContext().getString(R.string.limited_time_offer)
                }else {
                    rootView.setBackgroundResource(R.drawable.bg_white_sd7d7d7_r8)
                    rootView.alpha = 0.7f
                    rule.setBackgroundResource(R.drawable.bg_d49086_lb10_rt6)
                    ruleTip.setTextColor(ColorCompat.getColor(context, R.color.color_808080))
                    ruleTip.setBackgroundResource(R.drawable.bg_dfdfdf_blr8)
                    ruleTip.text = DqApplication.getContext().getString(R.string.after_expiration_price)
                }
                // Runs after the styling block so its alpha is the one that stays. The selected
                // plan is fully opaque and shows the selected frame; other cards stay at 0.7 and
                // hide the frame as INVISIBLE, keeping its space.
                if(selectedPosition == helper.layoutPosition){
                    rootView.alpha = 1f
                    selectedItem.visibility = View.VISIBLE
                }else{
                    rootView.alpha = 0.7f
                    selectedItem.visibility = View.INVISIBLE
                }

            }

        }


    }

}
