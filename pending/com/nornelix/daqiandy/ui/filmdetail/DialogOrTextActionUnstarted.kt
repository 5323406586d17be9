package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmBuyFragment
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.nornelix.daqiandy.utils.ExpandTextTransitionListener
import transition.TextMeasureQueue
import transition.TextMeasureUtil
import kotlin.jvm.internal.Ref

/**
 * The text-swap mode (any _p5 but 0) of DialogOrTextAction, which no app code constructs and which
 * reads transition.TextMeasureQueue and transition.TextMeasureUtil, which stand nowhere in the tree.
 * Kept unchanged, out of the build.
 */
class DialogOrTextActionUnstarted(val _p0: Any?, val _p1: Any?, val _p2: Any?, val _p3: Any?, val _p4: Any?, val _p5: Int) {
    fun invoke(p1: Any?) {
        when (_p5) {
            else -> {
                val temp = _p0 as TextMeasureQueue?
                val onResult = _p1 as LambdaDispatcher<CharSequence, Unit>
                val mTvContent = _p2 as TextView
                val newExpandText = _p3 as CharSequence
                val rvContentEpisode = _p4 as ViewGroup
                val newShortText = p1 as CharSequence

                // With no transition, the short text goes straight to onResult without any
                // animation.
                if (temp == null) {
                    onResult.invoke(newShortText)
                }else{
                    val startHeight = mTvContent.text
                    // keep the current height while the text changes so the transition can animate it
                    val currentHeight = mTvContent.layout.height + mTvContent.paddingTop + mTvContent.paddingBottom
                    mTvContent.text = newExpandText
                    mTvContent.layoutParams.height = currentHeight
                    // Reassigning the params requests a new layout, so the pinned height takes
                    // effect before the transition captures its start state.
                    mTvContent.layoutParams = mTvContent.layoutParams
                    // The listener gets the pre-change text and the short text, so both states are
                    // available when the transition reports back.
                    val transitionListener = ExpandTextTransitionListener(mTvContent, startHeight, onResult, newShortText)
                    temp.addListener(transitionListener)
                    TextMeasureUtil.beginDelayedTransition(rvContentEpisode, temp)
                }

            }
        }
    }
}
