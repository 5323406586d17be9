/*
 * Value class with no fields: equals treats every AdsTypeBean as equal, hashCode is one constant
 * for all, and toString returns one fixed string.
 */
package com.nornelix.daqiandy.widgets.ads;

public final class AdsTypeBean {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsTypeBean)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "AdsTypeBean(maxNativeView=null, adView=null, nativeState=null, maxBannerView=null, bannerState=null, type=0)";
    }
}
