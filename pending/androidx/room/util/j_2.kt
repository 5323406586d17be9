package androidx.room.util

import com.nornelix.daqiandy.bean.CategoryContentBean

/**
 * The orders that list screens sort their loaded items by; kind picks the order. The video
 * feature page's sort sheet: 18 newest publish time first, 19 hottest first, 20 best score first
 * (each with missing values last). Kinds that other screens give (12 countries, 23 home rows,
 * 24 VIP previews) are theirs to add; until then they leave the order as it is.
 */
class j_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            18 -> compareValues((b as CategoryContentBean).publishTime, (a as CategoryContentBean).publishTime)
            19 -> compareValues((b as CategoryContentBean).heat, (a as CategoryContentBean).heat)
            20 -> compareValues(
                (b as CategoryContentBean).score?.toDoubleOrNull(),
                (a as CategoryContentBean).score?.toDoubleOrNull()
            )
            else -> 0
        }
    }
}
