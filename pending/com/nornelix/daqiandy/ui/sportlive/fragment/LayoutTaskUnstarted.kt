/*
 * Unstarted: nothing in the app constructs or calls LayoutTask, and it reads SportLiveBulletChatFragment's view model's targetId, maxId and requestCommentList, and SportLiveTVNewActivity.tabBarHeight, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.binding.SportLiveBulletChatBinding
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import java.lang.reflect.Field
import kotlinx.coroutines.launch

/**
 * Runnable whose mode picks one of two jobs: mode 0 requests the next page of comments and then
 * schedules another fetch, and any other mode resizes the fragment's rlRoot to the window height
 * minus fixed chrome, the activity's tab bar and any navigation bar.
 */
class LayoutTask(private val fragment: SportLiveBulletChatFragment,private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The request runs in the fragment's lifecycleScope, so the coroutine is cancelled
                // once that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    val viewModel = fragment.viewModel
                    val targetId = fragment.viewModel.targetId
                    // The query always sends commentType 6, sort 3 and targetType 11; page size,
                    // maxId and targetId are read from the view model each time this runs, so they
                    // reflect its state at that moment.
                    val map = HashMap<String, String>()
                    map["commentType"] = "6"
                    map["size"] = viewModel.pageSize.toString()
                    map["maxId"] = viewModel.maxId.toString()
                    map["sort"] = 3.toString()
                    map["targetId"] = targetId.toString()
                    map["targetType"] = 11.toString()
                    viewModel.launch({ viewModel.requestCommentList(map) }, { }, { }, false)
                    // Posting fetchRunnable again after fetchIntervalMs is what schedules the next
                    // round, and it is posted right after the request is handed to
                    // viewModel.launch.
                    fragment.handler.postDelayed(fragment.fetchRunnable, fragment.fetchIntervalMs) // 再次调度
                }
            }
            else -> {
                var navHeight = 0
                // A fragment no longer attached to an activity skips the resize entirely.
                val activity = fragment.activity ?: return
                // The decor view reports a height of 0 before its first layout pass, which would
                // make the computed height negative.
                val screenHeight = activity.window.decorView.height
                // Despite the variable name, the view being resized is rlRoot, not the comment
                // list.
                val rvCommentList = (fragment.binding as SportLiveBulletChatBinding).rlRoot
                val layoutParams = rvCommentList.layoutParams

                // Starts from the framework boolean config_showNavigationBar, which stays false
                // when getIdentifier returns 0. The qemu.hw.mainkeys system property, read by
                // reflection, then overrides it: "1" means no soft keys, "0" forces them, and any
                // other value keeps the resource result. A reflection failure is printed and
                // ignored.
                fun hasSoftKeys(): Boolean {
                    var hasSoftKey = false
                    val res = fragment.requireContext().resources
                    val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
                    if (id > 0) {
                        hasSoftKey = res.getBoolean(id)
                    }
                    try {
                        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                        val m = systemPropertiesClass.getMethod("get", String::class.java)
                        val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                        if ("1" == navBarOverride) {
                            hasSoftKey = false
                        } else if ("0" == navBarOverride) {
                            hasSoftKey = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return hasSoftKey
                }

                // Returns true when there is no activity or window. Otherwise it returns true only
                // if navigation is not hidden, the window draws system bar backgrounds, and the
                // decor view's last recorded inset is positive.
                fun checkDeviceHasNavigationBar(activity: Activity?): Boolean {
                    var hasMenuKey = true
                    var hasBackKey = true
                    var hasNavigationBar = true
                    val window = activity?.window
                    if (null != window) {
                        val wm = window.attributes
                        if (null != wm) {
                            hasMenuKey = wm.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != WindowManager.LayoutParams.FLAG_FULLSCREEN
                            val sysUIDecorView = window.decorView as ViewGroup
                            val sysUIHideNavigationFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Kotlin's infix and binds tighter than ==, so this checks the masked
                            // hide-navigation bit from both the window and the decor view, and
                            // also requires FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
                            hasBackKey = (wm.systemUiVisibility or sysUIDecorView.windowSystemUiVisibility) and sysUIHideNavigationFlag == 0 && (wm.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0)
                        }

                        // The decor view's private inset fields are read by reflection; each read
                        // that fails is printed and leaves that inset at 0.
                        val decorView = window.decorView
                        val clazz = decorView.javaClass
                        var field: Field
                        var mLastBottomInset = 0
                        var mLastRightInset = 0
                        var mLastLeftInset = 0
                        try {
                            field = clazz.getDeclaredField("mLastBottomInset")
                            field.isAccessible = true
                            mLastBottomInset = field.getInt(decorView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            field = clazz.getDeclaredField("mLastRightInset")
                            field.isAccessible = true
                            mLastRightInset = field.getInt(decorView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            field = clazz.getDeclaredField("mLastLeftInset")
                            field.isAccessible = true
                            mLastLeftInset = field.getInt(decorView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // A bar placed on the side leaves the bottom inset at 0. In that case the
                        // right inset, or failing that the left one, stands in, so bottom 0 and
                        // right 126 gives 126.
                        if (mLastBottomInset == 0 && mLastRightInset > 0) {
                            mLastBottomInset = mLastRightInset
                        } else if (mLastBottomInset == 0 && mLastLeftInset > 0) {
                            mLastBottomInset = mLastLeftInset
                        }
                        val hasOverridenByXml = mLastBottomInset > 0
                        hasNavigationBar = hasBackKey && hasOverridenByXml
                    }
                    return hasNavigationBar
                }

                // The height is the system navigation_bar_height dimen only when both checks pass;
                // otherwise it is 0.
                fun getNavigationBarHeight(): Int {
                    var navHeight = 0
                    val hasDev = hasSoftKeys() && checkDeviceHasNavigationBar(fragment.activity)
                    if (hasDev) {
                        val resources = fragment.requireContext().resources
                        val resourceId =
                            resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        //获取NavigationBar的高度
                        navHeight = resources.getDimensionPixelSize(resourceId)
                    }
                    return navHeight
                }
                navHeight = getNavigationBarHeight()
                // Subtracts 141 dp converted to pixels. For example, a 2340 px window at density 3
                // gives 2340 − 423 = 1917; with tabBarHeight 150 and navHeight 126, rlRoot gets
                // 1641.
                val contentHeight = screenHeight - (141 * activity.resources.displayMetrics.density).toInt()
                // 设置 rlRoot 高度
                layoutParams.height = contentHeight - (fragment.activity as SportLiveTVNewActivity).tabBarHeight - navHeight
                AppHelper.logInfoTagged("appBarLayoutHeight SportLiveBulletChatFragment navHeight:$navHeight")
                // Assigning layoutParams back to the view requests a new layout, which is what
                // applies the height.
                rvCommentList.layoutParams = layoutParams
            }
        }
    }
}
