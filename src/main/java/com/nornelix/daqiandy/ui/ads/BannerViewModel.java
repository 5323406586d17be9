/*
 * View model for banners. A click runs bannerClickCoroutine through the base class launch, with
 * no-op error and completion handlers. reportBannerClick sends a banner's id and a type to the
 * data platform's reportViewing. bannerLiveData is the observable holder for the current banner.
 */
package com.nornelix.daqiandy.ui.ads;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.dataplatform.DataPlatformManager;

import ads.ComponentFactory;
import kotlin.Lazy;
import androidx.activity.result.ActivityResultLauncher;

import com.nornelix.daqiandy.ui.homepage.HomeRepository;

public final class BannerViewModel extends BaseViewModel {

    public final Lazy<HomeRepository> loadingScope;

    public boolean isReady;

    public Long lastId;

    public String lastSource;

    public int lastPosition;

    public final MutableLiveData<BannerBean> bannerLiveData;

    /**
     * isReady starts true; lastId and lastSource start null and lastPosition starts at 0.
     */
    public BannerViewModel() {
        kotlin.LazyKt.lazy(new ComponentFactory(6));
        loadingScope = kotlin.LazyKt.lazy(new ComponentFactory(7));
        isReady = true;
        bannerLiveData = new MutableLiveData<>();
    }

    public final void onBannerClick(BannerBean bean, Activity activity, ActivityResultLauncher pageSource) {
        // The banner, result launcher and activity are captured by the lambda, so they must stay
        // usable until the coroutine runs.
        launch(
                continuation -> BannerClickCoroutineKt.bannerClickCoroutine(this, bean, pageSource, activity, continuation),
                (exception, continuation) -> NoOpCoroutineKt.noOpCoroutine(exception, continuation),
                continuation -> NoopAdsSuspendLambdaKt.noopAdsSuspend(continuation),
                false,
                false
        );
    }

    public final void reportBannerClick(BannerBean bean, int type) {
        // Stops without reporting when the bean or its id is null; an id of 42 with type 1 reports
        // reportViewing(42, null, 1).
        if (bean == null) return;
        Number id = bean.getId();
        if (id == null) {
            return;
        }
        // The id is narrowed to long, so a fractional Number loses its fraction.
        long longValue = id.longValue();

        DataPlatformManager.Companion.getInstance().reportViewing(longValue, null, type);
    }
}
