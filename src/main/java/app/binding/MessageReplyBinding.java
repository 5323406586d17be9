/*
 * Binds the message reply screen layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an included title section. bind finds the two direct views, then hands the
 * title view to TitleBinding.bind so that the nested binding runs its own checks. It stores all
 * three, plus the root, in final fields. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageReplyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvMessage;

    /**
     * Nested binding built by TitleBinding.bind from the view with id title.
     */
    @NonNull
    public final TitleBinding title;

    public MessageReplyBinding(
            @NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rlvMessage,
            @NonNull TitleBinding title) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rlvMessage = rlvMessage;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so root is the LinearLayout that bind casts. The parent only
        // receives it afterwards, when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageReplyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(R.id.refreshLayout, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_message;
            RecyclerView rlvMessage = (RecyclerView) m6.s_2.i(R.id.rlv_message, rootView);
            if (rlvMessage == null) {
                break missingId;
            }

            // Kept as a plain View and handed to TitleBinding.bind, so no cast is made here.
            View title;
            id = R.id.title;
            title = m6.s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Runs only after the null check, so TitleBinding.bind always receives a non-null
            // view.
            TitleBinding binding1 = TitleBinding.bind(title);

            // The argument order must match the constructor: root, refresh layout, list, then
            // title binding.
            return new MessageReplyBinding((LinearLayout) rootView, refreshLayout, rlvMessage,
                    binding1
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
