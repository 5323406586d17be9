package com.nornelix.daqiandy.ui.shortplay;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel;
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository;
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository;
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository;
import com.nornelix.daqiandy.ui.report.ReportRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.shortplaymore.ShortPlayMoreRequest;
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoRepository;
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository;
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository;
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource;
import com.nornelix.daqiandy.ui.sportvideo.SportVideoRepository;
import com.nornelix.daqiandy.ui.vip.VipRepository;
import app.logging2.AppHelper;
import app.network.ShortShowApi;

/* Creates the repository selected by type. */
public final class ClassProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ClassProviderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Every call builds a fresh instance and nothing is cached, so two calls with the same
        // type give two distinct objects.
        switch (this.type) {
            // Several type codes map to the same class. For example, 4, 14, 18, 20 and 27 all give
            // AdUserGroupRepository, so editing one case leaves the others unchanged.
            case 0:
                return new LibraryRepository();
            case 1:
                return new PersonalLikeRepository();
            case 2:
                return new ReportRepository();
            case 3:
                return new FilmDetailViewModel();
            case 4:
                return new AdUserGroupRepository();
            case 5:
                return new HomeRepository();
            case 6:
                return new VipRepository();
            case 7:
                return new SettingRequests();
            case 8:
                return new FilmDetailViewModel();
            case 9:
                ShortPlayMoreRequest request = new ShortPlayMoreRequest();
                // The api field is set after construction, so the returned request already holds
                // its ShortShowApi when the caller receives it.
                request.dataSource = AppHelper.getInstance().create(ShortShowApi.class);
                return request;
            case 10:
                return new ShortVideoRepository();
            case 11:
                return new PersonalAttentionRepository();
            case 12:
                return new SportCircleRepository();
            case 13:
                return new SportsRemoteSource();
            case 14:
                return new AdUserGroupRepository();
            case 15:
                return new HomeRepository();
            case 16:
                return new SportCircleRepository();
            case 17:
                return new SettingRequests();
            case 18:
                return new AdUserGroupRepository();
            case 19:
                return new SportLiveRepository();
            case 20:
                return new AdUserGroupRepository();
            case 21:
                return new SportCircleRepository();
            case 22:
                return new SportCircleRepository();
            case 23:
                return new SportVideoRepository();
            case 24:
                return new FilmCommentRepository();
            case 25:
                return new SettingRequests();
            case 26:
                return new SportLiveRepository();
            case 27:
                return new AdUserGroupRepository();
            case 28:
                return new HomeRepository();
            // Any type outside 0 to 28, negatives included, falls back to AdUserGroupRepository
            // instead of failing.
            default:
                return new AdUserGroupRepository();
        }
    }
}
