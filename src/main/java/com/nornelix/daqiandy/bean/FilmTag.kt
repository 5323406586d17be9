/*
 * Holds two nullable lists: tag entries and ranked-tag entries.
 */
package com.nornelix.daqiandy.bean

data class FilmTag(var tags: MutableList<FilmTagRank>?, var tagRanks: MutableList<FilmTagRankBean>?)
