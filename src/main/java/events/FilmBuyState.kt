package events

/** The film's buy status (1: bought) as the detail screen posts it on "film_detail_buy_state". */
data class FilmBuyState(val status: Int)
