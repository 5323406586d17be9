/*
 * Right-side popup listing quality choices. It sizes itself against the screen, fills its
 * RecyclerView with the caller's adapter and hands touches on the background view to
 * MultiModeTouchListener in mode 9.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util3.AppHelper;
import app.util3.RecyclerUtils;

import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration;
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener;
import com.hugewaves.vidiwave.R;

/**
 * 清晰度选择框弹窗
 */
public final class QualityPopup extends BasePopup {

    public QualityPopup(Context ctx, BaseQuickAdapter ra) {
        super(ctx, R.layout.pop_window_player_right_select);
        // The screen width is multiplied by 648 before dividing by 812, so integer division does
        // not truncate the ratio to zero. For example, 1080 px gives 699840 / 812 = 861 px.
        setWidth(ctx.getResources().getDisplayMetrics().widthPixels * 648 / 812);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popWinFromRight);
        RecyclerView hrv = getContentView().findViewById(R.id.rvSelectView);
        hrv.setLayoutManager(new LinearLayoutManager(context));
        // The 8 dp spacing is converted to pixels, then truncated by the int cast.
        RecyclerUtils.addDecoration(hrv, new GridSpacingItemDecoration(0, (int) AppHelper.dpToPx(8.0F), 2));
        hrv.setAdapter(ra);
        View root = getContentView().findViewById(R.id.clPopWindowBg);
        root.setOnTouchListener(new MultiModeTouchListener(this, 9));
        TextView tvNoQuality = getContentView().findViewById(R.id.tvNoQuality);
    }
}
