/*
 * Handles a tap on a game entry. It first logs the game name to two analytics sinks. Then, if the
 * game has an id, it stores that id under gameCenterOpenKey, reports the view and opens the game.
 * An "H5" game opens in the system browser or in an in-app web view, depending on jump_type. Every
 * other type opens GameWebViewActivity with the whole bean as an extra.
 */
package com.nornelix.daqiandy.ui.mine

import tracking.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import app.dispatch.AppHelpers
import app.logging2.AppHelper

internal suspend fun gameItemClickLambda(bean: GameBean, viewModel: MineViewModel, context: Context?) {
    // A null name skips only the logging; the id branch below still runs.
    bean.name?.let {
                val bundle = Bundle()
                bundle.putString("game_name", it)
                AnalyticsProvider.getInstance().logEvent("Me_gamecenter_c_game", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.instance, "Me_gamecenter_c_game")
            }

            // A null id skips caching, reporting and navigation, even when a context is available.
            bean.id?.let {
                AppHelper.putLongValue(GameConfigCache.cache, GameConfigCache.gameCenterOpenKey, it.toLong())
                DataPlatformManager.getInstance().reportViewing(it.toLong(), 2, 1)

                // With a null context the id is still cached and reported; only navigation is
                // skipped.
                if (context != null) {
                    when (bean.type){
                        "H5" -> {
                            val jumpType = bean.jump_type
                            // ignoreCase is false, so "system_browser" or a null jump_type goes to
                            // the web view.
                            if (jumpType.equals("System_browser", false)) {
                                // If the URI cannot be parsed or launched, the error is printed
                                // and nothing opens.
                                try {
                                    val uri: Uri = Uri.parse(bean.h5_url)
                                    val intent = Intent("android.intent.action.VIEW", uri)
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                VipPageCallbacks.openWebView(context, bean.h5_url)
                            }
                        }
                        else -> {
                            // Any type other than "H5", including null, lands here.
                            context.startActivity(Intent(context, GameWebViewActivity::class.java).putExtra("folder_game", bean))
                        }
                    }
                }
            }
}
