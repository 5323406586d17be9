package com.nornelix.daqiandy.bean

/**
 * One entry of the thematic collection row: type 0 is the "add" entry with no collection, type 1 a
 * collection.
 */
data class ThematicCollectionBean(var type: Int, var bean: Collection?)
