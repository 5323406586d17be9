/*
 * Wraps one of several calls in a no-argument function. The constructor stores three untyped
 * values and a type. invoke casts those values to whatever the chosen branch needs, so a wrong
 * type surfaces as a ClassCastException only when invoked. Types 0 to 3 pick fixed branches, and
 * every other value falls through to the last one.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Intent
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MessageMatchExtendBean
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.inmobi.media.O0
import com.inmobi.media.Rn
import com.inmobi.media.Wh
import java.util.ArrayList
import org.xmlpull.v1.XmlPullParser

class ParamInvoker(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val type: Int
) : Function0<Any?> {

    /**
     * Takes its arguments in a different order and maps them back, so the last branch receives
     * them as third, first, second. Type 4 has no case of its own and ends up there.
     */
    constructor(third: Function0<Any?>, first: O0, second: Wh) : this(first, second, third, 4)

    override fun invoke(): Any? {
        return when (type) {
            0 -> DetailPlayer.showCopiedFrame(
                first as ImageView,
                second as kotlin.jvm.internal.Ref.ObjectRef<android.graphics.Bitmap?>,
                third as Function0<Any?>
            )
            1 -> {
                val service = first as MyFirebaseMessagingService
                val matchId = second as String
                val messageExtendBean = third as MessageMatchExtendBean
                val intent = Intent(service, SportLiveTVActivity::class.java)
                intent.putExtra("matchType", messageExtendBean.matchType)
                // toLong throws NumberFormatException if the id is not numeric.
                intent.putExtra("matchId", matchId.toLong())
                // The new-task flag lets the intent be started from a non-Activity context such as
                // the service passed in first.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent
            }

            2 -> {
                Rn.a(
                    first as XmlPullParser,
                    second as Rn,
                    third as kotlin.jvm.internal.Ref.BooleanRef
                )
            }

            // Same call name as type 2, but the third value is cast to a list instead of a boolean
            // holder, which selects a different overload.
            3 -> {
                Rn.a(
                    first as XmlPullParser,
                    second as Rn,
                    third as ArrayList<*>
                )
            }

            else -> {
                com.inmobi.media.e_2.a(third as Function0<Any?>, first as O0, second as Wh)
            }
        }
    }
}
