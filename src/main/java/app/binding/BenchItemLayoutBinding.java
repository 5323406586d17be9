/*
 * Wraps the bench_item_layout tree, whose root must be a LinearLayout. bind checks four ids in
 * order: the head image, the rounded head container and two text views. It returns a binding
 * holding only the root once all four yield views; the first null stops the chain and throws with
 * that id's name. inflate always goes through bind, so an inflated layout lacking any of these ids
 * fails immediately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.hugewaves.vidiwave.R;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class BenchItemLayoutBinding implements ViewBinding {
    /**
     * Only the root is kept, so callers reach the checked children through it.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    public BenchItemLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static BenchItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BenchItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.bench_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BenchItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // i is reassigned before each lookup so the thrown message names the one that failed. For
        // example, a null result for tv_bench_name reports tv_bench_name.
        int i = R.id.iv_bench_head;
        ImageView imageView = (ImageView) s_2.i(i, rootView);
        if (imageView != null) {
            // The root is cast after the first check but before the other three. A root that is
            // not a LinearLayout therefore fails here with ClassCastException, even if the later
            // ids exist.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.rl_bench_head;
            RoundRelativeLayout roundRelativeLayout = (RoundRelativeLayout) s_2.i(i, rootView);
            if (roundRelativeLayout != null) {
                i = R.id.tv_bench_head;
                TextView textView = (TextView) s_2.i(i, rootView);
                if (textView != null) {
                    i = R.id.tv_bench_name;
                    TextView textView2 = (TextView) s_2.i(i, rootView);
                    if (textView2 != null) {
                        return new BenchItemLayoutBinding(linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
