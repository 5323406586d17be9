// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.interstitial.api;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.AdError;

public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdShow(ATAdInfo info);

    public abstract void onInterstitialAdClicked(ATAdInfo info);

    public abstract void onInterstitialAdClose(ATAdInfo info);

    public abstract void onInterstitialAdVideoStart(ATAdInfo info);

    public abstract void onInterstitialAdVideoEnd(ATAdInfo info);

    public abstract void onInterstitialAdVideoError(AdError error);
}
