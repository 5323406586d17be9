package k9

import ir.c_2
import tr.f_2
import ur.b_2

/** Class finder helpers. */
object a_2 {
    @JvmStatic
    fun u(finder: ir.b_2, classId: b_2, version: f_2): c_2? = finder.find(classId, version)
}
