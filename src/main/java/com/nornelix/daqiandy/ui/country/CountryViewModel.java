/*
 * Holds country-list state for a view model: a lazily built settings-requests object, the current
 * list, and LiveData that publishes list changes.
 */
package com.nornelix.daqiandy.ui.country;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.setting.SettingRequests;

import ads.ComponentFactory;
import lazyinit.LazyFactory;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

public final class CountryViewModel extends BaseViewModel {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The factory runs only on the first getValue call, and later calls return that same instance.
     */
    public final Lazy countries$delegate = LazyFactory.create(new ComponentFactory(20));

    /**
     * Starts as an empty list, not null.
     */
    public List countryList = new ArrayList<>();
    public final MutableLiveData<List<Object>> countryLiveData = new MutableLiveData<>();

    /** The settings requests that load the country list (ComponentFactory kind 20). */
    public SettingRequests getSettingRepository() {
        return (SettingRequests) countries$delegate.getValue();
    }

}
