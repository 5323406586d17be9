package app.widget.listeners;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.f_2;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentDelayedAction;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.hugewaves.vidiwave.R;
import com.lihang.ShadowLayout;

import kotlinx.coroutines.i0_2;


/**
 * Type 0 expects an AliyunListPlayerShortView, 1 a VideoContentActivity, 2 a ShadowLayout, and any
 * other value a SearchView. A mismatched target throws at the cast.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which view this listener reacts for.
    public final int type;

    public final KeyEvent.Callback target;

    public LayoutChangeListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Resources resources;
        int paddingLeft;
        int i = this.type;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                AliyunListPlayerShortView.handleLayoutChange((AliyunListPlayerShortView) callback);
                return;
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
                            i0_2.u(LifecycleOwnerKt.getLifecycleScope(videoContentActivity), null, new VideoContentDelayedAction(videoContentActivity, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ShadowLayout shadowLayout = (ShadowLayout) callback;
                // One-shot: after the first layout, the current selected state is passed back in
                // once.
                shadowLayout.removeOnLayoutChangeListener(this);
                shadowLayout.setSelected(shadowLayout.isSelected());
                return;
        }
    }
}
