/*
 * A function object whose invoke branches on a mode number. Mode 0 takes an ad-unlock state result
 * and opens the film purchase bottom sheet; any other mode does nothing. Its five untyped fields
 * are cast inside the branch, so they must hold the types named there.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmBuyFragment
import kotlin.jvm.internal.Ref

class DialogOrTextAction(
    val _p0: Any?,
    val _p1: Any?,
    val _p2: Any?,
    val _p3: Any?,
    val _p4: Any?,
    val _p5: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (_p5) {
            0 -> {
                val isVip = _p0 as Ref.BooleanRef
                val activity = _p1 as VideoContentActivity
                val filmNo = _p2 as Ref.ObjectRef<String>
                val viewPosition = _p3 as Int?
                val indexRef = _p4 as Ref.ObjectRef<*>
                val data = p1 as FilmAdUnLockStateBean

                // Example: with isVip true and adEnable true the value is 3; any other mix gives
                // 0.
                val enableUseBp = if (isVip.element && data.adEnable) 3 else 0

                // The string is read from the shared ref when invoke runs, not when this object is
                // built.
                val price = filmNo.element
                val filmBuyDialog = BottomFilmBuyFragment()
                val bundle = Bundle()
                bundle.putString("param1", price)
                bundle.putInt("param2", enableUseBp)
                filmBuyDialog.arguments = bundle
                // The activity keeps this dialog in commentDialog before it is shown.
                activity.commentDialog = filmBuyDialog
                val fragmentManager = activity.supportFragmentManager
                filmBuyDialog.showWithCallback(
                    fragmentManager,
                    UnlockDialogCallback(activity, data, viewPosition, indexRef)
                )
            }
        }
    }

}
