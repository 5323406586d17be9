/*
 * Defers one of two calls behind a no-argument Function0. Kind 0 calls Rn.a with an XML parser, a
 * boolean holder, an Rn, two object holders and a list. Kind 1 calls resolve on a
 * SurfaceConfigResolver. The shared fields change meaning with the kind, so each public
 * constructor fixes the kind and places its arguments in the slots that invoke reads back.
 */
package app.tasks2

import functions.Function0
import camera2.ConfigSource
import camera2.SurfaceConfigResolver
import com.inmobi.media.Rn
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

// Holds the arguments of one of two deferred calls; kind tells which one.
class ParseCollectCallable private constructor(
    val kind: Int,
    val collectedOrParser: Any?,
    val sourceOrCollected: Any?,
    val listOrParser: Any?,
    val mapOrList: Serializable?,
    val itemsOrMap: Serializable?,
    val collected: ArrayList<*>?
) : Function0<Any?> {
    /**
     * For kind 0 the slots hold the parser, boolean holder, Rn and two object holders in the order
     * Rn.a takes them, with the list kept in collected.
     */
    constructor(parser: XmlPullParser?, source: kotlin.jvm.internal.Ref.BooleanRef?, rn: Rn?, first: kotlin.jvm.internal.Ref.ObjectRef<*>?, second: kotlin.jvm.internal.Ref.ObjectRef<*>?, collected: ArrayList<*>?) : this(0, parser, source, rn, first, second, collected)
    /**
     * This constructor stores items in itemsOrMap and collected in collected. That lets invoke
     * hand the resolver map, collected and items in the resolver's own order, even though the
     * constructor takes collected before items.
     */
    constructor(parser: SurfaceConfigResolver?, source: ConfigSource?, list: List<*>?, map: HashMap<*, *>?, collected: ArrayList<*>?, items: ArrayList<*>?) : this(1, parser, source, list, map, items, collected)
    override fun invoke(): Any? = when (kind) {
        0 -> Rn.a(collectedOrParser as XmlPullParser?, sourceOrCollected as kotlin.jvm.internal.Ref.BooleanRef?, listOrParser as Rn?, mapOrList as kotlin.jvm.internal.Ref.ObjectRef<*>?, itemsOrMap as kotlin.jvm.internal.Ref.ObjectRef<*>?, collected as ArrayList<Any?>?)
        else -> (collectedOrParser as SurfaceConfigResolver).resolve(sourceOrCollected as ConfigSource?, listOrParser as List<*>?, mapOrList as HashMap<*, *>?, collected, itemsOrMap as ArrayList<*>?)
    }
}
