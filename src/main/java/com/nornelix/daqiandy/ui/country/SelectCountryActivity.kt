/*
 * Shows a country or region list fetched from the settings repository, sorted, with section
 * headers and a side index bar for jumping through it. initData starts the fetch through the view
 * model: a successful result is stored in countryList and posted to countryLiveData, and an error
 * result goes to SharedHelpers.showApiError. The observer does all view setup, so the adapter,
 * layout manager, header decoration and side bar are rebuilt on every emission. Before the side
 * bar is wired, it works out a bottom padding from the system navigation bar height.
 */
package com.nornelix.daqiandy.ui.country

import app.adapter.MultiItemAdapter
import app.common.CoreUtils
import app.dispatch.CallbackDispatcher
import app.dispatch.DelegatingListener
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.provider.Settings
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.ListOrderComparator
import app.view.hooks.installSafeClick
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.widgets.SideIndexBar
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.binding.SelectCountryBinding
import app.decoration.SectionHeaderDecoration
import listener.onItemLongClick
import app.util3.RecyclerUtils

class SelectCountryActivity : BaseMvvmActivity<SelectCountryBinding, CountryViewModel>() {

    /**
     * Created lazily on first access; the viewModel override returns this same instance to the
     * base class.
     */
    private val countryViewModel by viewModels<CountryViewModel>()

    override val viewModel: CountryViewModel get() = countryViewModel

    /**
     * Assigned only inside the observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectCountryAdapter: MultiItemAdapter

    override fun initData() {
        installSafeClick({ finish() }, (binding as SelectCountryBinding).title.llBack)
        (binding as SelectCountryBinding).title.tvTitle.text = getString(R.string.select_country_region)

        with(countryViewModel) {
            // The two trailing lambdas passed to launch are empty.
            launch({
                val result = settingRepository.fetchSettings()
                if (result is Success<*>) {
                    val data = result.data
                    if (data != null) {
                        val list = data as MutableList<SelectCountryBean>
                        // countryList holds the same list object that is posted, so the in-place
                        // sort in the observer also reorders countryList.
                        countryList = list
                        // postValue hands the value to the main thread, where the observer below
                        // runs.
                        countryLiveData.postValue(list as MutableList<Any>)
                    }
                } else if (result is ErrorResult) {
                    SharedHelpers.showApiError(result.exception, toastStr)
                }
            }, {}, {})
        }
        countryViewModel.countryLiveData.observe(this, Observer {
            // Lists of zero or one entry are left as they are.
            if (it.size > 1) {
                it.sortWith(ListOrderComparator(12))
            }
            // A new adapter is built on each emission, over the same list that becomes the header
            // sections.
            selectCountryAdapter = MultiItemAdapter(
                R.layout.layout_select_country_item, it, 23
            )
            (binding as SelectCountryBinding).rlvCountry.adapter = selectCountryAdapter
            val linearLayoutManager = LinearLayoutManager(this)
            (binding as SelectCountryBinding).rlvCountry.layoutManager = linearLayoutManager
            val headerTextColor = ColorCompat.getColor(
                this@SelectCountryActivity,
                R.color.select_country_item_divide_text
            )
            val headerBGColor = ColorCompat.getColor(
                this@SelectCountryActivity,
                R.color.select_country_item_divide_bg
            )
            val recyclerView = (binding as SelectCountryBinding).rlvCountry
            // Walks from the end so that removing one decoration does not shift the indices still
            // to be checked. Without this, each emission would stack another header decoration.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is SectionHeaderDecoration) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            (binding as SelectCountryBinding).rlvCountry.addItemDecoration(
                SectionHeaderDecoration().apply {
                    sections = it
                    headerHeight = RecyclerUtils.dp2px(
                        this@SelectCountryActivity,
                        40f
                    )
                    val itemTextSize =
                        (13 * this@SelectCountryActivity.resources.displayMetrics.scaledDensity + 0.5f).toInt()
                    bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = headerBGColor }
                    val headerTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    textPaint = headerTextPaint
                    headerTextPaint.textSize = itemTextSize.toFloat()
                    headerTextPaint.color = headerTextColor
                    // Same rounding for 15 units: 15 × 2.0 + 0.5 = 30.5, which becomes 30 pixels.
                    textPadding =
                        (15.0f * this@SelectCountryActivity.resources.displayMetrics.scaledDensity + 0.5f).toInt()
                    textBounds = Rect()
                }, 0
            )

            // 支持全面屏底部虚拟按键
            var paddingBottom = 0
            val isPortrait =
                this@SelectCountryActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // A missing setting reads as 0, so the navigation bar check still runs.
            if (Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", 0) == 0) {
                val display = windowManager.defaultDisplay
                val realDpi = DisplayMetrics()
                display.getRealMetrics(realDpi)
                val viewDpi = DisplayMetrics()
                display.getMetrics(viewDpi)
                // True when the full display is larger than the area given to the app, meaning
                // system bars take space.
                val boolean =
                    (realDpi.widthPixels - viewDpi.widthPixels > 0 || realDpi.heightPixels - viewDpi.heightPixels > 0)
                if (boolean) {
                    // The system keeps separate dimensions for portrait and landscape.
                    val name = if (isPortrait) "navigation_bar_height" else "navigation_bar_height_landscape"
                    // If the resource cannot be found, the padding stays 0.
                    try {
                        val resourceId = this@SelectCountryActivity.resources.getIdentifier(
                            name, "dimen", "android"
                        )
                        // getIdentifier returns 0 when no such dimension exists.
                        if (resourceId > 0) {
                            val dpi = this@SelectCountryActivity.resources.getDimensionPixelSize(resourceId)
                            // Rescales by system density over app density. For 126 px with both
                            // densities at 3.0, the padding is 126; with an app density of 2.0, it
                            // is 189.
                            paddingBottom = Math.round(
                                dpi * Resources.getSystem().displayMetrics.density / this@SelectCountryActivity.resources.displayMetrics.density
                            )
                        }
                    } catch (ignored: Resources.NotFoundException) {

                    }
                }
            }

            (binding as SelectCountryBinding).sideBar.setNavigationBarHeight(paddingBottom)
            (binding as SelectCountryBinding).sideBar.hintView =
                (binding as SelectCountryBinding).cpOverlay
            // The index bar scrolls the list itself; it reads this screen and the layout manager.
            (binding as SelectCountryBinding).sideBar.listener = CallbackDispatcher(this@SelectCountryActivity, linearLayoutManager, 0)
            // A tap on a country posts it to the login screens and closes this one.
            CoreUtils.setThrottledLongClick(selectCountryAdapter, DelegatingListener(this@SelectCountryActivity, 23))

            // Long-press only logs the country name, and it casts each item to SelectCountryBean.
            selectCountryAdapter.onItemLongClick { item ->
                Log.d(this@SelectCountryActivity.javaClass.simpleName, "===== onItemLongClick: " + (item as SelectCountryBean).countryName)
            }

        })

    }

}
