package com.nornelix.daqiandy.ui.report;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.mine.ProviderFactory;

import kotlin.Lazy;

import lazyinit.LazyFactory;

import app.logging2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class ReportViewModel extends BaseViewModel {
    /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
    public static final int clinitMarker = 0;


    /**
     * The repository is created on the first read, not at construction.
     */
    public final Lazy<ReportRepository> lazyRepository = LazyFactory.create(new ProviderFactory(14));
    /**
     * The list starts empty and can be replaced, since the field is not final.
     */
    public List reasonList = new ArrayList<>();
    public final MutableLiveData resultLiveData = new MutableLiveData<>();
    /**
     * Starting with FALSE means observers get a value as soon as they become active. The other
     * LiveData fields have no value until the first post.
     */
    public final MutableLiveData loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData toastLiveData = new MutableLiveData<>();
    /** Set once a comment report has been sent. */
    public final MutableLiveData<Unit> submitLiveData = new MutableLiveData<>();
    public static final int DEFAULT_TYPE = 0;

    public ReportViewModel() {
        // Allocations whose results are not kept
        new ArrayList<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        // The superclass cleanup runs before the log line.
        super.onCleared();
        AppHelper.logInfoTagged("onCleared");
    }
}
