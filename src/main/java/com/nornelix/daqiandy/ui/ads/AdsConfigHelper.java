/*
 * Holds a lazily created shared instance that carries ad listeners, plus static lookups that
 * choose the landscape or portrait self-operated ad config from AdsConfig.INSTANCE by the isLand
 * flag. The list and type getters each read one field from the chosen config and return null when
 * that config is absent.
 */
package com.nornelix.daqiandy.ui.ads;

import com.nornelix.daqiandy.bean.AdsMaxStateBean;
import com.nornelix.daqiandy.config.AdsConfig;
import com.nornelix.daqiandy.log.LogProviderFactory;

import java.util.ArrayList;

import app.ads.events.AdEventListener;
import app.ads.events.SelfAdsEventListener;

public final class AdsConfigHelper {

    /**
     * Holds the kotlin Lazy that getInstance unwraps and casts to AdsConfigHelper; SYNCHRONIZED
     * mode means concurrent first calls still build only one value.
     */
    public static final Object LOCK = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new LogProviderFactory(7));

    public AdEventListener adsLoader;

    /** Hears the self-operated ad that the show manager opened last. */
    public AdEventListener rewardListener;

    /** The show manager's listener that the self-operated ad screens report their close to. */
    public SelfAdsEventListener listener;

    /** The one instance, made on first use. */
    public static AdsConfigHelper getInstance() {
        return (AdsConfigHelper) ((kotlin.Lazy) LOCK).getValue();
    }

    /**
     * Returns the chosen config as is, so a missing config reaches the caller as null, unlike the
     * getters below, which check for it.
     */
    public static AdsMaxStateBean getMaxStateBean(boolean isLand) {
        if (isLand) {
            AdsConfig companion = AdsConfig.INSTANCE;
            return companion.getSelfLandAdsConfig();
        }
        AdsConfig companion2 = AdsConfig.INSTANCE;
        return companion2.getSelfAdsConfig();
    }

    public static ArrayList<Integer> getUserGroupIds(boolean isLand) {
        AdsMaxStateBean bean;
        if (isLand) {
            AdsConfig companion = AdsConfig.INSTANCE;
            bean = companion.getSelfLandAdsConfig();
        } else {
            AdsConfig companion2 = AdsConfig.INSTANCE;
            bean = companion2.getSelfAdsConfig();
        }
        // A missing config gives null, not an empty list, so callers must check for null.
        if (bean != null) {
            return bean.getUserGroupIds();
        }
        return null;
    }

    public static Integer getThirdAdType(boolean isLand) {
        AdsMaxStateBean bean;
        if (isLand) {
            AdsConfig companion = AdsConfig.INSTANCE;
            bean = companion.getSelfLandAdsConfig();
        } else {
            AdsConfig companion2 = AdsConfig.INSTANCE;
            bean = companion2.getSelfAdsConfig();
        }
        // Null here means no config for that orientation; otherwise the bean's own value is passed
        // through.
        if (bean != null) {
            return bean.getThirdAdType();
        }
        return null;
    }

}
