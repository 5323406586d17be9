/*
 * Holds two nullable flags, so each flag can be true, false or null.
 */
package com.nornelix.daqiandy.bean

data class ShowEntryAndIsAgentBean(
    val isAgent: Boolean?,
    val showEntry: Boolean?
)
