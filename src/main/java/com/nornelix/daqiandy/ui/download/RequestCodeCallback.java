/*
 * A Function1 that takes an Integer and runs the stored callback only when that value equals the
 * request code fixed at construction. It returns Unit either way. caseIndex picks a branch tied to
 * one view model class. Every branch applies the same equality test, and cases 7 through 10 also
 * log the code and the received value first. A null value never matches, so the callback is
 * skipped.
 */
package com.nornelix.daqiandy.ui.download;

import com.nornelix.daqiandy.ui.filmdetail.CastScreenFilm;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel;
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailViewModel;
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmCommentViewModel;
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel;
import com.nornelix.daqiandy.ui.game.GameViewModel;
import com.nornelix.daqiandy.ui.homepage.HomeViewModel;
import com.nornelix.daqiandy.ui.livetv.LiveTvViewModel;
import com.nornelix.daqiandy.ui.mine.MineViewModel;
import com.nornelix.daqiandy.ui.setting.SettingViewModel;
import com.nornelix.daqiandy.ui.shortplay.ShortPlayViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CommentViewModel;
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentViewModel2;
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentViewModel;
import com.nornelix.daqiandy.ui.vip.VipViewModel3;
import com.nornelix.daqiandy.ui.web.WebViewModel;
import app.logging2.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestCodeCallback implements Function1 {
    /**
     * Called with no arguments, at most once per invoke, and its return value is discarded.
     */
    public final Function0 callback;

    /**
     * Values 0 to 15 select a listed branch. Any other value, negative ones included, falls to the
     * default branch.
     */
    public final int caseIndex;

    /**
     * Compared by value against the unboxed argument.
     */
    public final int requestCode;

    /**
     * Parameters arrive in a different order from the fields: request code, callback, then case
     * index.
     */
    public RequestCodeCallback(int requestCode, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.requestCode = requestCode;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // Every branch returns Unit.INSTANCE, so callers see the same result whether or not the
        // callback ran.
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.callback;
        int i = this.requestCode;
        // The cast needs obj to be an Integer or null. Any other type throws ClassCastException
        // before any branch runs.
        Integer num = (Integer) obj;
        switch (caseIndex) {
            case 0:
                // DownloadViewModel
                int i6 = DownloadViewModel.clinitMarker;
                // For example, request code 3 with num 3 runs the callback, while num 4 or null
                // returns without running it. The null check comes first, so unboxing never meets
                // null.
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 1:
                // VideoContentViewModel
                CastScreenFilm this$0 = VideoContentViewModel.Companion.getCachedHelper();
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            // Cases 1 and 2 run identical steps, so either index gives the same result.
            case 2:
               // VideoContentViewModel
                CastScreenFilm this$02 = VideoContentViewModel.Companion.getCachedHelper();
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 3:
                // CommentDetailViewModel
                int i20 = CommentDetailViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 4:
                // FilmCommentViewModel
                int i22 = FilmCommentViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 5:
                // FilmDetailViewModel
                int i36 = FilmDetailViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 6:
                // GameViewModel
                int i37 = GameViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 7:
                // HomeViewModel
                int i38 = HomeViewModel.clinitMarker;
                // The log is written on every call, matched or not. Code 5 with a null value gives
                // "requestCode===5  it=null".
                AppHelper.log("requestCode===" + i + "  it=" + num);
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 8:
                // LiveTvViewModel
                int i39 = LiveTvViewModel.clinitMarker;
                AppHelper.log("requestCode===" + i + "  it=" + num);
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 9:
                // MineViewModel
                int i40 = MineViewModel.clinitMarker;
                AppHelper.log("requestCode===" + i + "  it=" + num);
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 10:
                // SettingViewModel
                int i41 = SettingViewModel.clinitMarker;
                AppHelper.log("requestCode===" + i + "  it=" + num);
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            // From case 11 on, nothing is logged, and only the equality test and callback remain.
            case 11:
                // ShortPlayViewModel
                int i42 = ShortPlayViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 12:
                // CommentViewModel
                int i44 = CommentViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 13:
                // SportCommentViewModel2
                int i45 = SportCommentViewModel2.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 14:
                // SportVideoCommentViewModel
                int i46 = SportVideoCommentViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            case 15:
                // VipViewModel3
                int i47 = VipViewModel3.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
            // Reached for caseIndex 16 and above or below 0, so 16 and -1 both end here.
            default:
                // WebViewModel
                int i48 = WebViewModel.clinitMarker;
                if (num != null && num.intValue() == i) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
