/*
 * Returns the wrapped CricketScoreCardTeamFragment itself, for use as the owner producer.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProducer(private val fragment: CricketScoreCardTeamFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return fragment
    }
}
