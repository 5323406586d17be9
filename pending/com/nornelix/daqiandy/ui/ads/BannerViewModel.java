package com.nornelix.daqiandy.ui.ads;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.dataplatform.DataPlatformManager;

import ads.ComponentFactory;
import kotlin.Lazy;
import page.PageSource;

public final class BannerViewModel extends BaseViewModel {

    public final Lazy scope;

    public boolean isMBRewardedVideo;

    public Long lastId;

    public String lastFileId;

    public int lastType;

    public final MutableLiveData bannerLiveData;

    /**
     * isMBRewardedVideo starts true; lastId and lastFileId start null and lastType starts at 0.
     */
    public BannerViewModel() {
        kotlin.LazyKt.lazy(new ComponentFactory(6));
        scope = kotlin.LazyKt.lazy(new ComponentFactory(7));
        isMBRewardedVideo = true;
        bannerLiveData = new MutableLiveData<>();
    }

    public final void onBannerClick(BannerBean bean, Activity activity, PageSource pageSource) {
        launch(
                new BannerClickCoroutine(bean, pageSource, activity, this, null),
                new NoOpCoroutine(2, null),
                new NoopAdsSuspendLambda(1, null),
                false,
                false
        );
    }

    /**
     * Nothing is reported when the bean or its id is null; otherwise the id is widened to long and
     * sent with a null second argument and the given type.
     */
    public final void reportBannerClick(BannerBean bean, int type) {
        if (bean == null) return;
        Number id = bean.getId();
        if (id == null) {
            return;
        }
        long longValue = id.longValue();

        DataPlatformManager.reporter.getEventApi().reportClick(longValue, null, type);
    }
}
