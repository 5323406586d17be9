package com.nornelix.daqiandy.bean

/**
 * A film's scores by source, its writers and its awards, as the score dialog shows them.
 */
data class ScoreDetailBean(
    var score: String?,
    var scoreDetails: List<ScoreDetail>?,
    var writers: List<String>?,
    var awards: List<Award>?
) {
    /** The score that one source gives. */
    data class ScoreDetail(var source: Int?, var score: String?)

    /** One award, the year it was given and who won it. */
    data class Award(var award: String?, var year: String?, var winners: List<String>?)
}
