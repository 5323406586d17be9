package app.comparator

import com.nornelix.daqiandy.bean.Player

/**
 * Orders a side's starting players by their place in the formation; players without one come
 * last. The lineup builds it with kind 6 for the home side and 5 for the away side.
 */
class SortComparator(private val kind: Int) : Comparator<Player> {

    override fun compare(first: Player, second: Player): Int =
        (first.formationPosition ?: Int.MAX_VALUE).compareTo(second.formationPosition ?: Int.MAX_VALUE)
}
