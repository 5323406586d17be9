/*
 * Returns a newly built object on each invoke call, chosen by the type fixed at construction:
 * repositories for most types, an adapter for type 7, and for type 27 a repository whose
 * filmService is filled in before it is returned. The same class appears under several types for
 * different owners, so for example types 0, 11 and 16 each produce their own separate
 * LibraryRepository.
 */
package com.nornelix.daqiandy.ui.mine;

import com.nornelix.daqiandy.ui.collection.CollectionRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository;
import com.nornelix.daqiandy.ui.filter.FilterRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.mine.account.AccountViewModel;
import com.nornelix.daqiandy.ui.parental.ParentalControlActivity;
import com.nornelix.daqiandy.ui.qrcodelogin.QRCodeLoginViewModel;
import com.nornelix.daqiandy.ui.qrcodelogin.QRCodeRepository;
import com.nornelix.daqiandy.ui.question.QuestionRepository;
import com.nornelix.daqiandy.ui.recommend.RecommendViewModel;
import com.nornelix.daqiandy.ui.report.ReportRepository;
import com.nornelix.daqiandy.ui.report.ReportViewModel;
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository;
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterViewModel;
import com.nornelix.daqiandy.ui.search.SearchRepository;
import com.nornelix.daqiandy.ui.search.fragment.KeywordSearchViewModel;
import com.nornelix.daqiandy.ui.search.fragment.SearchResultViewModel;
import com.nornelix.daqiandy.ui.search.fragment.SearchViewModel;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.setting.SettingViewModel;
import com.nornelix.daqiandy.ui.share.ShareViewModel;
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoRepository;
import com.nornelix.daqiandy.ui.watchlist.WatchlistRepository;
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import app.adapter.ParentalControlAdapter;
import app.logging2.AppHelper;
import app.network.FilmService;
import config.AppConfig;
import com.hugewaves.vidiwave.R;
import kotlin.jvm.functions.Function0;

// Lazy initializers for repositories and adapters, selected by type.
// Each case first reads a static field of the class that owns the lazy value.
public final class ProviderFactory implements Function0 {
    /**
     * Selects the case in invoke; types 0 to 28 have their own case, and any other value,
     * negatives included, reaches default.
     */
    public final int type;
    public ProviderFactory(int type) { this.type = type; }

    @Override
    public Object invoke() {
        // Cases are grouped by the class whose field they read: 0 to 3 MineViewModel, 4 to 6
        // AccountViewModel, 10 to 13 RecommendViewModel, 15 to 17 RewardCenterViewModel, 18 to 20
        // and 23 SearchViewModel, 24 to 27 SettingViewModel.
        switch(type) {
            case 0: {
                int marker = MineViewModel.clinitMarker;
                return new LibraryRepository();
            }
            case 1: {
                int marker = MineViewModel.clinitMarker;
                return new CollectionRepository();
            }
            case 2: {
                int marker = MineViewModel.clinitMarker;
                return new WatchlistRepository();
            }
            case 3: {
                int marker = MineViewModel.clinitMarker;
                return new RewardCenterRepository();
            }
            case 4: {
                int marker = AccountViewModel.clinitMarker;
                return new SettingRequests();
            }
            case 5: {
                int marker = AccountViewModel.clinitMarker;
                return new DownloadRepository();
            }
            case 6: {
                int marker = AccountViewModel.clinitMarker;
                // MineSettingsRepository is built for types 6, 8 and 26, each under a different
                // owner class.
                return new MineSettingsRepository();
            }
            case 7: {
                int marker = ParentalControlActivity.clinitMarker;
                // The only case that returns an adapter rather than a repository; it receives the
                // parental control item layout and null as its second argument.
                return new ParentalControlAdapter(R.layout.adapter_parental_control_setting_new_item, null);
            }
            case 8: {
                // This SettingViewModel is the one in the personal.setting package, not the
                // imported setting.SettingViewModel read by cases 24 to 27.
                int marker = com.nornelix.daqiandy.ui.personal.setting.SettingViewModel.clinitMarker;
                return new MineSettingsRepository();
            }
            case 9: {
                int marker = QRCodeLoginViewModel.clinitMarker;
                return new QRCodeRepository();
            }
            case 10: {
                int marker = RecommendViewModel.clinitMarker;
                return new ShortVideoRepository();
            }
            case 11: {
                int marker = RecommendViewModel.clinitMarker;
                return new LibraryRepository();
            }
            case 12: {
                int marker = RecommendViewModel.clinitMarker;
                // AdUserGroupRepository is built for type 12 under RecommendViewModel and for type
                // 20 under SearchViewModel.
                return new AdUserGroupRepository();
            }
            case 13: {
                int marker = RecommendViewModel.clinitMarker;
                return new HomeRepository();
            }
            case 14: {
                int marker = ReportViewModel.clinitMarker;
                return new ReportRepository();
            }
            case 15: {
                int marker = RewardCenterViewModel.clinitMarker;
                return new RewardCenterRepository();
            }
            case 16: {
                int marker = RewardCenterViewModel.clinitMarker;
                return new LibraryRepository();
            }
            case 17: {
                int marker = RewardCenterViewModel.clinitMarker;
                return new SettingRequests();
            }
            case 18: {
                int marker = SearchViewModel.clinitMarker;
                // SearchRepository comes from types 18, 21, 22 and 23; types 18 and 23 read the
                // same SearchViewModel field.
                return new SearchRepository();
            }
            case 19: {
                int marker = SearchViewModel.clinitMarker;
                return new FilterRepository();
            }
            case 20: {
                int marker = SearchViewModel.clinitMarker;
                return new AdUserGroupRepository();
            }
            case 21: {
                int marker = SearchResultViewModel.clinitMarker;
                return new SearchRepository();
            }
            case 22: {
                int marker = KeywordSearchViewModel.clinitMarker;
                return new SearchRepository();
            }
            case 23: {
                int marker = SearchViewModel.clinitMarker;
                return new SearchRepository();
            }
            case 24: {
                int marker = SettingViewModel.clinitMarker;
                return new SettingRequests();
            }
            case 25: {
                int marker = SettingViewModel.clinitMarker;
                // DownloadRepository is returned for types 5 and 25.
                return new DownloadRepository();
            }
            case 26: {
                int marker = SettingViewModel.clinitMarker;
                return new MineSettingsRepository();
            }
            case 27: {
                int marker = SettingViewModel.clinitMarker;
                // The repository is created with its plain constructor and then its filmService
                // field is assigned from the API client, so the caller receives it with the
                // service already set.
                QuestionRepository repository = new QuestionRepository();
                String baseUrl = AppConfig.INSTANCE.getBaseUrl();
                // The object from create is cast to FilmService, so anything of another type would
                // throw ClassCastException here.
                repository.filmService = (FilmService) AppHelper.apiClient().create(FilmService.class);
                return repository;
            }
            case 28: {
                int marker = ShareViewModel.clinitMarker;
                return new SettingRequests();
            }
            // Types outside 0 to 28 fall back to SettingRequests, the same class cases 4, 17, 24
            // and 28 build, so no type value makes invoke throw for lack of a case.
            default: return new SettingRequests();
        }
    }
}
