package androidx.room.util

import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.CountryBean

/**
 * The orders that list screens sort their loaded items by; kind picks the order. The video
 * feature page's sort sheet: 18 newest publish time first, 19 hottest first, 20 best score first
 * (each with missing values last); 12 the country list by name. Kinds that other screens give
 * (23 home rows, 24 VIP previews) are theirs to add; until then they leave the order as it is.
 */
class ListOrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            12 -> compareValues((a as CountryBean).countryName, (b as CountryBean).countryName)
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
