/*
 * Binds the fragment_film_score layout, whose root is a LinearLayout, and exposes eleven of its
 * children as typed final fields: three ConstraintLayout sections, a close image, two LinearLayout
 * rows with their texts, and three score text views. Inflation goes through the inflate overloads
 * into bind, which checks seventeen children in order before building anything. If one is missing,
 * bind stops at that child and throws a NullPointerException carrying its resource name; the
 * constructor only receives views that were all found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * The root is typed as LinearLayout, so bind casts the passed view to that type when constructing
 * the binding.
 */
public final class FilmScoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout ct1;

    @NonNull
    public final ConstraintLayout ct2;

    @NonNull
    public final ConstraintLayout ct3;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llAwards;

    @NonNull
    public final LinearLayout llWriters;

    @NonNull
    public final TextView tvAwards;

    @NonNull
    public final DINMittelschriftStdTextView tvScore;

    @NonNull
    public final DINMittelschriftStdTextView tvScore2;

    @NonNull
    public final DINMittelschriftStdTextView tvScore3;

    @NonNull
    public final TextView tvWriters;

    /**
     * The constructor takes children in the same order bind gathers them and stores each
     * unchanged; it does no checks of its own.
     */
    public FilmScoreBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ct1,
            @NonNull ConstraintLayout ct2, @NonNull ConstraintLayout ct3,
            @NonNull ImageView imgClose, @NonNull LinearLayout llAwards,
            @NonNull LinearLayout llWriters, @NonNull TextView tvAwards,
            @NonNull DINMittelschriftStdTextView tvScore,
            @NonNull DINMittelschriftStdTextView tvScore2,
            @NonNull DINMittelschriftStdTextView tvScore3, @NonNull TextView tvWriters) {
        this.rootLayout = rootView;
        this.ct1 = ct1;
        this.ct2 = ct2;
        this.ct3 = ct3;
        this.imgClose = imgClose;
        this.llAwards = llAwards;
        this.llWriters = llWriters;
        this.tvAwards = tvAwards;
        this.tvScore = tvScore;
        this.tvScore2 = tvScore2;
        this.tvScore3 = tvScore3;
        this.tvWriters = tvWriters;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FilmScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; attaching, when asked
        // for, is done below with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_film_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmScoreBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // id is written before every lookup so it always names the child being checked when a
            // break leaves the block.
            id = R.id.ct1;
            ConstraintLayout ct1 = (ConstraintLayout) s_2.i(R.id.ct1, rootView);
            if (ct1 == null) {
                break missingId;
            }

            id = R.id.ct2;
            ConstraintLayout ct2 = (ConstraintLayout) s_2.i(R.id.ct2, rootView);
            if (ct2 == null) {
                break missingId;
            }

            id = R.id.ct3;
            ConstraintLayout ct3 = (ConstraintLayout) s_2.i(R.id.ct3, rootView);
            if (ct3 == null) {
                break missingId;
            }

            // img1 to img3 and tv1 to tv3 are checked here but not passed to the constructor; they
            // only make bind fail when absent.
            id = R.id.img1;
            ImageView img1 = (ImageView) s_2.i(R.id.img1, rootView);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = (ImageView) s_2.i(R.id.img2, rootView);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = (ImageView) s_2.i(R.id.img3, rootView);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = (ImageView) s_2.i(R.id.img_close, rootView);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_awards;
            LinearLayout llAwards = (LinearLayout) s_2.i(R.id.ll_awards, rootView);
            if (llAwards == null) {
                break missingId;
            }

            id = R.id.ll_writers;
            LinearLayout llWriters = (LinearLayout) s_2.i(R.id.ll_writers, rootView);
            if (llWriters == null) {
                break missingId;
            }

            // The cast ties each ID to a view type; a child of a different type throws
            // ClassCastException before the null check is reached.
            id = R.id.tv1;
            TextView tv1 = (TextView) s_2.i(R.id.tv1, rootView);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = (TextView) s_2.i(R.id.tv2, rootView);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = (TextView) s_2.i(R.id.tv3, rootView);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_awards;
            TextView tvAwards = (TextView) s_2.i(R.id.tv_awards, rootView);
            if (tvAwards == null) {
                break missingId;
            }

            id = R.id.tv_score;
            // The three score children must be DINMittelschriftStdTextView; a plain TextView under
            // these IDs fails the cast.
            DINMittelschriftStdTextView tvScore = (DINMittelschriftStdTextView) s_2.i(R.id.tv_score, rootView);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score2;
            DINMittelschriftStdTextView tvScore2 = (DINMittelschriftStdTextView) s_2.i(R.id.tv_score2, rootView);
            if (tvScore2 == null) {
                break missingId;
            }

            id = R.id.tv_score3;
            DINMittelschriftStdTextView tvScore3 = (DINMittelschriftStdTextView) s_2.i(R.id.tv_score3, rootView);
            if (tvScore3 == null) {
                break missingId;
            }

            id = R.id.tv_writers;
            TextView tvWriters = (TextView) s_2.i(R.id.tv_writers, rootView);
            if (tvWriters == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups are non-null; the root cast here is the last
            // step, so a non-LinearLayout root is detected after every child passed.
            return new FilmScoreBinding((LinearLayout) rootView, ct1, ct2, ct3, imgClose, llAwards,
                    llWriters, tvAwards, tvScore, tvScore2, tvScore3, tvWriters);
        }
        // Example: if ll_writers is the first missing child, id is R.id.ll_writers and the message
        // ends in its resource name of form package:id/ll_writers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
