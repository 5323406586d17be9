/*
 * Binds the rlv_filter_condition_item layout, rooted at a ConstraintLayout, and keeps only that
 * root. bind walks twelve ids in a fixed nested order: a container, four filter images, two
 * RecyclerViews, two LinearLayouts, a TagLayout and two text views. It constructs the binding only
 * after every one yields a non-null view. On the first null, i still holds the id just tried, and
 * the thrown NullPointerException names it. inflate always goes through bind, so the checks run
 * for every inflated item.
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

import com.nornelix.daqiandy.widgets.TagLayout;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class FilterConditionItemBinding implements ViewBinding {
    /**
     * The only stored view; every checked child must be reached from it.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public FilterConditionItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FilterConditionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FilterConditionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.rlv_filter_condition_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FilterConditionItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.ct_filter;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) s_2.i(i, rootView);
        if (constraintLayout2 != null) {
            i = R.id.img_filter;
            ImageView imageView = (ImageView) s_2.i(i, rootView);
            if (imageView != null) {
                i = R.id.img_filter_hor;
                ImageView imageView2 = (ImageView) s_2.i(i, rootView);
                if (imageView2 != null) {
                    i = R.id.img_filter_sort;
                    ImageView imageView3 = (ImageView) s_2.i(i, rootView);
                    if (imageView3 != null) {
                        i = R.id.img_filter_ver;
                        ImageView imageView4 = (ImageView) s_2.i(i, rootView);
                        if (imageView4 != null) {
                            // The result under ll_condition is cast to RecyclerView, so the layout
                            // must place a RecyclerView there; any other class throws
                            // ClassCastException.
                            i = R.id.ll_condition;
                            RecyclerView recyclerView = (RecyclerView) s_2.i(i, rootView);
                            if (recyclerView != null) {
                                i = R.id.ll_filter_sort;
                                LinearLayout linearLayout = (LinearLayout) s_2.i(i, rootView);
                                if (linearLayout != null) {
                                    i = R.id.ll_more_filters;
                                    LinearLayout linearLayout2 = (LinearLayout) s_2.i(i, rootView);
                                    if (linearLayout2 != null) {
                                        i = R.id.rlv_filter;
                                        RecyclerView recyclerView2 = (RecyclerView) s_2.i(i, rootView);
                                        if (recyclerView2 != null) {
                                            // A TagLayout must sit under this id; the cast fails
                                            // for any other class.
                                            i = R.id.tagLayout;
                                            TagLayout tagLayout = (TagLayout) s_2.i(i, rootView);
                                            if (tagLayout != null) {
                                                i = R.id.tv_filter;
                                                TextView textView = (TextView) s_2.i(i, rootView);
                                                if (textView != null) {
                                                    i = R.id.tv_filter_sort;
                                                    TextView textView2 = (TextView) s_2.i(i, rootView);
                                                    if (textView2 != null) {
                                                        // Reached only when all twelve checks pass; the
                                                        // located children are not stored.
                                                        return new FilterConditionItemBinding(constraintLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first id whose lookup returned null; getResourceName renders it in readable
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
