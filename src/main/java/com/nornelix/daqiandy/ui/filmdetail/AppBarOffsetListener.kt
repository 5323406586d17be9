/*
 * Reacts to collapsing-toolbar scrolling on five different screens, picking the screen by mode and
 * casting target to it. Every branch first turns the offset into a positive distance and compares
 * it with the shared state ref, so repeated callbacks for the same distance do nothing. Modes 0,
 * 2, 3 and any other value fade the toolbar in proportion to how far the bar has collapsed and
 * swap the tab strip background once it is fully collapsed. Mode 0 also drives ad playback and
 * delayed follow-up work, while mode 1 only starts and pauses the fragment's video around half the
 * player's height.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.nornelix.daqiandy.ui.language.frg.LanguageFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.hugewaves.vidiwave.R
import logger.logI
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * state keeps the last seen distance across callbacks, and the caller holds the same ref; mode 0
 * expects a VideoContentActivity, 1 a LanguageFragment, 2 a CricketContentActivity, 3 a
 * SportLiveTVNewActivity and any other value a SportVideoContentActivity, and a mismatched target
 * fails the cast on the first callback.
 */
class AppBarOffsetListener(
    private val state: Ref.IntRef,
    private val target: Any,
    private val mode: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout_: AppBarLayout?, verticalOffset_: Int) {
        when (mode) {
            0 -> {
                val activity = target as VideoContentActivity
                val verticalOffset = verticalOffset_
                activity.run {
                    val abs = abs(verticalOffset)
                    // Skipping unchanged distances also skips the ad handling and the delayed
                    // runnable below, so each runs at most once per distinct offset.
                    if (abs != this@AppBarOffsetListener.state.element) {
                        this@AppBarOffsetListener.state.element = abs
                        // Worked example: with totalScrollRange 400 and abs 100, 100/400*255 =
                        // 63.75 truncates to 63, an alpha of about 0.25; an abs beyond the range
                        // clamps to 255.
                        val alpha = if (abs <= 0) {
                            0
                        } else if (abs > 0 && abs <= layout_!!.totalScrollRange) {
                            ((abs.toDouble() / layout_.totalScrollRange) * 255).toInt()
                        } else {
                            255
                        }
                        binding.run {
                            // Below a tenth of full opacity the toolbar is hidden as well as
                            // faded: abs 20 of 400 gives alpha 12, and 12/255 ≈ 0.047, so it
                            // becomes invisible.
                            toolbar.isInvisible = alpha / 255f < 0.1
                            toolbar.alpha = alpha / 255f
                            // The shadow background appears only once abs reaches
                            // totalScrollRange, that is, when the bar is fully collapsed.
                            if (abs >= layout_!!.totalScrollRange) {
                                magicIndicator.background = getDrawable(R.drawable.shape_shadow_bg)
                            } else {
                                magicIndicator.background =
                                    getDrawable(R.drawable.shape_detail_tab_bg)
                            }
                        }
                        handleScrollPosition(abs, player.isVisible)

                        val configuration = resources?.configuration
                        // Ad playback is only toggled when the orientation is not landscape or
                        // cannot be read.
                        if (resources == null || configuration == null || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            if (binding.ctAds.visibility != View.GONE) {
                                val height = binding.appBarLayout.height - binding.ctGame.height
                                // Integer division runs before the multiply: a height of 100 gives
                                // 33*2 = 66 rather than 66.67, and 900 gives 600.
                                val limit = height / 3 * 2
                                "onVisibilityChange======abs===$abs===height===$height===abs <= height / 2==${abs <= limit}".logI()
                                // Ads play while the bar has scrolled at most two thirds of the
                                // app bar height minus the game strip, and pause beyond that;
                                // adsShowing records which of the two calls was made last.
                                if (abs <= limit) {
                                    adsShowing = true
                                    binding.adsView.resumePlayback()
                                } else {
                                    adsShowing = false
                                    binding.adsView.pausePlayback()
                                }
                            }
                        }
                        // Posted on the player view 100 ms later after every changed offset, so
                        // rapid scrolling queues one runnable per distinct offset.
                        player.postDelayed(VideoContentActionRunnable(activity, 3), 100L)
                    }
                }
            }

            1 -> {
                val activity = target as LanguageFragment
                val verticalOffset = verticalOffset_
                activity.run {
                    val abs = abs(verticalOffset)
                    if (abs != state.element) {
                        state.element = abs
                        "lastAbs===$abs".logI()
                        if (requireContext()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        } else {
                            val playerHeight = requirePlayer().height
                            // state is already updated at this point, so while the player has not
                            // been measured the same offset is not checked again until the offset
                            // changes.
                            if (playerHeight <= 0) return
                            // autoPlay acts as a latch: with a 600 px player the video is started
                            // once when abs drops below 300 and paused once when it reaches 300 or
                            // more, not on every callback in between.
                            if (!autoPlay) {
                                if (abs < playerHeight / 2) {
                                    autoPlay = true
                                    // autoPlay is set even when the center info is showing, so no
                                    // start happens for that crossing.
                                    if (!requirePlayer().isShowingCenterInfo()) {
                                        autoStartVideo()
                                    }
                                }
                            } else {
                                if (abs >= playerHeight / 2) {
                                    autoPlay = false
                                    pausePlayback()
                                }
                            }

                        }
                    }
                }
            }

            2 -> {
                val activity = target as CricketContentActivity
                val verticalOffset = verticalOffset_
                activity.run {
                    val abs = abs(verticalOffset)
                    if (abs != state.element) {
                        state.element = abs
                        // (255/totalScrollRange)*abs得到的就是透明度
                        // 255代表的是toolbar的完全不透明, 0代表完全透明
                        // 这里计算的是toolbar的透明度
                        val alpha = if (abs <= 0) {
                            0
                        } else if (abs > 0 && abs <= layout_!!.totalScrollRange) {
                            ((abs.toDouble() / layout_.totalScrollRange) * 255).toInt()
                        } else {
                            255
                        }

                        binding.run {
                            toolbar.isInvisible = alpha / 255f < 0.1
                            toolbar.alpha = alpha / 255f
                            if (abs >= layout_!!.totalScrollRange) {
                                magicIndicator.background = getDrawable(R.drawable.shape_shadow_bg)
                            } else {
                                magicIndicator.background =
                                    getDrawable(R.drawable.shape_detail_tab_bg)
                            }
                        }
                    }
                }
            }

            3 -> {
                val activity = target as SportLiveTVNewActivity
                val verticalOffset = verticalOffset_
                activity.run {
                    val abs = abs(verticalOffset)
                    if (abs != state.element) {
                        state.element = abs
                        // (255/totalScrollRange)*abs得到的就是透明度
                        // 255代表的是toolbar的完全不透明, 0代表完全透明
                        // 这里计算的是toolbar的透明度
                        val alpha = if (abs <= 0) {
                            0
                        } else if (abs > 0 && abs <= layout_!!.totalScrollRange) {
                            ((abs.toDouble() / layout_.totalScrollRange) * 255).toInt()
                        } else {
                            255
                        }

                        binding.run {
                            toolbar.isInvisible = alpha / 255f < 0.1
                            toolbar.alpha = alpha / 255f
                            // Mode 3 and the fallback mode put the shadow on miDetailTitleTabs
                            // instead of magicIndicator.
                            if (abs >= layout_!!.totalScrollRange) {
                                miDetailTitleTabs.background = getDrawable(R.drawable.shape_shadow_bg)
                            } else {
                                miDetailTitleTabs.background =
                                    getDrawable(R.drawable.shape_detail_tab_bg)
                            }
                        }
                    }
                }
            }

            else -> {
                // Every mode value other than 0 to 3 lands here.
                val activity = target as SportVideoContentActivity
                val verticalOffset = verticalOffset_
                activity.run {
                    val abs = abs(verticalOffset)
                    if (abs != state.element) {
                        state.element = abs
                        // (255/totalScrollRange)*abs得到的就是透明度
                        // 255代表的是toolbar的完全不透明, 0代表完全透明
                        // 这里计算的是toolbar的透明度
                        val alpha = if (abs <= 0) {
                            0
                        } else if (abs > 0 && abs <= layout_!!.totalScrollRange) {
                            ((abs.toDouble() / layout_.totalScrollRange) * 255).toInt()
                        } else {
                            255
                        }

                        binding.run {
                            toolbar.isInvisible = alpha / 255f < 0.1
                            toolbar.alpha = alpha / 255f
                            if (abs >= layout_!!.totalScrollRange) {
                                miDetailTitleTabs.background = getDrawable(R.drawable.shape_shadow_bg)
                            } else {
                                miDetailTitleTabs.background = getDrawable(R.drawable.shape_detail_tab_bg)
                            }
                        }
                        // Unlike mode 0, the player is always reported as visible.
                        handleScrollPosition(abs, true)
                    }
                }
            }
        }
    }
}
