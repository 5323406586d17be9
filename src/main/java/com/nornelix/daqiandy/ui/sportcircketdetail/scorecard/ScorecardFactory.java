/*
 * Supplies fresh objects by index for Kotlin lazy delegates: each invoke call constructs a new
 * instance of the type mapped to the index fixed at construction. View models wrap it in
 * LazyKt.lazy, so the object is built on first access to the delegate and reused after that.
 * Several indices map to the same type (for example 0, 3 and 5 all give a SportCircleRepository),
 * yet each delegate still gets its own instance. Any index outside 0 to 28 builds a
 * VideoFeatureRepository with its api field set.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard;

import app.adapter.NameRecommendAdapter;
import config.AppConfig;
import kotlin.jvm.functions.Function0;
import app.network.FilmApi;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.SquadsViewModel;
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVViewModel;
import com.nornelix.daqiandy.ui.sportlive.SportLiveViewModel;
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentViewModel;
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveFragmentViewModel;
import com.nornelix.daqiandy.ui.sporttype.SportTypeViewModel;
import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel;
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentViewModel;
import com.nornelix.daqiandy.ui.subscribe.SubscribeViewModel;
import com.nornelix.daqiandy.ui.update.UpdateViewModel;
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity;
import com.nornelix.daqiandy.ui.usermessage.UserMessageViewModel;
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity;
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteViewModel;
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureRepository;
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureViewModel;

public final class ScorecardFactory implements Function0 {
    /**
     * Chosen once at construction and never changed by invoke, so a given factory always returns
     * the same type.
     */
    public final int index;

    public ScorecardFactory(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 each return a new object with no further setup; only the default case
        // configures what it returns.
        switch (this.index) {
            case 0:
                {
                    // Index 0 backs sportsRepository in ScorecardViewModel and index 3 backs
                    // teamRepository in SquadsViewModel, so the two receive separate
                    // SportCircleRepository instances.
                    return new com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository();
                }
            case 1:
                {
                    // Index 1 backs matchRepository in ScorecardViewModel; index 4 gives the same
                    // type to squadsRepository in SquadsViewModel.
                    return new com.nornelix.daqiandy.ui.homepage.HomeRepository();
                }
            case 2:
                {
                    return new AdUserGroupRepository();
                }
            case 3:
                {
                    return new com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository();
                }
            case 4:
                {
                    return new com.nornelix.daqiandy.ui.homepage.HomeRepository();
                }
            case 5:
                {
                    return new com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository();
                }
            case 6:
                {
                    return new com.nornelix.daqiandy.ui.sportlive.SportLiveRepository();
                }
            case 7:
                {
                    return new com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester();
                }
            case 8:
                {
                    return new com.nornelix.daqiandy.ui.sportlive.SportLiveRepository();
                }
            case 9:
                {
                    return new com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester();
                }
            case 10:
                {
                    return new com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository();
                }
            case 11:
                {
                    return new com.nornelix.daqiandy.ui.setting.SettingRequests();
                }
            case 12:
                {
                    return new com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository();
                }
            case 13:
                {
                    return new com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository();
                }
            case 14:
                {
                    return new com.nornelix.daqiandy.ui.setting.SettingRequests();
                }
            case 15:
                {
                    return new com.nornelix.daqiandy.ui.sportlive.SportLiveRepository();
                }
            case 16:
                {
                    return new com.nornelix.daqiandy.ui.subscribe.SubscribeRepository();
                }
            case 17:
                {
                    return new com.nornelix.daqiandy.ui.sports.SportsRemoteSource();
                }
            case 18:
                {
                    return new com.nornelix.daqiandy.ui.sportvideo.SportVideoRepository();
                }
            case 19:
                {
                    return new com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository();
                }
            case 20:
                {
                    return new com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentRepository();
                }
            case 21:
                {
                    return new com.nornelix.daqiandy.ui.setting.SettingRequests();
                }
            case 22:
                {
                    return new com.nornelix.daqiandy.ui.sportvideo.SportVideoRepository();
                }
            case 23:
                {
                    return new com.nornelix.daqiandy.ui.subscribe.SubscribeRepository();
                }
            case 24:
                {
                    return new com.nornelix.daqiandy.ui.setting.SettingRequests();
                }
            case 25:
                {
                    // Indices 25 and 27 are the two that give a NameRecommendAdapter.
                    return new NameRecommendAdapter();
                }
            case 26:
                {
                    return new com.nornelix.daqiandy.ui.usermessage.UserMessageRepository();
                }
            case 27:
                {
                    return new NameRecommendAdapter();
                }
            case 28:
                {
                    return new com.nornelix.daqiandy.ui.usermessage.UserMessageRepository();
                }
            // Catches every index not listed, including negatives and anything above 28, so an
            // unexpected index yields a VideoFeatureRepository rather than an exception.
            default:
                {
                    VideoFeatureRepository repository = new VideoFeatureRepository();
                    String baseUrl = AppConfig.getBASE_URL();
                    // The api field is assigned from AppHelper.getInstance().create(FilmApi.class)
                    // before the repository is returned; none of the cases above do any such
                    // setup.
                    repository.api = app.logging2.AppHelper.getInstance().create(FilmApi.class);
                    return repository;
                }
        }
    }
}
