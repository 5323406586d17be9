/*
 * Bottom popup showing related videos as a horizontal strip. The constructor keeps the list and
 * the selection listener and builds a SportVideoAdapter over that list. Item clicks go to a
 * DispatchAdapter in mode 6, and background touches go to MultiModeTouchListener in mode 7.
 */
package app.listener;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SportVideoAdapter;
import app.common.CoreUtils;
import app.util3.RecyclerUtils;

import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener;
import com.nornelix.daqiandy.utils.SpacingItemDecoration;
import com.hugewaves.vidiwave.R;

import data.dispatch.DispatchAdapter;

import java.util.ArrayList;

/**
 * 相关推荐PopupWindow
 */
public final class RelationPopup extends BasePopup {

    public final ArrayList items;
    public final VideoSelectListener listener;

    public RelationPopup(FragmentActivity act, ArrayList ls, VideoSelectListener vsl) {
        super(act, R.layout.pop_window_player_relation);
        // The caller's list object itself is kept and handed to the adapter below.
        items = ls;
        listener = vsl;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popWinFromBottom);
        getContentView().findViewById(R.id.clPopWindowBg).setOnTouchListener(new MultiModeTouchListener(this, 7));
        RecyclerView rv = (RecyclerView) getContentView().findViewById(R.id.rvPlayerRecommend);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        rv.setLayoutManager(lm);
        // 15 dp is converted by hand from display density and truncated. For example, density
        // 2.625 gives 39.375, stored as 39 px and used for both spacing arguments.
        int margin = (int) (15 * context.getResources().getDisplayMetrics().density);
        RecyclerUtils.addDecoration(rv, new SpacingItemDecoration(margin, margin));
        SportVideoAdapter adp = new SportVideoAdapter(R.layout.rlv_sports_common_item, items);
        rv.setAdapter(adp);
        CoreUtils.bindItemClick(adp, new DispatchAdapter(this, 6));
    }
}
