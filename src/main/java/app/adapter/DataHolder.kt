/*
 * Serves as one shared callback object for two separate screens. As a SearchFilterListener it
 * keeps a filter page's tag strip, condition lists, popup and fragment in step when tags are
 * removed, cleared or changed. As an AdCallback it reacts to a rewarded ad's lifecycle. The int
 * role decides how the five untyped slots are read, so the constructor that fills them must match
 * the role. For ads, role 3 reads the closed flag from payload and the finish callback from
 * target, and every other role reads them from secondary and payload. topViewCloseAds sets that
 * flag, and complete then skips its callback.
 */
package app.adapter

import ads.display.AdCallback
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.binding.FragmentFilterBinding
import app.dispatch.AppHelpers
import app.dispatch.DispatchRunnable2
import logging.LogUtil as AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.bean.SearchConditionTag
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.filter.FilterTagListener
import com.nornelix.daqiandy.ui.homepage.HomeDelayedCallback
import com.nornelix.daqiandy.ui.homepage.HomeViewModel
import com.nornelix.daqiandy.ui.homepage.NoopSuspendAction
import com.nornelix.daqiandy.ui.homepage.NoopSuspendLambda
import com.nornelix.daqiandy.ui.shortplay.ShortPlayViewModel
import com.nornelix.daqiandy.ui.shortplay.insertAdsHistory
import com.nornelix.daqiandy.widgets.PopupHolder
import app.adapter.FilterConditionAdapter as FilterAdapter
import app.adapter.SearchConditionAdapter as ConditionAdapter
import com.nornelix.daqiandy.widgets.SearchFilterListener
import com.hugewaves.vidiwave.R
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref

/**
 * Multi-purpose holder: [role] selects which behaviour is active and the five
 * slots below hold the state that role needs.
 */
class DataHolder(@JvmField var role: Int) : SearchFilterListener, AdCallback {

    /**
     * Role 0 holds the FilterConditionAdapter here. Role 3 holds the callback that complete and
     * close run. Other ad roles hold the ShortPlayViewModel that insertAdsHistory is called on.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role 0 holds the SearchConditionBean list here; its first bean's first item is the default
     * for a type "2" tag. Role 3 holds the closed BooleanRef. Other ad roles hold the callback
     * that complete and close run.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Role 0 holds the condition list here, and only its size is read. Role 3 holds the
     * HomeViewModel that launches the delayed work after a close. Other ad roles hold the Long?
     * passed to insertAdsHistory.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Role 0 holds the TextView that shows the chosen condition's name here. Ad roles other than 3
     * hold the closed BooleanRef.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role 0 holds the RecyclerView whose rows contain the nested condition lists here. Role 3
     * holds the callback given to HomeDelayedCallback together with the closed flag.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fills every slot in the order given. Each method casts the slots without checks, so the
     * contents must match what the chosen role reads.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, secondary: Any?, tertiary: Any?, role: Int) : this(role) {
        this.role = role
        this.target = target
        this.payload = payload
        this.extra = extra
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * The TextView is stored in secondary and the second list in extra, which crosses the
     * parameter order. This matches how onTagSelected reads them: extra as the condition list and
     * secondary as the TextView.
     */
    constructor(target: FilterAdapter, payload: List<*>, extra: TextView, secondary: List<*>, tertiary: RecyclerView) : this(0) {
        this.role = 0
        this.target = target
        this.payload = payload
        this.secondary = extra
        this.extra = secondary
        this.tertiary = tertiary
    }

    private fun prepareOne() {

    }

    private fun prepareTwo() {

    }

    private fun prepareThree() {

    }

    private fun prepareFour() {

    }

    private fun prepareFive() {

    }

    override fun onAdLoading() {
        when (this.role) {
            else -> {
            }
        }
    }

    override fun onTagSelected(tag: SearchConditionTag?, pos: Int?) {
        // All three casts run before any branch. So extra, payload and target must hold role-0
        // values even when pos is 1 and only the tag layout is touched.
        val conditionList: ArrayList<*> = this.extra as ArrayList<*>
        val findLayoutList: ArrayList<SearchConditionBean> = this.payload as ArrayList<SearchConditionBean>
        val filterAdapter: FilterAdapter = this.target as FilterAdapter
        val tagLayoutListener: FilterTagListener = filterAdapter.tagListener
        var caster: BaseViewHolder? = null
        // A pos of 1 only edits the tag layout. Any other pos, null included, handles what follows
        // a removal or a clear.
        if (pos == null || pos.toInt() != 1) {

            AppHelpers.logIntMessage(filterAdapter.tagLayout.tags.size, "tagLayout adapter in: onTagRemoved===")
            // A null tag means clear all. It hides the tag layout, resets the popup to its first
            // entry, clears tags and conditions, and reloads.
            if (tag == null) {
                filterAdapter.tagLayout.visibility = View.GONE
                val holder: PopupHolder? = filterAdapter.popupHolder
                if (holder != null) {
                    val listAdapter: SelectableListAdapter? = holder.adapter
                    if (listAdapter != null) {
                        listAdapter.selectedPosition = 0
                        listAdapter.notifyDataSetChanged()
                    }
                }

                AppHelper.debug("tagLayout adapter out: clearAll===")
                EventTracker.logFindEvent(4)

                val filterFragment: FilterFragment = tagLayoutListener.fragment
                val div = (filterFragment.binding as FragmentFilterBinding).tagLayout
                div.clearTags()
                tagLayoutListener.layoutManager.scrollToPosition(0)
                (filterFragment.binding as FragmentFilterBinding).llTitle.visibility = View.GONE
                filterFragment.lastIndex = 0
                (filterFragment.binding as FragmentFilterBinding).llTitle.visibility = View.GONE
                val adapter: FilterAdapter = filterFragment.filterAdapter
                adapter.isReset = true
                adapter.setExpandState(false)
                filterFragment.viewModel.clearConditions()
                if (filterFragment.activity != null) {
                    filterFragment.viewModel.loadData()
                }
            } else {
                // The tag list is updated before its size is read, so the check below sees the
                // count after this tag is gone.
                tagLayoutListener.updateTags(tag, filterAdapter.tagLayout.tags)
                val tags: ArrayList<SearchConditionTag> = filterAdapter.tagLayout.tags
                val size = tags.size
                // For example, removing one of three tags leaves 2, which hides the strip and
                // passes a null tag to updateTags.
                if (size <= 2) {
                    filterAdapter.tagLayout.visibility = View.GONE
                    tagLayoutListener.updateTags(null, filterAdapter.tagLayout.tags)
                }
                val tagType: String? = tag.adapterType
                // A type "1" tag belongs to a row of the nested condition lists, and that row's
                // inner list is scrolled back to its start.
                if (tagType == "1") {
                    val position: Number? = tag.parentPosition
                    if (position != null) {
                        val recycler: RecyclerView = this.tertiary as RecyclerView
                        val posi = position.toInt()
                        if (filterAdapter.conditionAdapter != null) {
                            // This returns null when the row is not laid out, so an offscreen row
                            // is skipped and not scrolled.
                            val mView: RecyclerView.ViewHolder? = recycler.findViewHolderForAdapterPosition(posi)
                            if (mView is BaseViewHolder) {
                                caster = mView
                            }
                            if (caster != null) {
                                val dataRounded: RecyclerView =
                                    caster.getView<RecyclerView>(R.id.rlv_condition)
                                dataRounded.scrollToPosition(0)
                                // Posted so it runs on a later pass of the main thread, after the
                                // scroll request above.
                                dataRounded.post(DispatchRunnable2(dataRounded, 6))
                            }
                        }
                    }
                } else if (tagType == "2") {
                    // A type "2" tag resets the popup to its first entry and applies the first
                    // condition again as the selection.
                    val holder: PopupHolder? = filterAdapter.popupHolder
                    if (holder != null) {
                        val listAdapter: SelectableListAdapter? = holder.adapter
                        if (listAdapter != null) {
                            listAdapter.selectedPosition = 0
                            listAdapter.notifyDataSetChanged()
                        }
                    }
                    // This throws if findLayoutList is empty or if the first bean's items list is
                    // empty. A null items list only skips the block.
                    val data: SearchCondition? = findLayoutList.get(0).items?.get(0)
                    if (data != null) {
                        (this.secondary as TextView).text = data.name
                        val conditionAdapter: ConditionAdapter? = filterAdapter.conditionAdapter
                        if (conditionAdapter != null) {
                            conditionAdapter.expanded = false
                        }
                        val subAdapter: ConditionAdapter? = filterAdapter.subConditionAdapter
                        if (subAdapter != null) {
                            subAdapter.expanded = false
                        }
                        val conditionCount: Int = conditionList.size
                        // The size of the condition list is passed as the count.
                        filterAdapter.conditionListener.onConditionSelected(data, conditionCount, filterAdapter.filterType)
                        // Stores slot 0 as the first entry again, in line with selectedPosition 0
                        // above.
                        filterAdapter.selectedConditions.put(0, SelectCondition(0, 0))
                        EventTracker.logFindEvent(2, false, data.name, data.value, null)
                        val filterID: Long? = data.value
                        // Only the values 1004 and 1005 log a sort event, as 1 and 2. Any other
                        // value logs only the find event above.
                        if (filterID != null && filterID == 1004L) {
                            EventTracker.trackFindSortEvent(1)
                        } else {
                            if (filterID != null && filterID == 1005L) {
                                EventTracker.trackFindSortEvent(2)
                            }
                        }
                    }
                } else {
                    val parentPosition: Number? = tag.parentPosition
                    if (parentPosition != null) {
                        // Turns the tag's overall position into an index past the bean list and
                        // the condition list. For example, parentPosition 7 with 2 beans and 3
                        // conditions gives 7 - 2 - 3 = 2.
                        val index: Int = (parentPosition.toInt() - findLayoutList.size) - conditionList.size
                        if (filterAdapter.subConditionAdapter != null) {
                            val view1: View = filterAdapter.listView
                            // Posted only when a sub-condition adapter exists. The index is not
                            // range-checked before it is handed over.
                            view1.post(ScrollRunnable(index, 0, 0, view1))
                        }
                    }
                }
            }
        } else if (tag != null) {
            // With pos 1 only the layout changes here; the popup, the adapters and the fragment
            // are left as they are.
            filterAdapter.tagLayout.removeTag(tag)
        } else {
            filterAdapter.tagLayout.clearTags()
            // Passing null for both arguments asks the listener to clear all. On a listener like
            // this one, a null pos takes the clear-all branch above.
            val tagChangeListener: SearchFilterListener? = filterAdapter.tagLayout.tagChangeListener
            if (tagChangeListener != null) {
                tagChangeListener.onTagSelected(null, null)
            }
        }
    }

    override fun topViewClosePop() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                // This only logs the closed flag from the role's slot and changes no state.
                AppHelper.debug(
                    "MaxRewardView=====topViewClosePop==closePop=" + (this.payload as Ref.BooleanRef).element
                            + "===adsCount==-1"
                )
            }
            else -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                AppHelper.debug(
                    "MaxRewardView=====topViewClosePop==closePop=" + (this.secondary as Ref.BooleanRef).element
                            + "===adsCount==-1"
                )
            }
        }
    }

    override fun onTagsChanged(tags: ArrayList<*>) {
        // Needs target to hold the filter adapter, as in role 0, whatever the current role is.
        val filterAdapter: FilterAdapter = this.target as FilterAdapter
        val listener: FilterTagListener = filterAdapter.tagListener
        // This uses the same two-tag threshold as removal. Below it the layout is hidden and no
        // tags are set on it; above it the tags show while the condition rows are closed.
        if (tags.size <= 2) {
            filterAdapter.tagLayout.visibility = View.GONE
            listener.updateTags(null, filterAdapter.tagLayout.tags)
        } else {
            AppHelper.debug("tagLayout adapter out: onAddTag===$tags")
            // When filterHidden is false the tags are still set below, but the strip stays gone.
            filterAdapter.tagLayout.visibility = if (filterAdapter.filterHidden) View.VISIBLE else View.GONE
            val div = (listener.fragment.binding as FragmentFilterBinding).tagLayout
            // This is an unchecked cast, so every element of tags must be a SearchConditionTag.
            div.setTagsData(tags as List<SearchConditionTag>)
        }
    }

    override fun click() {
        when (this.role) {
            3 -> {
                // Both branches log the closed flag from the role's own slot and do nothing else
                // that affects state.
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====click===",
                    (this.payload as Ref.BooleanRef).element
                )
                DataPlatformManager.Companion
            }
            else -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====click===",
                    (this.secondary as Ref.BooleanRef).element
                )
                DataPlatformManager.Companion
            }
        }
    }

    override fun complete() {
        when (this.role) {
            3 -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====complete===",
                    (this.payload as Ref.BooleanRef).element
                )
                // topViewCloseAds sets this flag to true. Once a close has happened, a later
                // completion skips the callback.
                if (!(this.payload as Ref.BooleanRef).element) {
                    (this.target as () -> Unit).invoke()
                }
            }
            else -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====complete===",
                    (this.secondary as Ref.BooleanRef).element
                )
                if (!(this.secondary as Ref.BooleanRef).element) {
                    // The history insert is requested before the callback runs, and only while the
                    // ad has not been closed.
                    val viewModel: ShortPlayViewModel = this.target as ShortPlayViewModel
                    viewModel.insertAdsHistory(
                            this.extra as Long?,
                    )
                    (this.payload as () -> Unit).invoke()
                }
            }
        }
    }

    override fun onLoadFailed() {
        when (this.role) {
            3 -> {
                // Both role branches log the same load-failed event.
                EventTracker.logPlayerAdEvent(1, 0, null)
            }
            else -> {
                EventTracker.logPlayerAdEvent(1, 0, null)
            }
        }
    }

    override fun topViewCloseAds() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                val closed: Ref.BooleanRef = this.payload as Ref.BooleanRef
                // The same BooleanRef is read later by complete and is also passed to
                // HomeDelayedCallback, which HomeViewModel launches next with no-op suspend
                // actions.
                closed.element = true
                (this.extra as HomeViewModel).launch(
                    { HomeDelayedCallback(closed, this.tertiary as () -> Unit) },
                    { NoopSuspendAction(it) },
                    { NoopSuspendLambda() },
                    false, false
                )
            }
            else -> {
                (this.secondary as Ref.BooleanRef).element = true
                // Ad roles other than 3 only set the flag and log. No delayed work is launched.
                AppHelper.debug("MaxRewardView=====topViewCloseAds")
            }
        }
    }

    override fun onPopupConfirm() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                // Only role 3 logs popup events. A confirm logs (3, 1, 1), and onPopupCancel logs
                // (3, 1, 0) in the same shape.
                EventTracker.logPlayerAdEvent(3, 1, 1)
            }
            else -> {
            }
        }
    }

    override fun onLoadStart() {
        when (this.role) {
            3 -> {
                // Both role branches log the same load-start event, which has 0 as its first
                // argument where a failure has 1.
                EventTracker.logPlayerAdEvent(0, 0, null)
            }
            else -> {
                EventTracker.logPlayerAdEvent(0, 0, null)
            }
        }
    }

    override fun show() {
        when (this.role) {
            3 -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====show===",
                    (this.payload as Ref.BooleanRef).element
                )
                DataPlatformManager.Companion
            }
            else -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====show===",
                    (this.secondary as Ref.BooleanRef).element
                )
                DataPlatformManager.Companion
            }
        }
    }

    override fun onPopupCancel() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                EventTracker.logPlayerAdEvent(3, 1, 0)
            }
            else -> {
            }
        }
    }

    /**
     * Runs the role's finish callback without reading the closed flag, unlike complete.
     */
    override fun close() {
        when (this.role) {
            3 -> {
                (this.target as () -> Unit).invoke()
            }
            else -> {
                (this.payload as () -> Unit).invoke()
            }
        }
    }

    override fun onPopupShown() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                // Only role 3 logs the popup being shown, as (2, 1, null); the other roles do
                // nothing.
                EventTracker.logPlayerAdEvent(2, 1, null)
            }
            else -> {
            }
        }
    }

}
