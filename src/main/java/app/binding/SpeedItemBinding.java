package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.item_speed
 */
public final class SpeedItemBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Only the root is kept. The img_selected and tvSpeedText views are required by bind but not
     * exposed.
     */
    public SpeedItemBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    /**
     * Get the root view of this binding.
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link SpeedItemBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static SpeedItemBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.img_selected;
            ImageView img_selectedImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (img_selectedImageView == null) break missingId;

            // This cast sits between the two lookups. A missing img_selected is reported before
            // the root type is checked, and a wrong root type throws ClassCastException before
            // tvSpeedText is checked.
            RelativeLayout thisRelativeLayout = (RelativeLayout) rootView;

            id = R.id.tvSpeedText;
            TextView tvSpeedTextTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvSpeedTextTextView == null) break missingId;

            return new SpeedItemBinding(thisRelativeLayout);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link SpeedItemBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link SpeedItemBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_speed, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
