/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * that layout and hands the root to bind. bind checks the required ids in a fixed order and either
 * constructs the binding or throws. The constructor only stores what bind passes, and getRoot
 * returns the stored root so a caller can install it as content. bind expects a tree whose root is
 * a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hugewaves.vidiwave.R;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class ActivityMainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final BottomNavigationView bottomNavigation;
    @androidx.annotation.NonNull
    public final ConstraintLayout mainLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final TextView sellersManagement;
    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order differs from the field order. bind passes the same root object for both
     * rootView and mainLayout, so those two fields name one view.
     */
    public ActivityMainBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull BottomNavigationView bottomNavigation, @androidx.annotation.NonNull ViewPager2 viewPager, @androidx.annotation.NonNull ConstraintLayout mainLayout, @androidx.annotation.NonNull TextView sellersManagement) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
        this.mainLayout = mainLayout;
        this.sellersManagement = sellersManagement;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot lets a non-null parent supply layout parameters without
        // the view being added to it. Adding happens below only when requested, so attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // i always holds the id of the lookup being tried, so the exception at the end names
        // exactly the id whose result was null. For example, a null result for flMainLayout puts
        // the full resource name of flMainLayout in the message.
        int i = R.id.bnvMainNavigation;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) s_2.i(i, rootView);
        if (bottomNavigationView != null) {
            i = R.id.flMainLayout;
            ViewPager2 viewPager2 = (ViewPager2) s_2.i(i, rootView);
            if (viewPager2 != null) {
                // The root is cast only after the first two lookups succeed, and the cast throws
                // ClassCastException if the inflated root is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = R.id.sellers_management_container;
                TextView textView = (TextView) s_2.i(i, rootView);
                if (textView != null) {
                    // svga_reward must yield a non-null view for construction to proceed, even
                    // though the binding keeps no field for it.
                    i = R.id.svga_reward;
                    SVGAImageView sVGAImageView = (SVGAImageView) s_2.i(i, rootView);
                    if (sVGAImageView != null) {
                        return new ActivityMainBinding(constraintLayout, bottomNavigationView, viewPager2, constraintLayout, textView);
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id held in i into its readable package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
