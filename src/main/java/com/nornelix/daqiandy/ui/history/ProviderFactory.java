/*
 * Builds one repository or helper on each invoke() call, choosing the type by the index fixed at
 * construction. Every call creates a new object, so nothing is shared between calls. Several
 * indices yield the same type. For example, HomeRepository comes from 2, 11, 16 and 23, and
 * AdUserGroupRepository from 3, 10, 17, 22 and 28. Any index outside 0 to 28 falls to the default
 * branch and yields a LoginRepository.
 */
package com.nornelix.daqiandy.ui.history;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.homepage.dislike.CategoryDislikeRepository;
import com.nornelix.daqiandy.ui.homepage.dislike.DislikeViewModel;
import com.nornelix.daqiandy.ui.language.FilmLanguageRepository;
import com.nornelix.daqiandy.ui.language.LanguageViewModel;
import com.nornelix.daqiandy.ui.language.frg.FilmLanguageViewModel;
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferViewModel;
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper;
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository;
import com.nornelix.daqiandy.ui.livetv.LiveTvViewModel;
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester;
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailViewModel;
import com.nornelix.daqiandy.ui.localplay.LocalPlayViewModel;
import com.nornelix.daqiandy.ui.login.LoginRepository;
import com.nornelix.daqiandy.ui.login.LoginViewModel;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository;
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository;
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource;
import com.nornelix.daqiandy.ui.vip.VipRepository;

import java.util.ArrayList;

import functions.Function0;

/**
 * Creates the repository or helper instance selected by {@code index}.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Fixed for the object's lifetime, so one instance always builds the same type. The numbering
     * is positional: renumbering a case changes what every existing index produces.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ ProviderFactory(int i) {
        this.index = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Cases are grouped by the view-model class whose static field they read first: 0 history,
        // 1 dislike, 2 to 6 the language screens, 8 to 26 live TV and live TV detail, 27 and 28
        // local play, and the default login. Case 7 reads none.
        switch (this.index) {
            case 0:
                int i6 = HistoryViewModel.initialIndex;
                return new HistoryRepository();
            case 1:
                int i8 = DislikeViewModel.DEFAULT_STATE;
                return new CategoryDislikeRepository();
            case 2:
                int i10 = LanguageViewModel.INITIAL_STATE;
                return new HomeRepository();
            case 3:
                int i11 = LanguageViewModel.INITIAL_STATE;
                return new AdUserGroupRepository();
            case 4:
                int i12 = com.nornelix.daqiandy.ui.language.frg.LanguageViewModel.DEFAULT_TAB;
                return new FilmLanguageRepository();
            // Indices 4 and 5 both yield a FilmLanguageRepository; they differ only in which
            // view-model class is read.
            case 5:
                int i14 = FilmLanguageViewModel.DEFAULT_PAGE;
                return new FilmLanguageRepository();
            case 6:
                int i16 = LanguagePreferViewModel.placeholder;
                return new MineSettingsRepository();
            case 7:
                // This is the only case that configures its object. The three ids are assigned
                // after the constructor runs, so a LiveTvHelper from index 7 always starts with
                // language, category and channel id all equal to -1L, whatever the constructor
                // set.
                LiveTvHelper helper = new LiveTvHelper();
                helper.language = -1L;
                helper.liveTvCategoryId = -1L;
                helper.channelId = -1L;
                return helper;
            case 8:
                int i17 = LiveTvViewModel.DEFAULT_STATE;
                return new LiveTvRepository();
            // LiveTvRepository comes from 8, 15, 24 and 25, and LiveTvDetailRequester from 9, 20
            // and 26.
            case 9:
                int i18 = LiveTvViewModel.DEFAULT_STATE;
                return new LiveTvDetailRequester();
            case 10:
                int i19 = LiveTvViewModel.DEFAULT_STATE;
                return new AdUserGroupRepository();
            case 11:
                int i20 = LiveTvViewModel.DEFAULT_STATE;
                return new HomeRepository();
            // SportLiveRepository comes from 12 and 21, and SportCircleRepository from 13 and 18.
            // 14 is the only VipRepository and 19 the only SportsRemoteSource.
            case 12:
                int i21 = LiveTvViewModel.DEFAULT_STATE;
                return new SportLiveRepository();
            case 13:
                int i22 = LiveTvViewModel.DEFAULT_STATE;
                return new SportCircleRepository();
            case 14:
                int i23 = LiveTvViewModel.DEFAULT_STATE;
                return new VipRepository();
            case 15:
                ArrayList list24 = com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel.itemList;
                return new LiveTvRepository();
            case 16:
                ArrayList list25 = com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel.itemList;
                return new HomeRepository();
            case 17:
                ArrayList list26 = com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel.itemList;
                return new AdUserGroupRepository();
            case 18:
                ArrayList list27 = com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel.itemList;
                return new SportCircleRepository();
            case 19:
                ArrayList list28 = com.nornelix.daqiandy.ui.livetv.fragment.LiveTvViewModel.itemList;
                return new SportsRemoteSource();
            case 20:
                int i29 = LiveTvDetailViewModel.DEFAULT_STATE;
                return new LiveTvDetailRequester();
            case 21:
                int i30 = LiveTvDetailViewModel.DEFAULT_STATE;
                return new SportLiveRepository();
            case 22:
                int i31 = LiveTvDetailViewModel.DEFAULT_STATE;
                return new AdUserGroupRepository();
            case 23:
                int i32 = LiveTvDetailViewModel.DEFAULT_STATE;
                return new HomeRepository();
            case 24:
                int i33 = LiveTvDetailViewModel.DEFAULT_STATE;
                return new LiveTvRepository();
            case 25:
                int i34 = com.nornelix.daqiandy.ui.livetvdetail.frg.LiveTvDetailViewModel.INITIAL_VALUE;
                return new LiveTvRepository();
            case 26:
                int i35 = com.nornelix.daqiandy.ui.livetvdetail.frg.LiveTvDetailViewModel.INITIAL_VALUE;
                return new LiveTvDetailRequester();
            case 27:
                // DownloadRepository is produced only here, by index 27.
                int i36 = LocalPlayViewModel.NONE;
                return new DownloadRepository();
            case 28:
                int i37 = LocalPlayViewModel.NONE;
                return new AdUserGroupRepository();
            // Reached by 29 and above and by any negative index, so an out-of-range index yields a
            // LoginRepository rather than an exception.
            default:
                int i38 = LoginViewModel.initialState;
                return new LoginRepository();
        }
    }
}
