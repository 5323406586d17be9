/*
 * Binds the pages of a paging banner in one of two styles. The constructor's viewType picks the
 * style once for every page. Style 0 shows a sport video's image, date and title. Any other value
 * shows a cricket banner, which switches between a video look and a match look for each item. Both
 * styles load images through AppHelper with a 10 dp corner radius. They send taps through the
 * private performClick helper to onItemClickListener as the tapped page's position.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import util.HashUtils
import app.util3.AppHelper
import app.view.hooks.installSafeClick
import com.airbnb.lottie.LottieAnimationView
import com.nornelix.daqiandy.bean.CricketBannerBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.nornelix.daqiandy.widgets.MarqueeTextView
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * viewType sets the style for the whole adapter, not for each item. getLayoutId and bindData both
 * branch on it and ignore the item, so every item in one adapter must be of the class that its
 * style casts to.
 */
class BannerAdapter(val viewType: Int) : BaseBannerAdapter<Any?>() {

    /**
     * Read on each bind to load images. Binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    var payload: Any? = null

    /** Told of a tapped page, with the page's place in the banner's list. */
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Each view is looked up by id and null-checked before use, so a layout that lacks a view
     * leaves that part unset instead of failing. Both branches end with the same click hookup,
     * passing this adapter so the tap resolves to a position.
     */
    override fun bindData(holder: BaseViewHolder<Any?>, data: Any?, position: Int, pageSize: Int) {
        when (viewType) {
            0 -> {
                // Casts to the nullable type, so a null item binds with empty fields, while an
                // item of another class throws ClassCastException.
                val data = data as SportVideo?
                val image = holder.findView<View>(R.id.image) as ImageView?
                val bannerTitle = holder.findView<View>(R.id.bannerTitle) as TextView?
                val textView = holder.findView<View>(R.id.tv_date) as TextView?
                val userRoot = holder.findView<View>(R.id.root) as ViewGroup?
                image?.let {
                    // A null item or a null image URL is passed on as an empty string rather than
                    // null.
                    AppHelper.loadRoundedImageWithDefaults(
                        imageView = it,
                        context = context,
                        url = data?.videoImg ?: "",
                        radiusDp = 10,
                        placeholderSrc = 0,
                        reqWidthPx = 340,
                        reqHeightPx = 1000
                    )
                }
                // deployTime is taken as milliseconds since the epoch and printed in the device's
                // default locale and time zone. For example, 86400000 in UTC prints as 02
                // Jan,1970. With no deployTime, the date view keeps the text it already had.
                data?.deployTime?.let {
                    val sdf = SimpleDateFormat("dd MMM,yyyy")
                    val netDate = (Date(it))
                    val date = sdf.format(netDate)
                    textView?.text = date
                }
                bannerTitle?.text = data?.title

                userRoot?.installSafeClick { holder.performClick(this, data) }
            }

            else -> {
                // Null items fall through to the match branch, because the video branch needs a
                // non-null item whose redirectType equals 2.
                val data = data as CricketBannerBean?
                val defaultPlaceholder = R.drawable.ic_sport_default

                val image = holder.findView<View>(R.id.image) as ImageView?
                val tvTitle = holder.findView<View>(R.id.tv_title) as MarqueeTextView?
                val tvDate = holder.findView<View>(R.id.tv_date) as TextView?
                val userRoot = holder.findView<View>(R.id.root) as ViewGroup?
                val imgLeft = holder.findView<View>(R.id.img_left) as CricketCircularImageView?
                val imgRight =
                    holder.findView<View>(R.id.img_right) as CricketCircularImageView?
                val tvLeftName = holder.findView<View>(R.id.tv_left_name) as TextView?
                val tvRightName = holder.findView<View>(R.id.tv_right_name) as TextView?
                val tvTypeName = holder.findView<View>(R.id.tv_type_name) as MarqueeTextView?
                val tvTypeName1 = holder.findView<View>(R.id.tv_type_name1) as MarqueeTextView?
                val constraintLayout = holder.findView<View>(R.id.ll_type) as LinearLayout?
                val llLive = holder.findView<View>(R.id.ll_live) as LinearLayout?
                val lavLive = holder.findView<View>(R.id.lav_live) as LottieAnimationView?

                val linearLayout = holder.findView<View>(R.id.linearLayout) as LinearLayout?
                val bannerTitle = holder.findView<View>(R.id.bannerTitle) as TextView?
                val tvDate1 = holder.findView<View>(R.id.tv_date1) as TextView?
                HashUtils.log("data?.coverImage===", data?.coverImage)
                // Video banner: hide the match views and show the video title and date
                if (data != null && data.redirectType != null && data.redirectType == 2) {
                    // Every view toggled here is also set in the other branch. A recycled page
                    // that changes between the video and match looks therefore shows only the
                    // views for its current look.
                    tvTitle?.visibility = View.GONE
                    tvDate?.visibility = View.GONE
                    imgLeft?.visibility = View.GONE
                    imgRight?.visibility = View.GONE
                    tvLeftName?.visibility = View.GONE
                    tvRightName?.visibility = View.GONE
                    constraintLayout?.visibility = View.GONE
                    llLive?.visibility = View.GONE

                    linearLayout?.visibility = View.VISIBLE
                    bannerTitle?.visibility = View.VISIBLE
                    tvDate1?.visibility = View.VISIBLE
                    image?.let {
                        AppHelper.loadRoundedImageWithDefaults(
                            imageView = it,
                            context = context,
                            url = data.coverImage ?: "",
                            radiusDp = 10,
                            placeholderSrc = R.mipmap.ic_cricket_banner_default,
                            reqWidthPx = 340,
                            reqHeightPx = 992
                        )
                    }

                    // Runs only when the nested video has a deployTime, and formats it the same
                    // way as style 0.
                    data.video?.deployTime?.let {
                        val sdf = SimpleDateFormat("dd MMM,yyyy")
                        val netDate = (Date(data.video?.deployTime ?: 0L))
                        val date = sdf.format(netDate)
                        tvDate1?.text = date
                    }
                    bannerTitle?.text = data.video?.title
                } else {
                    // These defaults are written first and then overridden below: the type row by
                    // the match stage, and the live row by hasStream. The order of these writes
                    // matters.
                    tvTitle?.visibility = View.VISIBLE
                    tvDate?.visibility = View.VISIBLE
                    imgLeft?.visibility = View.VISIBLE
                    imgRight?.visibility = View.VISIBLE
                    tvLeftName?.visibility = View.VISIBLE
                    tvRightName?.visibility = View.VISIBLE
                    constraintLayout?.visibility = View.VISIBLE
                    llLive?.visibility = View.VISIBLE
                    linearLayout?.visibility = View.GONE
                    bannerTitle?.visibility = View.GONE
                    tvDate1?.visibility = View.GONE
                    image?.let {
                        AppHelper.loadRoundedImageWithDefaults(
                            imageView = it,
                            context = context,
                            url = data?.coverImage ?: "",
                            radiusDp = 10,
                            placeholderSrc = R.mipmap.ic_cricket_banner_default,
                            reqWidthPx = 340,
                            reqHeightPx = 992
                        )
                    }

                    tvTitle?.text = data?.match?.matchName
                    // startTime is a string of epoch milliseconds and is formatted only when it is
                    // non-empty. For example, "0" in UTC with an English locale shows as 00:00 Thu
                    // January 01.
                    data?.match?.startTime?.length?.let { it1 ->
                        if (it1 > 0) {
                            tvDate?.let {
                                val sdf = SimpleDateFormat("HH:mm EE MMMM dd")
                                val netDate = (Date(data?.match?.startTime!!.toLong()))
                                val date = sdf.format(netDate)
                                tvDate.text = date
                            }
                        }
                    }

                    tvLeftName?.text = data?.match?.home?.name
                    tvRightName?.text = data?.match?.away?.name
                    imgLeft?.img?.let {
                        AppHelper.loadImageSafe(
                            it, context,
                            data?.match?.home?.logo, defaultPlaceholder, 56
                        )
                    }
                    imgRight?.img?.let {
                        AppHelper.loadImageSafe(
                            it,
                            context,
                            data?.match?.away?.logo,
                            defaultPlaceholder,
                            56
                        )
                    }
                    // At stage 1 the status text goes into the type row. A status that trims to
                    // live in any letter case, such as " LIVE ", shows the animation with the
                    // first label; any other status shows only the second label. Any other stage,
                    // or a missing match, hides the whole row.
                    if (data?.match?.stage == 1) {

                        tvTypeName?.text = data?.match?.status
                        tvTypeName1?.text = data?.match?.status
                        constraintLayout?.visibility = View.VISIBLE
                        if (data?.match?.status?.trim().equals("live", true)) {
                            lavLive?.visibility = View.VISIBLE
                            tvTypeName?.visibility = View.VISIBLE
                            tvTypeName1?.visibility = View.GONE
                        } else {
                            lavLive?.visibility = View.GONE
                            tvTypeName?.visibility = View.GONE
                            tvTypeName1?.visibility = View.VISIBLE
                        }
                    } else {
                        tvTypeName?.text = ""
                        constraintLayout?.visibility = View.GONE
                    }
                    // The live row shows only when hasStream is exactly true; false, null or a
                    // missing match hide it.
                    if (data?.match?.let { it.hasStream == true } == true) {
                        llLive?.visibility = View.VISIBLE
                    } else {
                        llLive?.visibility = View.GONE
                    }
                }


                userRoot?.installSafeClick { holder.performClick(this, data) }
            }
        }
    }

    /**
     * Returns the layout chosen by the adapter's viewType; the library's itemViewType argument is
     * not used.
     */
    override fun getLayoutId(itemViewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.banner_image_title
            }

            else -> {
                R.layout.banner_image_cricket_title
            }
        }
    }
}

/**
 * A banner page tapped: [adapter]'s listener gets the page's place in its list ([data] is the
 * page's item, which the listener finds again by that place).
 */
private fun BaseViewHolder<Any?>.performClick(adapter: BannerAdapter, data: Any?) {
    // absoluteAdapterPosition is the holder's current place in the adapter, read when the tap
    // happens rather than captured at bind time.
    val position = absoluteAdapterPosition
    // NO_POSITION means the holder is no longer tied to an item. The size check keeps the listener
    // from getting an index past the end of the adapter's data if the list has shrunk.
    if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && position < adapter.data.size) {
        adapter.onItemClickListener?.invoke(position)
    }
}
