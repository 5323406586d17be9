package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;

/**
 * ViewBinding for R.layout.fragment_film_language_item_contain
 */
public final class FilmLanguageItemBinding2 implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recycler view comes before the refresh layout here, unlike the field order. The two are
     * different types, so a swap fails to compile, but bind must pass them in this order.
     */
    public FilmLanguageItemBinding2(@NonNull FrameLayout root,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SmartRefreshLayout refresh_layout) {
        this.root = root;
        this.refreshLayout = refresh_layout;
        this.recyclerView = recyclerView;
    }

    /**
     * Get the root view of this binding.
     *
     * @return FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Bind a new instance of {@link FilmLanguageItemBinding2} from an already-inflated {@link View}.
     *
     * @param rootView inflated view
     * @return binding instance
     */
    @NonNull
    public static FilmLanguageItemBinding2 bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // first view that was not found. The exception below names that id.
        int id;

        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewLookup.findChildViewById(id, rootView);
            if (refreshLayout == null) break missingId;

            id = R.id.rlv;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
            if (recyclerView == null) break missingId;

            // The cast throws ClassCastException if the layout's root is not a FrameLayout. It is
            // reached only after both children were found.
            return new FilmLanguageItemBinding2((FrameLayout) rootView, recyclerView, refreshLayout);
        }

        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflate a new instance of {@link FilmLanguageItemBinding2} with {@link LayoutInflater}.
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static FilmLanguageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link FilmLanguageItemBinding2} with {@link LayoutInflater} and {@link ViewGroup}.
     *
     * @param inflater  inflater
     * @param parent    parent group
     * @param attachToParent pass true to attach the inflated rootView to the parent
     * @return binding
     */
    @NonNull
    public static FilmLanguageItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than the parent. The
        // parent, when given, only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_film_language_item_contain, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
