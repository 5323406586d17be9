/*
 * Holds an addLibrary flag with an optional single id and an optional list of ids.
 */
package com.nornelix.daqiandy.bean

data class AddLibraryBean (
    var id: Long? = null,
    var addLibrary: Boolean,
    var ids: MutableList<Long>? = null,
)
