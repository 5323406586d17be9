/*
 * Wraps a nullable list of Long episode ids named as not unlocked.
 */
package com.nornelix.daqiandy.bean

data class FilmUnlockState1Bean(
    var notUnlockedEpisodeIds: List<Long>?
)
