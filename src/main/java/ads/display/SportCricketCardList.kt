package ads.display

/**
 * A banner ad card of the cricket tab's list: the card a native ad row binds, which the tab keeps
 * until its ad has been reported (CricketFragment.pendingAdapter). The ad SDK's card has no state
 * that the app reads.
 */
class SportCricketCardList
