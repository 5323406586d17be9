package ads.display

/**
 * What a caller of AdsShowManager hears about the ad it asked for: the request and load, the
 * show and play, a click, the top view's close popup and its close-ad choice, the reward, and the
 * end. complete() comes when the ad ends with its reward earned; each step is optional.
 */
interface AdCallback {
    fun onRequest() {}

    fun onLoadStart() {}

    fun onAdLoading() {}

    fun onLoadFailed() {}

    /** The ad failed while showing or playing. */
    fun onAdError() {}

    fun onLoad() {}

    fun onResultSuccess() {}

    fun onResultFailure() {}

    fun show() {}

    fun onPlay() {}

    fun click() {}

    fun onTopViewShow() {}

    fun topViewClosePop() {}

    fun topViewCloseAds() {}

    fun onTopViewClick() {}

    /** The reward popup: shown, then its confirm (right) or its cancel (left) button. */
    fun onPopupShown() {}

    fun onPopupConfirm() {}

    fun onPopupCancel() {}

    fun onRewardVerified() {}

    /** The user skipped the ad before its end. */
    fun onSkip() {}

    fun close() {}

    fun complete() {}
}
