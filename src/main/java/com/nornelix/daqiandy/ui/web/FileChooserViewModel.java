/*
 * ViewModel holding a WebView file-path callback slot, a fixed limit of 1 and a result LiveData,
 * all set up in the constructor.
 */
package com.nornelix.daqiandy.ui.web;

import android.webkit.ValueCallback;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;

public final class FileChooserViewModel extends BaseViewModel {
    public static final int INITIAL_VALUE = 0;
    public ValueCallback filePathCallback;

    public final int limit;

    public final MutableLiveData resultLiveData;

    public FileChooserViewModel() {
        this.limit = 1;
        this.resultLiveData = new MutableLiveData();
    }
}
