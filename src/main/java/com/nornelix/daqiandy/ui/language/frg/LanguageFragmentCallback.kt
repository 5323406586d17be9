/*
 * Routes a LanguageFragment's click listeners and data observers through one Function1, and the
 * type given at construction decides which branch every call takes. Types 0 to 2 open the video
 * screen for the fragment's current filmItem and log an event. Type 3 ends the pull-to-refresh.
 * Any other type takes the loaded film list, fills the header from its first item, and rebuilds
 * the two-tab indicator and pager. The callback reads and writes the fragment's own state
 * directly, and play clicks use the filmItem that the list branch stores.
 */
package com.nornelix.daqiandy.ui.language.frg

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.language.MagicIndicatorPageListener
import app.analytics.EventTracker
import androidx.media3.exoplayer.f_2
import app.util3.AppHelper
import app.pager.FragmentListAdapter
import com.hugewaves.vidiwave.R
import fragments.ReflectionUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class LanguageFragmentCallback(val fragment: LanguageFragment, val type: Int) : Function1<Any, Unit> {

    // type selects which click handler or observer of the fragment this instance serves
    override fun invoke(list: Any) {
        when (type) {
            0 -> {
                // The ImageView cast picks the ImageView overload of startPlay, which passes
                // isFull = true.
                startPlay(list as ImageView)
                EventTracker.logGroupMainEvent(
                    2,
                    0,
                    fragment.extraText
                )
            }

            1 -> {
                // This resolves to the View overload, which leaves isFull at its default.
                startPlay(list as View)
                EventTracker.logGroupMainEvent(
                    2,
                    0,
                    fragment.extraText
                )
            }

            2 -> {
                val imgCover: View = list as ImageView
                // imgCover is declared as View, so Kotlin picks the View overload at compile time
                // even though the object is an ImageView.
                startPlay(imgCover)
                EventTracker.logGroupMainEvent(
                    2,
                    0,
                    fragment.extraText
                )
            }

            3 -> {
                list as Boolean
                // The refresh always finishes as successful, whatever Boolean arrives.
                fragment.binding.refreshLayout.finishRefresh(true)
            }

            else -> {
                // The cast is unchecked, so the element type is not verified at runtime. An empty
                // list skips the header but still rebuilds the tabs and pages below.
                list as List<FilmLanguageItem>
                if (list.isNotEmpty()) {
                    fragment.filmItem = list[0]
                    fragment.binding.imgCoverBg.let {
                        // The horizontal cover is used when present, and the vertical cover only
                        // when it is null.
                        AppHelper.loadImageSafe(
                            imageView = it,
                            context = fragment.requireContext(),
                            url = fragment.filmItem!!.coverHorizontalImage
                                ?: fragment.filmItem!!.coverVerticalImage,
                            defaultResId = R.drawable.ic_big_img_empty,
                            roundedCorners = 375
                        )
                    }
                    f_2.v("binding.playerContainer.visibility===",
                        fragment.filmItem!!.trailerVideoUrl.isNullOrEmpty()
                    )
                    // The player area is shown only for a non-null, non-empty trailer URL.
                    if (!fragment.filmItem!!.trailerVideoUrl.isNullOrEmpty()) {
                        fragment.binding.playerContainer.visibility = View.VISIBLE
                    } else {
                        fragment.binding.playerContainer.visibility = View.GONE
                    }

                    fragment.lifecycleScope.launch {
                        TrailerPlayTask(fragment)
                    }

                    fragment.filmItem?.let { filmLanguageItem ->
                        fragment.binding.tvTitle.text = filmLanguageItem.title

                        // The header reads extra text or first language, then "|", then up to two
                        // tags. For example, extraText "Hindi" with tags ["Drama","Action"] gives
                        // "Hindi | Drama · Action". Empty extraText with languages ["Tamil"] and
                        // tags ["Drama"] gives "Tamil | Drama". With no tags the text ends in " |
                        // ".
                        val spannableStringBuilder = SpannableStringBuilder().apply {
                            if (!fragment.extraText.isNullOrEmpty()) {
                                append(fragment.extraText+" | ")
                            } else if (!filmLanguageItem.languages.isNullOrEmpty() &&
                                !filmLanguageItem.languages?.get(0).isNullOrEmpty()) {
                                append(filmLanguageItem.languages?.get(0) + " | ")
                            }

                            if ((filmLanguageItem.tags?.size ?: 0) >= 1 && !filmLanguageItem.tags?.get(0).isNullOrEmpty()) {
                                append(filmLanguageItem.tags?.get(0).toString())
                            }

                            if ((filmLanguageItem.tags?.size ?: 0) >= 2 && !filmLanguageItem.tags?.get(1).isNullOrEmpty()) {
                                append(" · " + filmLanguageItem.tags?.get(1))
                            }

                        }
                        fragment.binding.tvCounty.text = spannableStringBuilder
                    }
                }
                val tabTitles = fragment.tabTitles
                // The list is cleared first, so repeated list emissions do not add duplicate
                // titles.
                tabTitles.clear()

                tabTitles.add(fragment.getString(R.string.film_language_tending))
                tabTitles.add(fragment.getString(R.string.film_language_lastest))
                fragment.binding.magicIndicator.setBackgroundResource(R.drawable.shape_round_indicator_bg)

                val navigator = CommonNavigator(fragment.requireContext())
                navigator.adapter = LanguageTabAdapter(fragment)
                fragment.binding.magicIndicator.navigator = navigator
                // The previous page callback is removed before a new one is registered, so
                // repeated calls do not stack listeners on the ViewPager2.
                fragment.pageListener?.let { fragment.binding.viewPager.unregisterOnPageChangeCallback(it) }
                val listener = MagicIndicatorPageListener(fragment.binding.magicIndicator, 1)
                fragment.binding.viewPager.registerOnPageChangeCallback(listener)
                fragment.pageListener = listener
                // This syncs the indicator to page 0, matching currentItem set below.
                fragment.binding.magicIndicator.onPageSelected(0)

                val fragmentList = fragment.fragmentList
                fragmentList.clear()
                // Page indexes 0 and 1 line up with the two tab titles added above.
                fragmentList.add(
                    ReflectionUtils.newInstance(
                        0,  fragment.tagId,fragment.extraText, fragment.viewModel.itemId
                    )
                )
                fragmentList.add(
                    ReflectionUtils.newInstance(
                        1, fragment.tagId,fragment.extraText, fragment.viewModel.itemId
                    )
                )

                val adapter = FragmentListAdapter(fragmentList, fragment.requireActivity())
                fragment.binding.viewPager.adapter = adapter
                fragment.binding.viewPager.currentItem = 0
                // Turning off state saving keeps the ViewPager2 from restoring old pages over the
                // freshly built list.
                fragment.binding.viewPager.isSaveEnabled = false
            }
        }
    }

    /**
     * filmId is null when no film list has been received yet.
     */
    private fun startPlay(imgCover: ImageView) {
        VideoContentLauncher.startVideoActivity(
            context = fragment.activity,
            filmId = fragment.filmItem?.id,
            isFull = true,
            ignoreSeasonCache = false,
            inputType = f_2.b(fragment.itemId, "470_")
        )
    }

    private fun startPlay(imgCover: View) {
        VideoContentLauncher.startVideoActivity(
            context = fragment.activity,
            filmId = fragment.filmItem?.id,
            ignoreSeasonCache = false,
            inputType = f_2.b(fragment.itemId, "470_")
        )
    }
}
