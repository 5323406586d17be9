/*
 * Binds the rlv_sport_common_item layout. bind requires five views, from ivClassificationMore to
 * vLabel, and keeps only the ConstraintLayout root and vLabel. The image, LinearLayout,
 * RecyclerView and title text must exist but are dropped. The inflate overloads build the layout
 * unattached, optionally add it to a parent, and then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class SportCommonItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Kept as a plain View because its lookup has no cast, so any view type is accepted under
     * R.id.vLabel.
     */
    public final View vLabel;

    public SportCommonItemBinding(ConstraintLayout root, View vLabel) {
        this.rootView = root;
        this.vLabel = vLabel;
    }

    /**
     * Each else branch records which id failed, so the exception names only the first missing
     * view. For instance, a layout without rlv_live_item reports that id even if tvLabelTitle is
     * also absent.
     */
    public static SportCommonItemBinding bind(View view) {
        int id;
        ImageView ivClassificationMore = (ImageView) m6.s_2.i(R.id.ivClassificationMore, view);
        if (ivClassificationMore != null) {
            LinearLayout llClassificationMore = (LinearLayout) m6.s_2.i(R.id.llClassificationMore, view);
            if (llClassificationMore != null) {
                RecyclerView rlvLiveItem = (RecyclerView) m6.s_2.i(R.id.rlv_live_item, view);
                if (rlvLiveItem != null) {
                    TextView tvLabelTitle = (TextView) m6.s_2.i(R.id.tvLabelTitle, view);
                    if (tvLabelTitle != null) {
                        View vLabel = m6.s_2.i(R.id.vLabel, view);
                        if (vLabel != null) {
                            // vLabel is the last check, so reaching this constructor means all
                            // five required views were found.
                            return new SportCommonItemBinding((ConstraintLayout) view, vLabel);
                        }
                        id = R.id.vLabel;
                    } else {
                        id = R.id.tvLabelTitle;
                    }
                } else {
                    id = R.id.rlv_live_item;
                }
            } else {
                id = R.id.llClassificationMore;
            }
        } else {
            id = R.id.ivClassificationMore;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SportCommonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SportCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_sport_common_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
