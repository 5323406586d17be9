/*
 * Parcelable pair of movie id and time; @Parcelize generates parceling.
 */
package com.nornelix.daqiandy.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonCacheBean(val movieId: Long, val time: Long) : Parcelable
