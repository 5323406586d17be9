/*
 * Binds the highlight player layout and exposes its ConstraintLayout root and four children as
 * final fields. bind confirms that fifteen child views exist but keeps only four of them: the
 * black foreground view, the full-screen and normal-screen bottom layouts, and the controllers
 * background. The other lookups only check that a view is present. Both inflate overloads inflate
 * the layout without attaching it, optionally attach it, then delegate to bind, so both run the
 * same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.layout_highlight_player
 */
public final class HighlightPlayerBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from id fore_view_black and typed only as View, so no subclass methods are reachable
     * through it.
     */
    @NonNull
    public final View foreViewBlack;

    /**
     * Bound from id layout_bottom_full_screen.
     */
    @NonNull
    public final RelativeLayout bottomFullScreenLayout;

    /**
     * Bound from id layout_bottom_normal_screen.
     */
    @NonNull
    public final RelativeLayout bottomNormalScreenLayout;

    /**
     * Bound from id vPlayerControllersBg; this is also a plain View.
     */
    @NonNull
    public final View playerControllersBg;

    /**
     * Stores its arguments without checks; bind passes only views it has already confirmed are
     * non-null.
     */
    public HighlightPlayerBinding(@NonNull ConstraintLayout root,
                                  @NonNull View fore_view_black,
                                  @NonNull RelativeLayout layout_bottom_full_screen,
                                  @NonNull RelativeLayout layout_bottom_normal_screen,
                                  @NonNull View vPlayerControllersBg) {
        this.root = root;
        this.foreViewBlack = fore_view_black;
        this.bottomFullScreenLayout = layout_bottom_full_screen;
        this.bottomNormalScreenLayout = layout_bottom_normal_screen;
        this.playerControllersBg = vPlayerControllersBg;
    }

    /**
     * Get the root view of this binding.
     *
     * @return ConstraintLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link HighlightPlayerBinding} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static HighlightPlayerBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the failure path can report it.
        int id;

        // Lookups run in this fixed order and the first null breaks out of the block; views such
        // as back, loading and surface_container must exist but are not stored in fields.
        missingId: {
            id = R.id.back;
            ImageView backImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (backImageView == null) break missingId;

            id = R.id.bottom_progress;
            ProgressBar bottom_progressProgressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
            if (bottom_progressProgressBar == null) break missingId;

            id = R.id.fore_view_black;
            View fore_view_black = ViewLookup.findChildViewById(id, rootView);
            if (fore_view_black == null) break missingId;

            id = R.id.fullscreen;
            ImageView fullscreenImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (fullscreenImageView == null) break missingId;

            id = R.id.layout_bottom;
            LinearLayout layout_bottomLinearLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
            if (layout_bottomLinearLayout == null) break missingId;

            id = R.id.layout_bottom_full_screen;
            RelativeLayout layout_bottom_full_screen = (RelativeLayout) ViewLookup.findChildViewById(id, rootView);
            if (layout_bottom_full_screen == null) break missingId;

            id = R.id.layout_bottom_normal_screen;
            RelativeLayout layout_bottom_normal_screen = (RelativeLayout) ViewLookup.findChildViewById(id, rootView);
            if (layout_bottom_normal_screen == null) break missingId;

            id = R.id.layout_top;
            ConstraintLayout layout_topConstraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (layout_topConstraintLayout == null) break missingId;

            id = R.id.loading;
            ProgressBar loadingProgressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
            if (loadingProgressBar == null) break missingId;

            id = R.id.poster;
            ImageView posterImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (posterImageView == null) break missingId;

            id = R.id.start;
            ImageView startImageView = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (startImageView == null) break missingId;

            id = R.id.surface_container;
            FrameLayout surface_containerFrameLayout = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
            if (surface_containerFrameLayout == null) break missingId;

            id = R.id.title;
            TextView titleTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (titleTextView == null) break missingId;

            id = R.id.tvFastForward;
            TextView tvFastForwardTextView = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvFastForwardTextView == null) break missingId;

            id = R.id.vPlayerControllersBg;
            View vPlayerControllersBg = ViewLookup.findChildViewById(id, rootView);
            if (vPlayerControllersBg == null) break missingId;

            // Reached only when all fifteen lookups found a view; the root must itself be a
            // ConstraintLayout, otherwise the cast throws ClassCastException.
            return new HighlightPlayerBinding((ConstraintLayout) rootView, fore_view_black, layout_bottom_full_screen,
                    layout_bottom_normal_screen, vPlayerControllersBg);
        }

        // Example: if tvFastForward is missing, id is R.id.tvFastForward, and getResourceName
        // returns its package-qualified name ending in id/tvFastForward for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link HighlightPlayerBinding} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static HighlightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link HighlightPlayerBinding} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static HighlightPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so the returned view is always the layout
        // root that bind casts, not the parent.
        View rootView = inflater.inflate(R.layout.layout_highlight_player, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(rootView);
        }
        // Validation runs after any attachment, so a missing view throws after the root is already
        // in parent.
        return bind(rootView);
    }
}
