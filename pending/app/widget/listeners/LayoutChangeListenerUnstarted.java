package app.widget.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.media3.exoplayer.f_2;

import androidx.lifecycle.LifecycleOwnerKt;
import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentDelayedAction;
import kotlinx.coroutines.CoroutineCalls;

/**
 * The type 1 branch of {@link LayoutChangeListener#onLayoutChange} (the film page's first layout
 * starting the delayed member check), which no app code constructs (the app builds type 0) and
 * which reads members that stand nowhere in the tree (VideoContentViewModel.getMovieBean and
 * VideoContentDelayedAction in its compiled two-argument form). It stays out of the build,
 * unchanged, until a screen hands the listener type 1.
 */
final class LayoutChangeListenerUnstarted {
    final int type;
    final KeyEvent.Callback target;

    LayoutChangeListenerUnstarted(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    public final void onLayoutChange(View v) {
        int i = this.type;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 1:
                // Removed first so the check runs only on the first layout pass.
                v.removeOnLayoutChangeListener(this);
                VideoContentActivity videoContentActivity = (VideoContentActivity) callback;
                boolean booleanExtra = videoContentActivity.getIntent().getBooleanExtra("is_full", false);
                boolean booleanExtra2 = videoContentActivity.getIntent().getBooleanExtra("need_buy", false);
                f_2.v("needBuy====2222===", booleanExtra2);
                // need_buy overrides is_full, so a purchase flow always counts as not full.
                if (booleanExtra2) {
                    booleanExtra = false;
                }
                MovieResult.MovieBean movieBean = videoContentActivity.getViewModel().getMovieBean();
                if (movieBean != null) {
                    Integer movieType = movieBean.getMovieType();
                    // Only movie type 2 continues, and only with member level 1 or 2. A null bean
                    // or a null field returns without action.
                    if (movieType != null && movieType.intValue() == 2) {
                        MovieResult.MovieBean movieBean2 = videoContentActivity.getViewModel().getMovieBean();
                        if ((movieBean2 == null || (movieType = movieBean2.getMemberLevel()) == null || movieType.intValue() != 1) && ((movieBean2 = videoContentActivity.getViewModel().getMovieBean()) == null || (movieType = movieBean2.getMemberLevel()) == null || movieType.intValue() != 2)) {
                            return;
                        }
                        // The delayed action starts in the lifecycle scope, so it is cancelled
                        // with the activity. It runs only when not full.
                        if (!booleanExtra) {
                            CoroutineCalls.launch(LifecycleOwnerKt.getLifecycleScope(videoContentActivity), null, new VideoContentDelayedAction(videoContentActivity, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
