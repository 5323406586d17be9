/*
 * Holds a position and a state, plus a SportVideo list that defaults to null.
 */
package com.nornelix.daqiandy.bean

data class GroupItemLoadMore(var position: Int, var list: MutableList<SportVideo>? = null, var state: Int)
