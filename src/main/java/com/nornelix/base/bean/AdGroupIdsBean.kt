/*
 * Serializable holder of an id and its ad group ids. Equality compares only id and adsGroupIds;
 * inUserBoolean is carried and printed but ignored.
 */
package com.nornelix.base.bean

import java.io.Serializable

/**
 * @property id Int
 * @property adsGroupIds ArrayList<Int>
 */
data class AdGroupIdsBean(
    var id: Int,
    var adsGroupIds: ArrayList<Int>,

    //标记是否原数据里面包含user luck组
    var inUserBoolean: Boolean
) : Serializable {
    override fun equals(other: Any?): Boolean {
        // The as? cast gives null for null or non-bean arguments, so equals returns false for
        // them.
        val that = other as? AdGroupIdsBean ?: return false
        return id == that.id && adsGroupIds == that.adsGroupIds
    }

    override fun hashCode(): Int {
        // Every instance returns the class hash. Beans with id 1 and [2, 3] that differ only in
        // inUserBoolean are therefore equal and also hash alike.
        return AdGroupIdsBean::class.java.hashCode()
    }

    override fun toString(): String {
        return "AdGroupIdsBean(" +
                "id=" + id + ", " +
                "adsGroupIds=" + adsGroupIds + ", " +
                "inUserBoolean=" + inUserBoolean + ")"
    }
}
