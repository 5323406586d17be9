package events

/** Posted on "cricket_detail_bottom_ads" when a cricket detail page is scrolled to its bottom, where its ads load. */
class BottomAdsEvent
