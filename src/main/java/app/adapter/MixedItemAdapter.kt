/*
 * Binds three unrelated row kinds in one BaseQuickAdapter, chosen by the mode fixed at
 * construction: mode 0 shows collection cards with up to three cover images, mode 1 shows a
 * cricket player's score line, and any other mode shows a payment channel row with contact
 * buttons. The selectable flag is read on every bind and switches each mode's variant: the
 * selection tick, batting or bowling columns, or the quick-payment badge or the discount tip.
 * Items are typed Any? and each branch casts them, so the list must hold only the type its mode
 * expects or binding throws ClassCastException.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.BowlerOrBatsmenPlayer
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import app.util3.AppHelper as ImageHelper
import compat.ColorCompat
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class MixedItemAdapter : RecyclerAdapter<Any?, BaseViewHolder> {
    /**
     * Set once in a constructor. The first constructor always gives 0, and the second takes it
     * from the caller.
     */
    val mode: Int
    /**
     * Mutable, but a change shows only on rows bound after it, for example after
     * notifyDataSetChanged.
     */
    var selectable = false

    /**
     * The caller's layout must contain the views that mode 0 looks up: img_select, tv_type_name
     * and img1 to img3.
     */
    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data as MutableList<Any?>?) {
        mode = 0
    }

    /**
     * Mode 2 gets the payment channel layout, and every other value gets the cricket batsman
     * layout that mode 1 binds.
     */
    constructor(mode: Int, sections: ArrayList<Any>, selectable: Boolean) : super(
        if (mode == 2) R.layout.item_offical_payment_channel else R.layout.item_cricket_score_batsman,
        sections as MutableList<Any?>
    ) {

        this.mode = mode
        this.selectable = selectable
        // Child click ids are registered only here, so the adapter's child click listener receives
        // taps on the WhatsApp, Telegram and customer service views of payment rows and on nothing
        // in the other modes.
        if (mode == 2) {
            addChildClickViewIds(R.id.whatsapp)
            addChildClickViewIds(R.id.telegram)
            addChildClickViewIds(R.id.customer_service)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (mode) {
            0 -> {
                item as Collection
                val imgSelect = holder.getView<ImageView>(R.id.img_select)
                // INVISIBLE rather than GONE keeps the tick's space, so a row's layout stays the
                // same whether selection is on or off.
                imgSelect.visibility = if (selectable) View.VISIBLE else View.INVISIBLE
                AppHelper.logInfoTagged("item.id====" + item.id)
                imgSelect.isSelected = item.selectState

                holder.setText(R.id.tv_type_name, item.title)
                val img1 = holder.getView<ImageView>(R.id.img1)
                val img2 = holder.getView<ImageView>(R.id.img2)
                val img3 = holder.getView<ImageView>(R.id.img3)
                // This is set on every bind, so img1 is dimmed whichever branch below fills it.
                img1.alpha = 0.6f
                // img3 always gets the first cover. With one cover, img2 and img1 get drawn
                // placeholder backgrounds. The else branch is taken for null lists, empty lists
                // and three or more covers; it fills all three slots with getOrNull, and a missing
                // cover becomes an empty URL.
                when (item.coverImages?.size) {
                    1 -> {
                        val img = item.coverImages?.get(0) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img3, context, img, 0, 160, 12)
                        img2.setImageDrawable(ColorCompat.getDrawable(context, R.drawable.shape_collection_item2_bg))
                        img1.setImageDrawable(ColorCompat.getDrawable(context, R.drawable.shape_collection_item1_bg))
                    }
                    // For example, covers [a, b] put b in img2 and a in img3, while img1 keeps
                    // only its background drawable. The sizes checked in this branch and the one
                    // above allow plain get.
                    2 -> {
                        val img = item.coverImages?.get(1) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img2, context, img, 0, 144, 12)
                        val img_3 = item.coverImages?.get(0) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img3, context, img_3, 0, 160, 12)
                        img1.setImageDrawable(ColorCompat.getDrawable(context, R.drawable.shape_collection_item1_bg))
                    }
                    else -> {
                        // With [a, b, c, d], c goes to img1, b to img2 and a to img3, and d is not
                        // shown.
                        val img = item.coverImages?.getOrNull(2) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img1, context, img, 0, 128, 8)
                        val img_1 = item.coverImages?.getOrNull(1) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img2, context, img_1, 0, 144, 12)
                        val img_0 = item.coverImages?.getOrNull(0) ?: ""
                        ImageHelper.loadTransformedImageWithDefaults(img3, context, img_0, 0, 160, 8)
                    }

                }

            }

            1 -> {
                // This is a nullable cast. A null entry still gets avatar setup, post visibility
                // and the stripe, but its texts and avatar image keep whatever the recycled holder
                // showed last.
                item as BowlerOrBatsmenPlayer?
                val userAvatar = holder.getView<CricketCircularImageView>(R.id.user_avatar)
                val userName = holder.getView<TextView>(R.id.user_name)
                val userPost = holder.getView<TextView>(R.id.user_post)
                val rOScore = holder.getView<TextView>(R.id.r_o_score)
                val bMScore = holder.getView<TextView>(R.id.b_m_score)
                val s4RScore = holder.getView<TextView>(R.id.s4_r_score)
                val s6WScore = holder.getView<TextView>(R.id.s6_w_score)
                val srEconScore = holder.getView<TextView>(R.id.sr_econ_score)
                val lay = holder.getView<LinearLayoutCompat>(R.id.root)
                if (selectable) userPost.visibility = View.VISIBLE else userPost.visibility = View.GONE
                userAvatar.setup(0, 36)

                item?.let {
                    ImageHelper.loadImage(userAvatar.img, context, item.logo, R.drawable.ic_cricket_normal_user_avatar, 36)
                    userName.setText(item.name)
                    // selectable picks batting: the dismissal text plus runs, balls, fours, sixes
                    // and strike rate. Otherwise the same five views carry overs, maidens, runs
                    // conceded, wickets and economy.
                    if (selectable) {
                        userPost.setText(item.dismissalText)
                        rOScore.setText(item.runs ?: "")
                        bMScore.setText(item.balls ?: "")
                        s4RScore.setText(item.fours ?: "")
                        s6WScore.setText(item.sixes ?: "")
                        srEconScore.setText(item.strikerate ?: "")
                    } else {
                        rOScore.setText(item.overs ?: "")
                        bMScore.setText(item.maidens ?: "")
                        s4RScore.setText(item.conceded ?: "")
                        s6WScore.setText(item.wickets ?: "")
                        srEconScore.setText(item.economy ?: "")
                    }
                }
                // Alternating stripe: positions 1, 3 and 5 are marked selected, while 0, 2 and 4
                // are not.
                lay.isSelected = holder.absoluteAdapterPosition % 2 != 0
            }

            else -> {
                // This branch is reached by mode 2 and by any other mode value that is not 0 or 1.
                item as VipRedeemCodeGroupConfigurationBean
                val paymentVeryQuick = holder.getView<ImageView>(R.id.payment_very_quick)
                val activityRuletip = holder.getView<TextView>(R.id.activity_rule_tip)
                val tvCountry = holder.getView<TextView>(R.id.tv_country)
                val img = holder.getView<ImageView>(R.id.img_county)
                val whatsapp = holder.getView<ImageView>(R.id.whatsapp)
                val telegram = holder.getView<ImageView>(R.id.telegram)
                val customerService = holder.getView<LinearLayout>(R.id.customer_service)

                // contactMode 1 shows the two group buttons and hides the customer service block,
                // and 2 does the reverse. Any other value leaves the visibility the recycled
                // holder already had.
                when (item.contactMode) {
                    1 -> {
                        whatsapp.visibility = View.VISIBLE
                        telegram.visibility = View.VISIBLE
                        customerService.visibility = View.GONE
                    }
                    2 -> {
                        whatsapp.visibility = View.GONE
                        telegram.visibility = View.GONE
                        customerService.visibility = View.VISIBLE
                    }
                }
                if (selectable) {
                    paymentVeryQuick.visibility = View.VISIBLE
                    activityRuletip.visibility = View.GONE
                } else {
                    paymentVeryQuick.visibility = View.GONE
                    activityRuletip.visibility = View.VISIBLE
                    // The discount is read from VipConfig's store on each bind and gets "%"
                    // appended, so "20" is shown as "20%". A missing value yields just "%".
                    val discount: String? = AppHelper.getStringValue(VipConfig.mmkv, "vip_all_country_discount_tip")
                    activityRuletip.text = context.getString(R.string.up_to_s_off, (discount ?: "") + "%")
                }
                // A null country name leaves the previous text in place.
                item.countryName?.let { tvCountry.setText(it) }
                ImageHelper.loadImageSafeWithDefaults(img, context, item.nationalFlagImage, null, 20, 4)
                ImageHelper.loadImageSafeWithDefaults(whatsapp, context, item.groupLogo1, null, 0, 12)
                ImageHelper.loadImageSafeWithDefaults(telegram, context, item.groupLogo2, null, 0, 12)
            }
        }


    }

    /**
     * In the partial rebind path, only mode 1 handles payloads. It redraws the whole row as the
     * full bind does and does not look at the payload contents. Other modes defer to the base
     * adapter.
     */
    override fun convert(holder: BaseViewHolder, item: Any?, payloads: List<Any>) {
        when (mode) {
            1 -> {
                val player = item as BowlerOrBatsmenPlayer?
                super.convert(holder, player, payloads)
                val userAvatar = holder.getView<CricketCircularImageView>(R.id.user_avatar)
                val userName = holder.getView<TextView>(R.id.user_name)
                val userPost = holder.getView<TextView>(R.id.user_post)
                val rOScore = holder.getView<TextView>(R.id.r_o_score)
                val bMScore = holder.getView<TextView>(R.id.b_m_score)
                val s4RScore = holder.getView<TextView>(R.id.s4_r_score)
                val s6WScore = holder.getView<TextView>(R.id.s6_w_score)
                val srEconScore = holder.getView<TextView>(R.id.sr_econ_score)
                val lay = holder.getView<LinearLayoutCompat>(R.id.root)
                // Here the stripe is set before the texts, whereas the full bind sets it last.
                // Both give the same result.
                lay.isSelected = holder.absoluteAdapterPosition % 2 != 0
                userAvatar.setup(0, 36)
                if (selectable) userPost.visibility = View.VISIBLE else userPost.visibility = View.GONE

                player?.let {
                    // Unlike the full bind, this path loads the avatar image only when the
                    // circular view exposes a non-null img.
                    userAvatar.img?.let { it1 -> ImageHelper.loadImage(it1, context, it.logo, R.drawable.ic_cricket_normal_user_avatar, 36) }
                    userName.setText(player.name)

                    if (selectable) {
                        userPost.text = player.dismissalText
                        rOScore.setText(player.runs ?: "")
                        bMScore.setText(player.balls ?: "")
                        s4RScore.setText(player.fours ?: "")
                        s6WScore.setText(player.sixes ?: "")
                        srEconScore.setText(player.strikerate ?: "")
                    } else {
                        rOScore.setText(player.overs ?: "")
                        bMScore.setText(player.maidens ?: "")
                        s4RScore.setText(player.conceded ?: "")
                        s6WScore.setText(player.wickets ?: "")
                        srEconScore.setText(player.economy ?: "")
                    }
                }

            }

            else -> super.convert(holder, item, payloads)
        }


    }
}
