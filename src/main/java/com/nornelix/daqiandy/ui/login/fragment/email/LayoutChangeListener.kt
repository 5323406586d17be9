/*
 * Reacts to global layout passes in a way picked by type, casting target to the screen that owns
 * the reaction, so a mismatched target throws ClassCastException on the first pass. Types 0 to 2
 * forward to keyboard handlers already held by the login fragments. Types 3 to 5 compare the
 * window's visible frame with the root height to tell whether the soft keyboard is up. Type 3
 * swaps the normal content for the feedback editor. Types 4 and 5 scroll the root up by the
 * covered height and back to zero, with two flags latching each state so a transition acts once
 * however many layout passes follow.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import logging.LogUtil

class LayoutChangeListener(val target: Any, val type: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (type) {
            0 -> with(target as EmailLoginFragment) { keyboardLayoutListener.onGlobalLayout() }
            1 -> with(target as PhoneLoginFragment) { mLayoutListener.onGlobalLayout() }
            2 -> with(target as WhatsAppLoginFragment) { adjustForKeyboard() }
            3 -> with(target as UserMessageActivity) {
                val decorView = this.window.decorView
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                val visibleScreenHeight = rect.bottom // 显示区域的高度
                val screenHeight = this.window.decorView.rootView.height // 屏幕的总高度
                // 通过计算屏幕高度和显示区域高度的差，来判断键盘是否弹出
                if (screenHeight - visibleScreenHeight > screenHeight / 3) {// 这里设置屏幕高度的1/3作为阈值
                    with(binding) {
                        layoutNormalContent.visibility = View.GONE
                        etParentFeedback.visibility = View.VISIBLE
                        // Focus moves to etFeedback so typed text goes into the enlarged editor
                        // while the normal content is gone.
                        etFeedback.requestFocus()
                        etFeedback.isFocusableInTouchMode = true
                    }
                } else {
                    with(binding) {
                        layoutNormalContent.visibility = View.VISIBLE
                        etParentFeedback.visibility = View.GONE
                        // Text is copied and the state enabled only when text is not empty; empty
                        // text leaves tvSubmit as it was. Text that is already shown is not set
                        // again, since setting it lays the screen out again and calls this anew.
                        if(etFeedback.text.toString().isNotEmpty()){
                            if (tvSubmit.text.toString() != etFeedback.text.toString()) tvSubmit.text = etFeedback.text.toString()
                            enableViewState(true)
                        }
                    }
                }
            }

            4 -> with(target as WebViewActivity) {
                val r = Rect()
                with(binding) {
                    //获取当前界面可视部分
                    rootView.getWindowVisibleDisplayFrame(r)
                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    val heightDifference = rootView.height - r.bottom
                    LogUtil.print("rootView.getHeight()==" + rootView.height);
                    LogUtil.print("rootView.getWidth()==" + rootView.width);
                    LogUtil.print("mainInvisibleHeight==$heightDifference");
                    LogUtil.print("rect==$r");
                    // Example: rootView 2000 px high with r.bottom at 1200 gives 800, over the 100
                    // px cut-off, so the keyboard counts as shown.
                    if (heightDifference > 100) { // if more than 100 pixels, its probably a keyboard...
                        // isActivityActive latches the shown state: layout passes keep coming
                        // while the keyboard stays up, and only the first one scrolls.
                        if (!isActivityActive) {
                            isTabBarHidden = false
                            isActivityActive = true
                            val targetY: IntArray = IntArray(2)
                            //获得view在窗口中的位置 左上角的坐标x,y
                            rootView.getLocationInWindow(targetY)
                            val top: Int = targetY[1]
                            // top plus height is the root's bottom edge in window coordinates, and
                            // subtracting the visible bottom leaves the covered part. With top 80,
                            // height 2000 and r.bottom 1200, the root scrolls up 880.
                            val srollHeight: Int = top + rootView.height - r.bottom
                            LogUtil.print("srollHeight==" + srollHeight)
                            //这部分才是用来把整个界面上移的， 键盘弹起的时候界面上移srollHeight， 否则归零
                            rootView.scrollTo(0, srollHeight)
                        }
                    } else {
                        // keyboard probably just became hidden
                        if (!isTabBarHidden) {
                            // isTabBarHidden latches the hidden state the same way, so the scroll
                            // back to zero happens once per hide and is rearmed only when the
                            // keyboard shows again.
                            isTabBarHidden = true
                            isActivityActive = false
                            rootView.scrollTo(0, 0)
                        }
                    }
                }
            }

            // Same as type 4 without logging; isTabBarHidden and isActivityActive form the latch.
            5 -> with(target as WebViewFragment) {
                val r = Rect()
                with(binding) {
                    //获取当前界面可视部分
                    root.getWindowVisibleDisplayFrame(r)
                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    val heightDifference = root.height - r.bottom
                    if (heightDifference > 100) { // if more than 100 pixels, its probably a keyboard...
                        if (!isActivityActive) {
                            isTabBarHidden = false
                            isActivityActive = true
                            val targetY = IntArray(2)
                            //获得view在窗口中的位置 左上角的坐标x,y
                            root.getLocationInWindow(targetY)
                            val top = targetY[1]
                            // The arithmetic is the same as for rootView above, measured on the
                            // fragment's binding root.
                            val srollHeight = top + root.height - r.bottom
                            //这部分才是用来把整个界面上移的， 键盘弹起的时候界面上移srollHeight， 否则归零
                            root.scrollTo(0, srollHeight)
                        }
                    } else {
                        // keyboard probably just became hidden
                        if (!isTabBarHidden) {
                            isTabBarHidden = true
                            isActivityActive = false
                            root.scrollTo(0, 0)
                        }
                    }
                }
            }

            else -> com.vungle.ads.internal.ui.view.d_2.a(target as com.vungle.ads.internal.ui.view.d_2)
        }
    }
}
