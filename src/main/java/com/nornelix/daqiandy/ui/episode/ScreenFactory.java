/*
 * Builds one new object on each call to invoke, choosing it by the kind fixed at construction: a
 * repository, the film detail view model, or one of three quality adapters. Nothing is cached, so
 * every call yields a fresh instance. Two kinds also wire API services from AppHelper into the new
 * repository before returning it. Several kinds share a result type, so the kind number, not the
 * returned type, is what tells two factories apart.
 */
package com.nornelix.daqiandy.ui.episode;

import app.adapter.DownloadQualityAdapter;
import app.adapter.DownloadQualityAdapter2;
import app.adapter.VideoQualityAdapter;

import app.network.FilmApi;
import app.network.PersonalApi;
import app.network.FilmService;

import com.nornelix.daqiandy.activities.ActivitiesRepository;
import com.nornelix.daqiandy.dataplatform.DomainRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.fans.FansRepository;
import com.nornelix.daqiandy.ui.fans.FansViewModel;
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentUploadRepository;
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentUploadViewModel;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.vip.VipRepository;

import config.AppConfig;

import java.util.ArrayList;

import app.logging2.AppHelper;

/**
 * Supplies repository and adapter instances for lazily initialised properties, chosen by kind.
 */
public final class ScreenFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke. It is set once and is final, so a given factory always builds
     * the same type. Values 0 to 28 have their own case, and any other value, negative ones
     * included, falls to the default.
     */
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each case constructs with new and returns at once, so two calls on the same factory give two
     * distinct objects. No branch returns null.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    int code = EpisodeDownloadViewModel.DEFAULT_CODE;
                    // Kinds 0, 14 and the default all give a DownloadRepository. Kinds 1, 9 and 23
                    // all give a new FilmDetailViewModel from the filmdetail package.
                    return new DownloadRepository();
                }
            case 1:
                {
                    int code = EpisodeDownloadViewModel.DEFAULT_CODE;
                    return new com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel();
                }
            case 2:
                {
                    int code = FansViewModel.DEFAULT_CODE;
                    // Kind 2 is one of two cases that set up what they build. The fans repository
                    // gets a PersonalApi proxy and a FilmService proxy, both created through
                    // AppHelper.getInstance(), before it is handed out.
                    FansRepository repository = new FansRepository();
                    String baseUrl = AppConfig.getBASE_URL();
                    repository.setFansApi(AppHelper.getInstance().create(PersonalApi.class));
                    repository.setApiService(AppHelper.getInstance().create(FilmService.class));
                    return repository;
                }
            case 3:
                {
                    int code = FansViewModel.DEFAULT_CODE;
                    return new com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository();
                }
            case 4:
                {
                    // Kinds 4 to 17 each return a plain new instance with no setup. Kinds 6 and 24
                    // both give an AdUserGroupRepository, and kinds 5 and 25 both give a
                    // VipRepository.
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.report.ReportRepository();
                }
            case 5:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new VipRepository();
                }
            case 6:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
                }
            case 7:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new HomeRepository();
                }
            case 8:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new DomainRepository();
                }
            case 9:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel();
                }
            case 10:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new ActivitiesRepository();
                }
            case 11:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.personal.PersonalLikeRepository();
                }
            case 12:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.homepage.ConfigRepository();
                }
            case 13:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.login.frg.LoginRepository();
                }
            case 14:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new DownloadRepository();
                }
            case 15:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository();
                }
            case 16:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new SettingRequests();
                }
            case 17:
                {
                    VideoContentViewModel.Companion companion = VideoContentViewModel.Companion;
                    return new com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository();
                }
            case 18:
                {
                    int code = com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailViewModel.DEFAULT_CODE;
                    return new com.nornelix.daqiandy.ui.filmdetail.comment.CommentRepository();
                }
            case 19:
                {
                    int code = com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailViewModel.DEFAULT_CODE;
                    // Kinds 16, 19 and 22 all return SettingRequests, and kinds 17 and 21 both
                    // return a RewardCenterRepository.
                    return new SettingRequests();
                }
            case 20:
                {
                    int code = CommentUploadViewModel.DEFAULT_CODE;
                    CommentUploadRepository repository = new CommentUploadRepository();
                    String baseUrl = AppConfig.getBASE_URL();
                    // Only the api field is filled, with a FilmApi proxy from AppHelper. The
                    // repository leaves here already wired, so the caller needs no separate setup
                    // step.
                    repository.api = AppHelper.getInstance().create(FilmApi.class);
                    return repository;
                }
            case 21:
                {
                    int code = CommentUploadViewModel.DEFAULT_CODE;
                    return new com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository();
                }
            case 22:
                {
                    int code = CommentUploadViewModel.DEFAULT_CODE;
                    return new SettingRequests();
                }
            case 23:
                {
                    int code = com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel.DEFAULT_CODE;
                    return new com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel();
                }
            case 24:
                return new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
            case 25:
                return new VipRepository();
            case 26:
                // Kinds 26 to 28 return list adapters instead of repositories. Kinds 26 and 27 use
                // no-argument constructors.
                return new DownloadQualityAdapter();
            case 27:
                return new DownloadQualityAdapter2();
            case 28:
                // The video quality adapter is built over a new empty ArrayList rather than over
                // any shared list.
                return new VideoQualityAdapter(new ArrayList());
            // Any kind outside 0 to 28 lands here. For example, new ScreenFactory(99).invoke()
            // yields a DownloadRepository instead of failing.
            default:
                return new DownloadRepository();
        }
    }
}
