/*
 * Binds the notification permission dialog layout. inflate loads it, and bind checks the content,
 * image, title, tv_allow and tv_not_allow children in that order. The constructor keeps the root
 * ConstraintLayout together with four of those views as final fields. If any check returns null,
 * bind throws a NullPointerException naming that id instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

/**
 * ViewBinding for dialog_notification_allow_layout.xml
 *
 * Required views: content, image, title, tv_allow, tv_not_allow
 */
public final class ExtrasLambda implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    
    public final TextView content;
    
    public final ImageView image;
    
    public final TextView tvAllow;
    
    public final TextView tvNotAllow;
    
    
    /**
     * Performs no null checks; callers that go through bind receive only non-null views.
     */
    public ExtrasLambda(ConstraintLayout root, TextView content, ImageView image, TextView tvAllow,
            TextView tvNotAllow) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.tvAllow = tvAllow;
        this.tvNotAllow = tvNotAllow;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static ExtrasLambda inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ExtrasLambda inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the parent only shapes the layout params; a true
        // attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.dialog_notification_allow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ExtrasLambda bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // title is checked between image and tv_allow, so a layout that lacks both title and
        // tv_allow reports title.
        missingId: {
            id = R.id.content;
            TextView content = m6.s_2.i(R.id.content, rootView);
            if (content == null) {
                break missingId;
            }
            
            id = R.id.image;
            ImageView image = m6.s_2.i(R.id.image, rootView);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.title;
            TextView title = m6.s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            
            id = R.id.tv_allow;
            TextView tvAllow = m6.s_2.i(R.id.tv_allow, rootView);
            if (tvAllow == null) {
                break missingId;
            }
            
            id = R.id.tv_not_allow;
            TextView tvNotAllow = m6.s_2.i(R.id.tv_not_allow, rootView);
            if (tvNotAllow == null) {
                break missingId;
            }
            
            // The cast requires the top view to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown in place of the missing-view message.
            return new ExtrasLambda((ConstraintLayout) rootView, content, image, tvAllow,
                    tvNotAllow);
        }
        // Reached only through a break; id is the last one assigned, which is the id whose check
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
