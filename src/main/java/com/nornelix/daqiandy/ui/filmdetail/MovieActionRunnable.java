/*
 * When run, opens the premium purchase screen from the video page. The type set at construction
 * decides the source code passed to ActivityLauncher.startPremiumPurchase and whether the stored
 * code goes along as an extra argument. Type 0, and any type outside 0 to 4, passes the stored
 * code itself as the source code. Types 1 and 2 pass source 62, and types 3 and 4 pass source 25,
 * each with the stored code boxed as the sixth argument. Every branch reads the title and id from
 * the view model's current movie, using null when none is loaded.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import com.nornelix.daqiandy.bean.MovieResult;

import launcher.ActivityLauncher;

public final class MovieActionRunnable implements Runnable {

    public final int type;

    public final VideoContentActivity activity;

    public final int code;

    /**
     * Arguments come in the order activity, code, type, so callers pass the code before the type.
     * ScreenChangeListener, for example, passes its code with type 2, which sends source 62 with
     * that code as the extra argument.
     */
    public MovieActionRunnable(VideoContentActivity videoContentActivity, int code, int type) {
        this.type = type;
        this.activity = videoContentActivity;
        this.code = code;
    }

    @Override
    public final void run() {
        String title;
        Long id;
        int type = this.type;
        int code = this.code;
        // movieId is set only by the default branch; the other branches use their own locals.
        Long movieId = null;
        switch (type) {
            case 0:
                int noRequestCode = VideoContentActivity.REQUEST_CODE_NONE;
                VideoContentActivity videoContentActivity = this.activity;
                ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
                // getMovie is read twice in each branch, once for the title and once for the id,
                // so each of them is null when no movie is loaded.
                MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
                if (movie != null) {
                    title = movie.getTitle();
                } else {
                    title = null;
                }
                MovieResult.MovieBean movie2 = videoContentActivity.getViewModel().getMovie();
                if (movie2 != null) {
                    id = movie2.getId();
                } else {
                    id = null;
                }
                // Type 0 and the default branch make the same call: the source code is this.code
                // and the sixth argument is null. For example, code 60 with type 0 launches with
                // source 60 and no extra argument.
                ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, this.code, title, null, null, id, null, null, null);
                return;
            case 1:
                VideoContentActivity videoContentActivity2 = this.activity;
                ActivityResultLauncher<Intent> launcher2 = videoContentActivity2.getPageSource();
                MovieResult.MovieBean movie3 = videoContentActivity2.getViewModel().getMovie();
                String title2 = movie3 != null ? movie3.getTitle() : null;
                // Types 1 and 2 make identical calls: source 62 with the code boxed as the extra
                // argument. So code 5 with type 1 passes 62 and Integer 5.
                Integer valueOf = Integer.valueOf(code);
                MovieResult.MovieBean movie4 = videoContentActivity2.getViewModel().getMovie();
                ActivityLauncher.startPremiumPurchase(videoContentActivity2, 0, launcher2, 62, title2, valueOf, null, movie4 != null ? movie4.getId() : null, null, null, null);
                return;
            case 2:
                VideoContentActivity videoContentActivity3 = this.activity;
                ActivityResultLauncher<Intent> launcher3 = videoContentActivity3.getPageSource();
                MovieResult.MovieBean movie5 = videoContentActivity3.getViewModel().getMovie();
                String title3 = movie5 != null ? movie5.getTitle() : null;
                Integer valueOf2 = Integer.valueOf(code);
                MovieResult.MovieBean movie6 = videoContentActivity3.getViewModel().getMovie();
                ActivityLauncher.startPremiumPurchase(videoContentActivity3, 0, launcher3, 62, title3, valueOf2, null, movie6 != null ? movie6.getId() : null, null, null, null);
                return;
            case 3:
                VideoContentActivity videoContentActivity4 = this.activity;
                ActivityResultLauncher<Intent> launcher4 = videoContentActivity4.getPageSource();
                MovieResult.MovieBean movie7 = videoContentActivity4.getViewModel().getMovie();
                String title4 = movie7 != null ? movie7.getTitle() : null;
                // Types 3 and 4 are likewise identical to each other, with source 25 in place of
                // 62.
                Integer valueOf3 = Integer.valueOf(code);
                MovieResult.MovieBean movie8 = videoContentActivity4.getViewModel().getMovie();
                ActivityLauncher.startPremiumPurchase(videoContentActivity4, 0, launcher4, 25, title4, valueOf3, null, movie8 != null ? movie8.getId() : null, null, null, null);
                return;
            case 4:
                VideoContentActivity videoContentActivity5 = this.activity;
                ActivityResultLauncher<Intent> launcher5 = videoContentActivity5.getPageSource();
                MovieResult.MovieBean movie9 = videoContentActivity5.getViewModel().getMovie();
                String title5 = movie9 != null ? movie9.getTitle() : null;
                Integer valueOf4 = Integer.valueOf(code);
                MovieResult.MovieBean movie10 = videoContentActivity5.getViewModel().getMovie();
                ActivityLauncher.startPremiumPurchase(videoContentActivity5, 0, launcher5, 25, title5, valueOf4, null, movie10 != null ? movie10.getId() : null, null, null, null);
                return;
            default:
                VideoContentActivity videoContentActivity6 = this.activity;
                ActivityResultLauncher<Intent> launcher6 = videoContentActivity6.getPageSource();
                MovieResult.MovieBean movie11 = videoContentActivity6.getViewModel().getMovie();
                if (movie11 != null) {
                    title = movie11.getTitle();
                } else {
                    title = null;
                }
                MovieResult.MovieBean movie12 = videoContentActivity6.getViewModel().getMovie();
                if (movie12 != null) {
                    movieId = movie12.getId();
                }
                ActivityLauncher.startPremiumPurchase(videoContentActivity6, 0, launcher6, this.code, title, null, null, movieId, null, null, null);
                return;
        }
    }
}
