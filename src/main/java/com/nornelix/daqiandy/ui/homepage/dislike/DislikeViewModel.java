/*
 * View model for the dislike dialog that holds a lazily created dependency and an event stream.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

import app.livedata.VersionedLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.history.ProviderFactory;

public final class DislikeViewModel extends BaseViewModel {

    public static final int DEFAULT_STATE = 0;

    /**
     * The provider's value is built on the first read of categoryLazy, not when the view model is
     * made.
     */
    public final kotlin.Lazy categoryLazy = kotlin.LazyKt.lazy(new ProviderFactory(1));

    public final VersionedLiveData events = new VersionedLiveData();
}
