/*
 * Listens for membership countdown updates on a detail page and shows a top toast with the
 * remaining VIP time. An update is ignored unless its movie id matches the ref value, or the
 * default id when that is null, and its episode id matches the player's current episode. The first
 * matching update sets the player's epTopViewTimerShow, so later updates return early while it
 * stays true.
 */
package com.nornelix.daqiandy.widgets.player

import android.view.View
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

        class VipTimerListener(
            private val player: DetailPlayer,
            private val movieIdRef: Ref.ObjectRef<Long?>,
            private val defaultIdRef: Ref.LongRef
        ) : MemberCallback {

            override fun onUpdate(remainingTimeMs: Long, timeConversion: String, movieId: Long, episodeId: Long?) {
                // Both refs are read on each call, so changes the caller makes to them later are
                // seen here.
                val currentId = movieIdRef.element ?: defaultIdRef.element
                if (currentId != movieId) return

                val epId = player.viewModel.getCurrentEpisode()?.id ?: 0L
                // A null episodeId never matches, and a missing current episode counts as id 0.
                if (episodeId == null || epId != episodeId) return

                player.apply {
                    AppHelper.logInfoTagged("showVipView=====444===movieId===${movieIdRef.element}===epId===$epId===epTopViewTimerShow===$epTopViewTimerShow")

                    if (epTopViewTimerShow) return

                    epTopViewTimerShow = true

                    if (vipTopViewTimerFinish) {
                        binding.llVipTopToast.visibility = View.GONE
                        return
                    }

                    if (VipManager.lazyHolder.value.isVipValid()) {
                        // The quotient by 60 picks the format, with integer division: 7200 gives
                        // 120, so hour = 120 / 60 + 1 = 3; 1800 gives 30, which is shown as 31 in
                        // the minutes text.
                        val remainingMinutes = remainingTimeMs / 60

                        if (remainingMinutes >= 60) {
                            val hour = remainingMinutes / 60 + 1
                            val fullText = StringUtil.getStringResource(
                                AppContextHelper,
                                R.string.player_toast_vip_expire_time_hour,
                                "getString(...)"
                            )
                            binding.tvVipTopToast.text = String.format(fullText, hour.toString())
                        } else {
                            val minuteStr = StringUtil.getStringResource(
                                AppContextHelper,
                                R.string.player_toast_vip_expire_time_mins,
                                "getString(...)"
                            )
                            val minuteValue = (remainingMinutes + 1).toString()

                            binding.tvVipTopToast.text = String.format(minuteStr, minuteValue)
                        }

                        binding.llVipTopToast.visibility = View.VISIBLE
                    } else {
                        // For a non-VIP user the toast is hidden, although epTopViewTimerShow has
                        // already been set.
                        binding.llVipTopToast.visibility = View.GONE
                    }
                }
            }

            override fun onFlag(isMember: Boolean) {
                // Every flag callback hides the toast, whatever the value of isMember.
                player.binding.llVipTopToast.visibility = View.GONE
            }
        }
