/*
 * Holds the view of the item_bottom_simple layout, whose root is a single TextView, and exposes it
 * as the ViewBinding root. The inflate overloads create that view and pass it through bind, which
 * performs no child checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class BottomSimpleItemBinding implements ViewBinding {
    public final TextView rootView;

    public BottomSimpleItemBinding(TextView rootView2) {
        this.rootView = rootView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static BottomSimpleItemBinding bind(View rootView2) {
        // A null view is rejected with a NullPointerException naming rootView. A non-null view
        // that is not a TextView fails the cast with ClassCastException instead.
        if (rootView2 != null) {
            return new BottomSimpleItemBinding((TextView) rootView2);
        }
        throw new NullPointerException("rootView");
    }

    public static BottomSimpleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
