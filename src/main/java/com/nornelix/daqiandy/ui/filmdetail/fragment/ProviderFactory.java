/*
 * Builds one of several repositories or list adapters on demand, with the int fixed at
 * construction choosing which one. Each call to invoke creates a new object and caches nothing, so
 * a caller that wants a single instance must keep the result itself. Several ids build the same
 * type: VipRepository for 0, 5, 8 and 28; AdUserGroupRepository for 1, 9, 18 and 26;
 * FilmDetailRepository for 6, 13, 14, 15 and 20; LibraryRepository for 16 and 22;
 * PersonalLikeRepository for 17 and 23.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import app.adapter.DownloadEpisodeAdapter;
import app.adapter.DownloadQualityAdapter;
import app.adapter.DownloadQualityAdapter2;
import app.network.FilmApi;
import com.nornelix.daqiandy.commonrepository.GameRepository;
import com.nornelix.daqiandy.dataplatform.DomainRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailRepository;
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryViewModel;
import com.nornelix.daqiandy.ui.filmlike.FilmLikeViewModel;
import com.nornelix.daqiandy.ui.filmrank.FilmRankRepository;
import com.nornelix.daqiandy.ui.filmrank.FilmRankViewModel;
import com.nornelix.daqiandy.ui.filter.FilterRepository;
import com.nornelix.daqiandy.ui.filter.FilterViewModel;
import com.nornelix.daqiandy.ui.game.GameViewModel;
import com.nornelix.daqiandy.ui.vip.VipRepository;
import com.hugewaves.vidiwave.R;
import config.AppConfig;
import app.logging2.AppHelper;
import kotlin.jvm.functions.Function0;

// Creates the lazily provided repositories and adapters, selected by id.
public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke. Changing the number given to a caller, or renumbering a case,
     * changes which object that caller receives.
     */
    public final int id;

    public ProviderFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // The result type is Object, so a caller must cast it to the type mapped to its id.
        // Casting id 2's DownloadQualityAdapter2 to a repository type would fail only when the
        // cast runs.
        return switch (i) {
            case 0 -> new VipRepository();
            case 1 -> new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
            case 2 -> new DownloadQualityAdapter2();
            case 3 -> new DownloadQualityAdapter();
            // This adapter is built with a fixed item layout and null as its second argument.
            case 4 -> new DownloadEpisodeAdapter(R.layout.rlv_bottom_flim_download_item, null);
            case 5 -> new VipRepository();
            case 6 -> new FilmDetailRepository();
            case 7 -> new DownloadRepository();
            case 8 -> new VipRepository();
            case 9 -> new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
            case 10 -> {
                yield new FilmCommentRepository();
            }
            case 11 -> {
                yield new com.nornelix.daqiandy.ui.setting.SettingRequests();
            }
            case 12 -> {
                yield new com.nornelix.daqiandy.ui.filmdetail.comment.CommentRepository();
            }
            case 13 -> {
                yield new FilmDetailRepository();
            }
            // Case 14 returns the same type as cases 6, 13, 15 and 20, but each call still returns
            // a separate instance.
            case 14 -> new FilmDetailRepository();
            case 15 -> {
                yield new FilmDetailRepository();
            }
            case 16 -> {
                yield new com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository();
            }
            case 17 -> {
                yield new com.nornelix.daqiandy.ui.personal.PersonalLikeRepository();
            }
            case 18 -> {
                yield new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
            }
            case 19 -> {
                yield new com.nornelix.daqiandy.ui.report.ReportRepository();
            }
            case 20 -> new FilmDetailRepository();
            case 21 -> new DomainRepository();
            case 22 -> {
                yield new com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository();
            }
            case 23 -> {
                yield new com.nornelix.daqiandy.ui.personal.PersonalLikeRepository();
            }
            case 24 -> {
                FilmRankRepository filmRankRepository = new FilmRankRepository();
                String baseUrl = AppConfig.getBASE_URL();
                // FilmApi is created through AppHelper and assigned to the field after
                // construction, so this id returns a repository whose filmApi is already set.
                filmRankRepository.filmApi = AppHelper.getInstance().create(FilmApi.class);
                yield filmRankRepository;
            }
            case 25 -> {
                yield new FilterRepository();
            }
            case 26 -> {
                yield new com.nornelix.daqiandy.commonrepository.AdUserGroupRepository();
            }
            case 27 -> {
                yield new com.nornelix.daqiandy.ui.search.SearchRepository();
            }
            case 28 -> {
                yield new VipRepository();
            }
            // Any id not listed above, whether negative or greater than 28, falls through to a new
            // GameRepository rather than throwing.
            default -> {
                yield new GameRepository();
            }
        };
    }
}
