package com.nornelix.daqiandy.ui.shortplay.frg;

import androidx.lifecycle.MutableLiveData;

import app.livedata.VersionedLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;

import java.util.ArrayList;
import java.util.List;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.bean.SeasonEpisodeBean;

import lazyinit.LazyFactory;

// 短剧播放viewModel
public final class ShortPlayViewModel extends BaseViewModel {
    public long lastTime;
    public boolean loading;
    public int currentPage;
    public boolean firstLoad;
    public ArrayList videoList;
    public List<List<SeasonEpisodeBean>> historyList;

    public final ArrayList<String> pendingIds;
    public ArrayList<SeasonEpisodeBean> items;
    public final int defaultIndex;
    public final int selectedIndex;
    public final VersionedLiveData eventBus;
    public static final int STATE_IDLE = 0;
    /** The episodes the sheet was opened with. */
    public ArrayList<MovieResult.EpisodeBean> episodeList;
    /** Whether the whole list is shown (the expand button was tapped). */
    public boolean expanded;
    /** The id of the episode playing now; -1 when none is marked. */
    public long selectedEpisodeId = -1L;
    /** A new list of the sheet's episodes. */
    public final MutableLiveData<ArrayList<SeasonEpisodeBean>> episodesLiveData = new MutableLiveData<>();
    /** The page of 50 episodes shown, and the page that holds the playing episode. */
    public int displayGroup;
    public int playingGroup;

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
