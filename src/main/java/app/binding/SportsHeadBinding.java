/*
 * Binds the sports header layout: a LinearLayout holding a banner pager, a history list, a type
 * list and a type label. bind resolves banner, rlv_history, rlv_type and tv_type in that order and
 * passes all four, plus the root, to the constructor. If one is absent, it throws with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.zhpan.bannerview.BannerViewPager;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class SportsHeadBinding implements RootBinding {
    /**
     * BannerViewPager comes from an external banner library, and the cast needs the layout to
     * declare that class for the id banner.
     */
    public final BannerViewPager banner;
    public final RecyclerView rlvHistory;
    public final RecyclerView rlvType;
    public final LinearLayout root;
    public final TextView tvType;

    public SportsHeadBinding(LinearLayout rootView, BannerViewPager banner, RecyclerView rlvHistory, RecyclerView rlvType, TextView tvType) {
        this.root = rootView;
        this.banner = banner;
        this.rlvHistory = rlvHistory;
        this.rlvType = rlvType;
        this.tvType = tvType;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static SportsHeadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static SportsHeadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_sports_head, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * rlv_history and rlv_type are both cast to RecyclerView, so the casts cannot tell them apart;
     * only their ids decide which field each one fills.
     */
    public static SportsHeadBinding bind(View rootView) {
        int id = R.id.banner;
        BannerViewPager banner = (BannerViewPager) ViewLookup.findChildView(id, rootView);
        if (banner != null) {
            int id2 = R.id.rlv_history;
            RecyclerView rlvHistory = (RecyclerView) ViewLookup.findChildView(id2, rootView);
            if (rlvHistory != null) {
                int id3 = R.id.rlv_type;
                RecyclerView rlvType = (RecyclerView) ViewLookup.findChildView(id3, rootView);
                if (rlvType != null) {
                    int id4 = R.id.tv_type;
                    TextView tvType = (TextView) ViewLookup.findChildView(id4, rootView);
                    if (tvType != null) {
                        return new SportsHeadBinding((LinearLayout) rootView, banner, rlvHistory, rlvType, tvType);
                    }
                    id = id4;
                } else {
                    // Example: banner and rlv_history are present and rlv_type is absent, so the
                    // else at this level sets id = id3 and the message names rlv_type.
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
