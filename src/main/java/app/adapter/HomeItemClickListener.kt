/*
 * Handles clicks on items inside one home-page section whose inner list can hold several bean
 * types. The clicked item is read from the adapter passed to the constructor, then dispatched by
 * type to navigation, event posting through fragment.supportHelper, and analytics calls. The
 * section supplies the item type and category id used in the logs and keys, while holder is the
 * outer row, so a click can record both the section's and the item's positions.
 */
package app.adapter

import android.view.View
import app.analytics.EventTracker
import app.support2.LiveEventBus2
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.bean.VideoFeatureBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import navigation.NavHelper
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import tracking.AnalyticsBundleBuilder
import app.analytics.BundleParamsFunction
import tracking.AnalyticsProvider

class HomeItemClickListener(
    private val adapter: RecyclerAdapter<*, *>,
    private val fragment: ClassificationAdapter2,
    private val section: CategoryItem,
    private val trackId: Int?,
    private val holder: BaseViewHolder
) : ItemClickListener {
    override fun onItemClick(recyclerAdapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Reads from the constructor's adapter rather than the callback's, so position only lines
        // up when the listener is attached to that same adapter.
        val item = adapter.data[position]
        if (item is CategoryHomeContent) {
            when(item.redirectType){
                // Redirect type 2 goes through the banner handler with the item's redirect id;
                // every other type posts the section's generic event.
                2 ->{
                    fragment.supportHelper?.handleBannerClick(section.itemType, section.category?.id,item.redirectId)
                }
                else -> fragment.supportHelper?.let { AppUtils.postEvent(it, section.itemType, section.category?.id) }
            }
            // Section type 13 additionally sends "home_c_mostonline_video" with the redirect id to
            // Firebase and to LogEventManager, both using one bundle.
            if (section.itemType == 13) {
                val params = AnalyticsBundleBuilder()
                params.putNumber(item.redirectId, "moviesshowId")
                val bundle = params.bundle
                AnalyticsProvider.firebaseAnalytics().logEvent("home_c_mostonline_video", bundle)
                LogEventManager.instance.logEvent("home_c_mostonline_video", BundleParamsFunction(0, bundle))
            }
            fragment.onContentClick(item, section.category?.id)
        } else if (item is VideoFeatureBean) {
            NavHelper.openVideoFeature(
                fragment.context,
               item.id
            )
            fragment.supportHelper?.let { AppUtils.postEvent(it, section.itemType, item.id) }
            EventTracker.trackHomeTopicEvent(
                2,
                section.category?.id,
                fragment.sourceId,
                null,
                item.id.toString()
            )
        } else if (item is UserLikeBean) {
            // Movie type 4 opens the short-video player after logging a short-show event; every
            // other type opens the detail page with an input key built from the source and
            // category ids.
            if (item.movieType != 4) {
                FilmDetailNavigator.startVideoActivity(
                    fragment.context,
                    item.id,
                    homeOpen = 0,
                    inputType = AppUtils.buildKey(fragment.sourceId, section.category?.id)
                )
            } else {
                EventTracker.logShortShowEvent( 0,item.id)
                NavHelper.openShortVideo(
                    fragment.context,
                    item.id, 0L,
                )
            }
            val categoryId = section.category?.id
            val itemId = item.id
            // Exposure is reset only when both the category id and the item id are present.
            if (categoryId != null && itemId != null) {
                fragment.playRecordListener?.resetExposure(categoryId.toLong(), itemId.toLong())
            }

            EventTracker.trackHomeTopicEvent(
                2,
                section.category?.id,
                fragment.sourceId,
                null,
                item.id.toString()
            )
        } else if (item is FilmLanguageBean) {
            EventTracker.trackHomeTopicEvent(2,section.category?.id,fragment.sourceId)
            // Language items do not navigate; they post their value under the "home_find" bus key
            // for any observer of it.
            LiveEventBus2.get("home_find").postValue(item.value)
        } else if (item is PremiumFilmBean) {
            fragment.supportHelper?.let { AppUtils.postEvent(it, section.itemType, section.category?.id) }
            EventTracker.trackHomePremiumEvent(2, item.title)
            if (item.movieType != 4) {
                FilmDetailNavigator.startVideoActivity(
                    fragment.context,
                    item.id,
                    homeOpen = 0,
                    inputType = AppUtils.buildKey(fragment.sourceId, section.category?.id)
                )
            } else {
                EventTracker.logShortShowEvent( 0,item.id)
                NavHelper.openShortVideo(
                    fragment.context,
                    item.id, 0L,
                )
            }
            val categoryId = section.category?.id
            val itemId = item.id
            if (categoryId != null && itemId != null) {
                fragment.playRecordListener?.resetExposure(categoryId.toLong(), itemId.toLong())
            }
            EventTracker.trackHomeTopicEvent(
                2,
                section.category?.id,
                fragment.sourceId,
                null,
                item.id.toString()
            )
        }
        // Runs after every branch, including an item type none of them matched; the position
        // string is outer row then inner item, e.g. row 3 and item 5 give "3-5".
        trackId?.let {
            EventTracker.logHomeGroupDetailClick(fragment.sourceId,
                it,
                "${holder.absoluteAdapterPosition}-${position}")
        }
    }
}
