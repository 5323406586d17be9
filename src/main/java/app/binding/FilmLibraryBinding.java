/*
 * Binds the film library screen: a selection row, a refresh layout wrapping the library list, a
 * delete text and a nested title binding. bind walks eight child ids in order and throws with the
 * resource name of the first one that is absent; textView2 is checked but not kept. The title
 * child is wrapped by DownloadTitleBinding.bind before tv_delete is looked up, so that nested bind
 * runs partway through the chain.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class FilmLibraryBinding implements RootBinding {
    public final ImageView imgSelect;
    public final LinearLayout llSelect;
    public final LinearLayout llSelectClick;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rlvLibs;
    public final FrameLayout root;
    /**
     * A nested binding over the view with id title, not a View; that view's children are reached
     * through this object.
     */
    public final DownloadTitleBinding title;
    public final TextView tvDelete;

    public FilmLibraryBinding(FrameLayout rootView, ImageView imgSelect, LinearLayout llSelect, LinearLayout llSelectClick, SmartRefreshLayout refreshLayout, RecyclerView rlvLibs, DownloadTitleBinding title, TextView tvDelete) {
        this.root = rootView;
        this.imgSelect = imgSelect;
        this.llSelect = llSelect;
        this.llSelectClick = llSelectClick;
        this.refreshLayout = refreshLayout;
        this.rlvLibs = rlvLibs;
        this.title = title;
        this.tvDelete = tvDelete;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FilmLibraryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FilmLibraryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_film_library, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FilmLibraryBinding bind(View rootView) {
        // Lookups run in the fixed order img_select, ll_select, ll_select_click, refreshLayout,
        // rlv_libs, textView2, title, tv_delete, and the first null stops the chain.
        int id = R.id.img_select;
        ImageView imgSelect = (ImageView) ViewLookup.findChildView(id, rootView);
        if (imgSelect != null) {
            int id2 = R.id.ll_select;
            LinearLayout llSelect = (LinearLayout) ViewLookup.findChildView(id2, rootView);
            if (llSelect != null) {
                int id3 = R.id.ll_select_click;
                LinearLayout llSelectClick = (LinearLayout) ViewLookup.findChildView(id3, rootView);
                if (llSelectClick != null) {
                    int id4 = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildView(id4, rootView);
                    if (refreshLayout != null) {
                        int id5 = R.id.rlv_libs;
                        RecyclerView rlvLibs = (RecyclerView) ViewLookup.findChildView(id5, rootView);
                        if (rlvLibs != null) {
                            int id6 = R.id.textView2;
                            if (((TextView) ViewLookup.findChildView(id6, rootView)) != null) {
                                int id7 = R.id.title;
                                View title = ViewLookup.findChildView(id7, rootView);
                                if (title != null) {
                                    // Any exception thrown by DownloadTitleBinding.bind propagates
                                    // from here, so a failure inside the title layout surfaces
                                    // before a missing tv_delete could be reported.
                                    DownloadTitleBinding titleBinding = DownloadTitleBinding.bind(title);
                                    int id8 = R.id.tv_delete;
                                    TextView tvDelete = (TextView) ViewLookup.findChildView(id8, rootView);
                                    if (tvDelete != null) {
                                        return new FilmLibraryBinding((FrameLayout) rootView, imgSelect, llSelect, llSelectClick, refreshLayout, rlvLibs, titleBinding, tvDelete);
                                    }
                                    // Each else assigns the id of the level that failed as the
                                    // nesting unwinds. For instance, a missing rlv_libs leaves id
                                    // = id5, and the message names rlv_libs.
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Runs only on the failure path. getResourceName turns the numeric id back into its
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
