/*
 * Binds rlv_recommend_session_episodes_num_item, which has a LinearLayout root, and keeps that
 * root plus the view from tv_num_bottom. bind requires tv_num and then tv_num_bottom. tv_num must
 * exist and be a TextView but is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class RecommendEpisodesNumItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as a plain View and filled from id tv_num_bottom.
     */
    @NonNull
    public final View numBottom;

    public RecommendEpisodesNumItemBinding(@NonNull LinearLayout rootView,
            @NonNull View numBottom) {
        this.rootView = rootView;
        this.numBottom = numBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendEpisodesNumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendEpisodesNumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rlv_recommend_session_episodes_num_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendEpisodesNumItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        missingId: {
            id = R.id.tv_num;
            // The value is checked but never stored; a view of another class under tv_num fails
            // this cast.
            TextView tvNum = (TextView) s_2.i(R.id.tv_num, rootView);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num_bottom;
            // No cast is applied, so tv_num_bottom passes whatever its view class, as long as the
            // result is non-null.
            View tvNumBottom = s_2.i(R.id.tv_num_bottom, rootView);
            if (tvNumBottom == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
            return new RecommendEpisodesNumItemBinding((LinearLayout) rootView, tvNumBottom);
        }
        // Example: with tv_num present and tv_num_bottom absent, id equals R.id.tv_num_bottom, and
        // the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
