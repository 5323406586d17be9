package com.nornelix.daqiandy.ui.country;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;

import ads.ComponentFactory;
import lazyinit.LazyFactory;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the country data; countryList starts empty rather than null until filled.
 */
public final class CountryViewModel extends BaseViewModel {

    public static final int DEFAULT_INDEX = 0;

    public final Lazy countries$delegate = LazyFactory.create(new ComponentFactory(20));

    public List countryList = new ArrayList<>();
    public final MutableLiveData countryLiveData = new MutableLiveData<>();

}
