package com.nornelix.daqiandy.ui.shortplay.frg;

import androidx.lifecycle.MutableLiveData;

import app.livedata.VersionedLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;

import java.util.ArrayList;

import lazyinit.LazyFactory;

// 短剧播放viewModel
public final class ShortPlayViewModel extends BaseViewModel {
    public long lastTime;
    public boolean loading;
    public int currentPage;
    public boolean firstLoad;
    public ArrayList videoList;
    public ArrayList historyList;

    public final ArrayList pendingIds;
    public ArrayList items;
    public final int defaultIndex;
    public final int selectedIndex;
    public final VersionedLiveData eventBus;
    public static final int STATE_IDLE = 0;

    public ShortPlayViewModel() {
        LazyFactory.lazy(new ClassProviderFactory(8));
        this.items = new ArrayList();
        // The -1 starting values of these indexes, the time and the page sit below every valid
        // list index, so they mark the unset state.
        this.defaultIndex = -1;
        this.lastTime = -1L;
        this.selectedIndex = -1;
        this.pendingIds = new ArrayList();
        this.currentPage = -1;
        // firstLoad starts true, so the first load can be told apart from later page loads.
        this.firstLoad = true;
        this.eventBus = new VersionedLiveData();
        new MutableLiveData();
    }
}
