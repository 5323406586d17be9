/*
 * Defers a call on Rn with a parser, an Rn and a boolean holder: kind 0 calls Rn.b, and any other
 * kind calls Rn.a.
 */
package app.tasks2

import functions.Function0
import com.inmobi.media.Rn
import org.xmlpull.v1.XmlPullParser

class ParseRnTask(
    val parser: XmlPullParser?,
    val rn: Rn?,
    val state: kotlin.jvm.internal.Ref.BooleanRef?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) { 0 -> Rn.b(parser, rn, state); else -> Rn.a(parser, rn, state) }
}
