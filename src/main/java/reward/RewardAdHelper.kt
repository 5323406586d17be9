package reward

/** The rewarded-ad helper that ads.ComponentFactory builds as its kind 2; it keeps no state. */
class RewardAdHelper
