package banner

/**
 * Told when a row of a home category list is tapped: the row's item type, its category id and,
 * for a banner, the id the banner leads to.
 */
interface BannerClickHandler {
    fun handleBannerClick(itemType: Int, categoryId: Long?, redirectId: Long?)
}
