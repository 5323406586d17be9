/*
 * Wraps the character and topic search fragment layout as a ViewBinding holding the root, a
 * CoordinatorLayout under id nts, a refresh layout, two lists and a search text. inflate builds
 * the tree and passes it to bind, which sends the five ids with the root to m6.s_2.i in order and
 * keeps the results only if every one is non-null. Any null result throws a NullPointerException
 * that names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchCharacterTopicBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout nts;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvSearch;

    @NonNull
    public final RecyclerView rlvSearchResult;

    @NonNull
    public final TextView tvSearch;

    /**
     * Argument order matters: rlvSearch and rlvSearchResult share a type, so swapping them
     * compiles but binds each field to the other list.
     */
    public FragmentSearchCharacterTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CoordinatorLayout nts, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rlvSearch, @NonNull RecyclerView rlvSearchResult,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.nts = nts;
        this.refreshLayout = refreshLayout;
        this.rlvSearch = rlvSearch;
        this.rlvSearchResult = rlvSearchResult;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchCharacterTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchCharacterTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching is left to the flag, which needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_search_character_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchCharacterTopicBinding bind(@NonNull View rootView) {
        // Last id tried; if nts and refreshLayout pass but rlv_search gives null, the break leaves
        // id at R.id.rlv_search for the message.
        int id;
        missingId:
        {
            id = R.id.nts;
            // A found nts view that is not a CoordinatorLayout throws ClassCastException instead.
            CoordinatorLayout nts = (CoordinatorLayout) m6.s_2.i(R.id.nts, rootView);
            if (nts == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_search;
            RecyclerView rlvSearch = (RecyclerView) m6.s_2.i(R.id.rlv_search, rootView);
            if (rlvSearch == null) {
                break missingId;
            }

            id = R.id.rlv_search_result;
            RecyclerView rlvSearchResult = (RecyclerView) m6.s_2.i(R.id.rlv_search_result, rootView);
            if (rlvSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) m6.s_2.i(R.id.tv_search, rootView);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached after all five pass; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentSearchCharacterTopicBinding((ConstraintLayout) rootView, nts,
                    refreshLayout, rlvSearch, rlvSearchResult, tvSearch);
        }
        // getResourceName resolves the int id to its package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
