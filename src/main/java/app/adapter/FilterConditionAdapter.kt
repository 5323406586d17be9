package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.room.ScreenClickAction

import base.BaseMultiAdapter
import app.callback2.CallbackAdapter
import app.callbacks.DelegatingCallbacks
import compat.ColorCompat
import app.condition.ConditionChangeCallback
import app.decoration.GridSpacingDecoration
import app.dispatch.DelegatingListener
import app.dispatch.DispatchRunnable2
import app.dispatch.MiscHelpers
import app.logging2.AppHelper
import app.selection.ConditionSelection
import app.support2.DeviceInfo
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.filter.FilterTagListener
import com.nornelix.daqiandy.ui.search.SearchQueryListener
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.PopupHolder
import com.nornelix.daqiandy.widgets.TagLayout
import app.adapter.DataHolder as ConditionTagChangeListener
import com.hugewaves.vidiwave.R

/**
 * Multi-type list: view type 0 is the condition header, 1 is the film grid and 2 is the empty film
 * row. Only types 0 and 1 are bound here.
 */
class FilterConditionAdapter(
    data: ArrayList<MultipleFilterBean>,
    private val callbackAdapter: CallbackAdapter,
    private val mDelelegatingCallbacks: DelegatingCallbacks,
    private val mFilterTagListener: FilterTagListener,
    val mFilterFragment: FilterFragment
) : BaseMultiAdapter<MultipleFilterBean>(data), SearchQueryListener, callbacks.PendingAction {

    var popupWindow: PopupHolder? = null

    /** The sort popup's holder, under the names the tab's listeners use. */
    var tagFilterView: PopupHolder?
        get() = popupWindow
        set(value) {
            popupWindow = value
        }

    val popupHolder: PopupHolder? get() = popupWindow

    /** The sort popup's chosen entry (row 0), which a removed sort tag resets. */
    val selectedConditions get() = parentSelectCondition

    val tagListener: FilterTagListener get() = mFilterTagListener

    /** The condition rows shown in the header, and the folded rows of "more filters". */
    val conditionAdapter: SearchConditionAdapter? get() = mSearchConditionParentAdapter

    val subConditionAdapter: SearchConditionAdapter? get() = mSearchConditionHideParentAdapter

    /** The folded rows' list; only set once the header has been bound. */
    val listView: View get() = rlv_filter

    /** True makes the next header bind set the header up again. */
    var isReset: Boolean
        get() = isFirst
        set(value) {
            isFirst = value
        }

    private var mTagChangeListener: ConditionTagChangeListener? = null

    lateinit var rlv_filter: RecyclerView
    lateinit var tagLayout: TagLayout

    private var database: ScreenClickAction? = null

    private var mLanguageSelectedPosition = 0

    private var mIsHasEmptyFooter = false

    private var isFirst = true

    // While true the "more filters" list stays folded when the header is bound
    var filterHidden = true

    private var mSearchConditionParentAdapter: SearchConditionAdapter? = null

    var mSearchConditionHideParentAdapter: SearchConditionAdapter? = null
        private set

    val parentSelectCondition = ConditionSelection(0)

    val hideParentSelectCondition = ConditionSelection(0)

    val extraSelectCondition = ConditionSelection(0)

    var mConditionList: List<SearchConditionBean> = ArrayList()
        private set

    /** Set when a new condition list comes, so that the next bind of the header sets it up again. */
    var conditionBindPending: Boolean
        get() = isFirst
        set(value) {
            isFirst = value
        }

    /**
     * The condition header's height in pixels (LayoutListener keeps it); the tag bar shows once the
     * list has scrolled further than this.
     */
    @JvmField
    var selectedPosition = 0

    /** The header's tag listener, once the header has been set up. */
    val tagChangeListener: ConditionTagChangeListener?
        get() = mTagChangeListener

    init {
        initViewType()
    }

    private fun initViewType() {
        addItemType(
            0, R.layout.rlv_filter_condition_item
        )
        addItemType(
            1, R.layout.rlv_filter_condition_film_item
        )
        addItemType(
            2, R.layout.rlv_filter_condition_film_empty_item
        )
    }

    /**
     * Returns null until a type 0 header has been bound, because rlv_filter is only assigned
     * there.
     */
    fun getFilterRlv(): RecyclerView? {
        if (::rlv_filter.isInitialized) {
            return rlv_filter
        }
        return null
    }

    fun clearTags() {
        if (::tagLayout.isInitialized) {
            tagLayout.clearTags()
        }
    }

    /**
     * Only takes effect when the header is first set up. After that, the more-filters click drives
     * the fold state.
     */
    fun openFilter() {
        filterHidden = false
    }

    override fun convert(holder: BaseViewHolder, item: MultipleFilterBean) {
        when (holder.itemViewType) {
            0 -> {
                // The header is wired up once. Later rebinds of type 0 do nothing, so rlv_filter
                // and tagLayout keep the views from the first bind. If conditionList is null,
                // isFirst stays true and setup is retried on the next bind.
                if (isFirst) {
                    item.conditionList?.let {
                        mConditionList = it
                        val ll_condition = holder.getView<RecyclerView>(R.id.ll_condition)
                        val ll_more_filters = holder.getView<LinearLayout>(R.id.ll_more_filters)
                        val img_filter_hor = holder.getView<ImageView>(R.id.img_filter_hor)
                        val tv_filter = holder.getView<TextView>(R.id.tv_filter)
                        val img_filter = holder.getView<ImageView>(R.id.img_filter)

                        val ll_filter_sort = holder.getView<LinearLayout>(R.id.ll_filter_sort)
                        val img_filter_ver = holder.getView<ImageView>(R.id.img_filter_ver)
                        val tv_filter_sort = holder.getView<TextView>(R.id.tv_filter_sort)
                        val img_filter_sort = holder.getView<ImageView>(R.id.img_filter_sort)

                        rlv_filter = holder.getView(R.id.rlv_filter)
                        // The view model gets the same RecyclerView so it can reach the hidden
                        // filter list directly.
                        mFilterFragment.viewModel.recyclerView = rlv_filter

                        tagLayout = holder.getView(R.id.tagLayout)
                        val ct_condition = holder.getView<ConstraintLayout>(R.id.ct_condition)
                        tagLayout.visibility = View.GONE

                        AppHelper.logInfoTagged("tagLayout adapter in: tagLayout===$tagLayout");
                        // Conditions are split by their option type
                        val languageList =
                            mConditionList.filter { it.optionType == "1" }
                        val orderByList =
                            mConditionList.filter { it.optionType == "2" }
                        val classifyList =
                            mConditionList.filter { it.optionType == "3" }

                        // Applies the stored fold state before the toggle click is installed, so
                        // the first frame matches filterHidden.
                        if (!filterHidden) {
                            img_filter_hor.isSelected = true;
                            tv_filter.isSelected = true;
                            img_filter.isSelected = true;
                            getFilterRlv()?.visibility = View.VISIBLE;
                        } else {
                            img_filter_hor.isSelected = false;
                            tv_filter.isSelected = false;
                            img_filter.isSelected = false;
                            getFilterRlv()?.visibility = View.GONE;
                        }

                        installSafeClick(SingleArgDispatcher(this, img_filter_hor, tv_filter, img_filter), ll_more_filters)

                        // INVISIBLE rather than GONE keeps the sort slot's space in the header
                        // layout.
                        if (orderByList.isEmpty()) {
                            ll_filter_sort.visibility = View.INVISIBLE
                        } else {
                            ll_filter_sort.visibility = View.VISIBLE
                            // The sort label starts as the first item of the first order-by
                            // condition. It is null if that condition has no items.
                            tv_filter_sort.text = orderByList.firstOrNull()?.items?.firstOrNull()?.name
                            installSafeClick(ShowFilterPopupAction(ll_filter_sort, img_filter_ver, img_filter_sort, this, orderByList, tv_filter_sort, languageList), ll_filter_sort)
                        }

                        // The child adapters are created at most once. The listener and selection
                        // are still assigned on each setup so they point at this adapter's shared
                        // ConditionSelection.
                        if (mSearchConditionHideParentAdapter == null) {
                            val hideParentAdapter = SearchConditionAdapter(R.layout.rlv_search_condition_hide_parent_item, ArrayList(), 0)
                            hideParentAdapter.isExpanded = true
                            hideParentAdapter.selectCondition = ConditionSelection(0)
                            mSearchConditionHideParentAdapter = hideParentAdapter
                        }
                        rlv_filter.adapter = mSearchConditionHideParentAdapter
                        rlv_filter.layoutManager = LinearLayoutManager(context)
                        mSearchConditionHideParentAdapter?.onItemChangeListener = ConditionChangeCallback(this, orderByList, languageList, 2)
                        // The selection objects live on this adapter, so choices survive the child
                        // adapter being rebound with new data.
                        mSearchConditionHideParentAdapter?.selectCondition = hideParentSelectCondition
                        mSearchConditionHideParentAdapter?.setList(classifyList)

                        if (mSearchConditionParentAdapter == null) {
                            val parentAdapter = SearchConditionAdapter(R.layout.rlv_search_condition_parent_item, ArrayList(), 1)
                            parentAdapter.isExpanded = true
                            parentAdapter.selectCondition = ConditionSelection(0)
                            mSearchConditionParentAdapter = parentAdapter
                        }
                        ll_condition.adapter = mSearchConditionParentAdapter
                        ll_condition.layoutManager = LinearLayoutManager(context)
                        mSearchConditionParentAdapter?.onItemChangeListener = DelegatingCallbacks(this, 2)

                        // Made again on each setup, so tag changes act on this setup's lists and views.
                        mTagChangeListener = ConditionTagChangeListener(this, orderByList, tv_filter_sort, languageList, ll_condition)
                        tagLayout.setOnTagChangeListener(mTagChangeListener)
                        mSearchConditionParentAdapter?.selectCondition = parentSelectCondition

                        // Adds a listener without removing earlier ones. This is guarded by
                        // isFirst so it is only added once.
                        ct_condition.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(ct_condition, this, 0))
                        mSearchConditionParentAdapter?.setList(languageList)
                        holder.itemView.post(DispatchRunnable2(this, 5))
                        // Cleared only after setup succeeds, inside the let.
                        isFirst = false
                    }

                }
            }

            1 -> {
                // A null filmList binds as an empty list, which shows the empty view.
                val list = item.filmList?.toMutableList() ?: mutableListOf<SearchConditionFilm>()
                MiscHelpers.logIntsMessage(list.size, data.size, "FilterFragment===444  list:", " data:")

                val rlvFilm = holder.getView<RecyclerView>(R.id.rlv_film)
                // Four columns on tablets, three on phones. Spacing is 14dp and 10dp converted to
                // pixels; for example, density 3.0 gives 42px and 30px.
                rlvFilm.layoutManager =
                    if (DeviceInfo.isTablet(context)) GridLayoutManager(context, 4) else GridLayoutManager(context, 3)
                val itemDecoration = if (DeviceInfo.isTablet(context))
                    GridSpacingDecoration(
                        4,
                        (context.resources.displayMetrics.density * 14f).toInt(),
                        (context.resources.displayMetrics.density * 10f).toInt()
                    )
                else
                    GridSpacingDecoration(
                        3,
                        (context.resources.displayMetrics.density * 14f).toInt(),
                        (context.resources.displayMetrics.density * 10f).toInt()
                    )
                // The holder's RecyclerView is reused across binds. Adding the decoration every
                // time would stack the spacing.
                if (rlvFilm.itemDecorationCount == 0) {
                    rlvFilm.addItemDecoration(itemDecoration)
                }
                // A fresh film adapter and empty view are built on every bind of type 1.
                val mMultiFilmAdapter = MultiTypeAdapter(ArrayList(), item.selectedLanguageLabel)
                val flEmpty =
                    LayoutInflater.from(context).inflate(R.layout.layout_search_empty, null, false)
                val contentTv = flEmpty.findViewById<TextView>(R.id.search_content)
                val content = context.getString(R.string.apply)
                CommonUtils.colorSubstring(
                    ColorCompat.getColor(context, R.color.color_727379),
                    ColorCompat.getColor(context, R.color.language_tab_txt),
                    contentTv,
                    content
                )
                flEmpty.findViewById<TextView>(R.id.search_movie).setOnClickListener(SearchEmptyClickListener(this, 0))
                mMultiFilmAdapter.setEmptyView(flEmpty)
                rlvFilm.adapter = mMultiFilmAdapter
                mMultiFilmAdapter.setList(list)
                mMultiFilmAdapter.setOnItemClickListener(DelegatingListener(this, 5))
                // Only shown when setShowEmptyFooter(true) was called before this bind.
                if (mIsHasEmptyFooter) {
                    val flEmptyFoot =
                        LayoutInflater.from(context).inflate(R.layout.layout_search_empty, null, false)
                    flEmptyFoot.findViewById<TextView>(R.id.relevant_content).visibility = View.GONE
                    flEmptyFoot.findViewById<View>(R.id.margin_top_view).visibility = View.GONE
                    flEmptyFoot.findViewById<ImageView>(R.id.img_empty).visibility = View.GONE
                    // A 40dp top gap replaces the hidden image and margin view.
                    flEmptyFoot.setPadding(0, RecyclerUtils.toPx(context, 40f), 0, 0)
                    val contentTv = flEmptyFoot.findViewById<TextView>(R.id.search_content)
                    val content = context.getString(R.string.apply)
                    CommonUtils.colorSubstring(
                        ColorCompat.getColor(context, R.color.color_727379),
                        ColorCompat.getColor(context, R.color.language_tab_txt),
                        contentTv,
                        content
                    )
                    flEmptyFoot.findViewById<TextView>(R.id.search_movie).setOnClickListener(SearchEmptyClickListener(this, 1))
                    // Keeps a single footer view at index 0: an existing first child is replaced
                    // instead of a second one being added.
                    if (mMultiFilmAdapter.footerLayout != null && mMultiFilmAdapter.footerLayout!!.childCount > 0) {
                        mMultiFilmAdapter.footerLayout!!.removeViewAt(0) //移除之前的View
                        mMultiFilmAdapter.footerLayout!!.addView(flEmptyFoot, 0) //添加新的View
                    } else {
                        mMultiFilmAdapter.addFooterView(flEmptyFoot, 0)
                    }
                }
            }
        }

    }

    /**
     * Read only while binding type 1. Rebind that item for a change to show.
     */
    /**
     * Binds the rows again once a page load has finished, so that the film row shows the empty
     * footer as setShowEmptyFooter left it; false leaves them as they are.
     */
    fun notifyLoadFinished(changed: Boolean) {
        if (changed) notifyDataSetChanged()
    }

    fun setShowEmptyFooter(isHas: Boolean) {
        mIsHasEmptyFooter = isHas
    }

    /**
     * Throws ClassCastException if the callbacks' target is not a FilterFragment.
     */
    override fun onSubmit(movie: String, country: String, language: String) {
        (mDelelegatingCallbacks.target as FilterFragment).viewModel.requestFilm(movie, country, language)
    }

    fun setDatabase(database: ScreenClickAction?) {
        this.database = database
    }

    /**
     * Adapters not yet created are skipped. The popup only takes focus while expanded.
     */
    fun setExpandState(expanded: Boolean) = setExpanded(expanded)

    /**
     * A condition row's choice changed: the row is drawn again with it, and the films are searched
     * with the row's chosen option (its first option when none is chosen). The choice shows as a
     * tag at [tagPosition] under the rows, which the row's first option ("All") takes away.
     */
    fun onRowConditionChanged(adapter: SearchConditionAdapter, row: Int, tagPosition: Int = row) {
        adapter.notifyItemChanged(row)
        val bean = adapter.data.getOrNull(row) ?: return
        val chosen = adapter.selectCondition?.get(row) as SelectCondition?
        val condition = bean.items?.getOrNull(chosen?.itemPosition ?: 0)
        condition?.let { tagLayout.judgeTagPosition(it, tagPosition, bean.optionType ?: "", (chosen?.itemPosition ?: 0) == 0) }
        applyCondition(bean, condition)
    }

    /**
     * Searches the films again with [condition] as the choice for [bean]'s level, as a refresh: the
     * rows keep their picks and stay open or closed (a new condition list resets them).
     */
    fun applyCondition(bean: SearchConditionBean?, condition: SearchCondition?) {
        val viewModel = mFilterFragment.viewModel
        viewModel.conditionList.firstOrNull { it.level == bean?.level }?.value = condition?.value
        viewModel.updateSelectedLabel()
        viewModel.isFirstLoad = true
        viewModel.page = 1
        viewModel.loadConditions(false)
    }

    /** Told of a row's new choice that the tab makes itself (a removed sort tag): the adapter. */
    val conditionListener: FilterConditionAdapter get() = this

    /** The option type of the sort row, the row the tag bar's sort tag stands for. */
    val filterType: String get() = SearchConditionBean.OPTION_TYPE_SELECT

    /** [condition] is the choice of the row of option [type]; the films are searched again. */
    fun onConditionSelected(condition: SearchCondition, conditionCount: Int, type: String) {
        applyCondition(mConditionList.firstOrNull { it.optionType == type }, condition)
    }

    fun setExpanded(expanded: Boolean) {
        mSearchConditionParentAdapter?.isExpanded = expanded
        mSearchConditionHideParentAdapter?.isExpanded = expanded
        popupWindow?.isFocusable = expanded
    }

}
