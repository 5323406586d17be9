/*
 * Verifies the rlv_search_rank_item tree, a ConstraintLayout root, before wrapping it. bind
 * requires six ids, from img to tvUnlock, to give non-null results from m6.s_2.i and keeps only
 * the root. inflate produces the tree and routes it through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class SearchRankItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SearchRankItemBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static SearchRankItemBinding bind(View rootView2) {
        // Checks stop at the first null. If img, tvLanguage and tv_name give views but tv_score
        // does not, the message names tv_score, and tv_type and tvUnlock are skipped.
        int id = R.id.img;
        if (((ImageView) m6.s_2.i(R.id.img, rootView2)) != null) {
            id = R.id.tvLanguage;
            // tvLanguage is cast to DINMittelschriftStdTextView and tvUnlock to ImageView. A view
            // of another class under either id throws ClassCastException rather than the
            // NullPointerException.
            if (((DINMittelschriftStdTextView) m6.s_2.i(R.id.tvLanguage, rootView2)) != null) {
                id = R.id.tv_name;
                if (((TextView) m6.s_2.i(R.id.tv_name, rootView2)) != null) {
                    id = R.id.tv_score;
                    if (((TextView) m6.s_2.i(R.id.tv_score, rootView2)) != null) {
                        id = R.id.tv_type;
                        if (((TextView) m6.s_2.i(R.id.tv_type, rootView2)) != null) {
                            id = R.id.tvUnlock;
                            if (((ImageView) m6.s_2.i(R.id.tvUnlock, rootView2)) != null) {
                                return new SearchRankItemBinding((ConstraintLayout) rootView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static SearchRankItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The short inflate overload reaches here with a null parent and false, so addView is not
        // called.
        View root = inflater.inflate(R.layout.rlv_search_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
