/*
 * Defers a call to Rn.a with a parser, an Rn and two boolean holders. The two public constructors
 * differ only in where the Rn sits in their parameter lists, and that position sets the kind, so
 * invoke calls the Rn.a overload whose parameter order matches.
 */
package app.tasks2

import functions.Function0
import com.inmobi.media.Rn
import org.xmlpull.v1.XmlPullParser

// Deferred call to Rn.a; kind selects which of the two argument orders is used.
class ParseRnCallable private constructor(
    val kind: Int,
    val kindParser: XmlPullParser?,
    val rn: Rn?,
    val first: kotlin.jvm.internal.Ref.BooleanRef?,
    val second: kotlin.jvm.internal.Ref.BooleanRef?
) : Function0<Any?> {
    constructor(kindParser: XmlPullParser?, rn: Rn?, first: kotlin.jvm.internal.Ref.BooleanRef?, second: kotlin.jvm.internal.Ref.BooleanRef?) : this(1, kindParser, rn, first, second)
    constructor(kindParser: XmlPullParser?, first: kotlin.jvm.internal.Ref.BooleanRef?, rn: Rn?, second: kotlin.jvm.internal.Ref.BooleanRef?) : this(0, kindParser, rn, first, second)
    override fun invoke(): Any? = when (kind) { 1 -> Rn.a(kindParser, rn, first, second); else -> Rn.a(kindParser, first, rn, second) }
}
