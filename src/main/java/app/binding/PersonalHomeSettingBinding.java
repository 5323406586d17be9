/*
 * Binds the activity_personal_home_page_setting layout: a LinearLayout root, three Switch children
 * and a nested TitleBinding for the included title view. inflate hands the root to bind, which
 * checks seven children in order, wraps the title view with TitleBinding.bind, and only then
 * constructs this binding. A missing child ends bind with a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class PersonalHomeSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Switch switchVideo;

    @NonNull
    public final Switch switchVideoLike;

    @NonNull
    public final Switch switchVideoLooked;

    /**
     * A nested binding, not a view; it is built by TitleBinding.bind from the view found under the
     * title ID.
     */
    @NonNull
    public final TitleBinding titleBar;

    public PersonalHomeSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch switchVideo,
            @NonNull Switch switchVideoLike, @NonNull Switch switchVideoLooked,
            @NonNull TitleBinding titleBar) {
        this.rootLayout = rootView;
        this.switchVideo = switchVideo;
        this.switchVideoLike = switchVideoLike;
        this.switchVideoLooked = switchVideoLooked;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PersonalHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself reaches bind; if attachToParent is
        // true the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_personal_home_page_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalHomeSettingBinding bind(@NonNull View rootView) {
        // Every required child is looked up in layout order; the first missing one is reported.
        int id;
        missingId: {
            // The three RelativeLayout rows are checked for presence only; the constructor takes
            // just the switches and the title binding.
            id = R.id.rl_video;
            RelativeLayout rlVideo = (RelativeLayout) s_2.i(R.id.rl_video, rootView);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.rl_video_like;
            RelativeLayout rlVideoLike = (RelativeLayout) s_2.i(R.id.rl_video_like, rootView);
            if (rlVideoLike == null) {
                break missingId;
            }

            id = R.id.rl_video_looked;
            RelativeLayout rlVideoLooked = (RelativeLayout) s_2.i(R.id.rl_video_looked, rootView);
            if (rlVideoLooked == null) {
                break missingId;
            }

            // The cast requires android.widget.Switch; any other view under sw_video throws
            // ClassCastException.
            id = R.id.sw_video;
            Switch swVideo = (Switch) s_2.i(R.id.sw_video, rootView);
            if (swVideo == null) {
                break missingId;
            }

            id = R.id.sw_video_like;
            Switch swVideoLike = (Switch) s_2.i(R.id.sw_video_like, rootView);
            if (swVideoLike == null) {
                break missingId;
            }

            id = R.id.sw_video_looked;
            Switch swVideoLooked = (Switch) s_2.i(R.id.sw_video_looked, rootView);
            if (swVideoLooked == null) {
                break missingId;
            }

            id = R.id.title;
            // The title child is taken as a plain View because it is handed to TitleBinding.bind
            // rather than stored directly.
            View title = s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always gets a real view; any
            // exception it throws passes straight out of this bind.
            TitleBinding binding_title = TitleBinding.bind(title);

            // Constructor arguments follow the field order: root, the three switches, then the
            // title binding.
            return new PersonalHomeSettingBinding((LinearLayout) rootView, swVideo, swVideoLike,
                    swVideoLooked, binding_title);
        }
        // Example: if sw_video_like is missing, id is R.id.sw_video_like and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
