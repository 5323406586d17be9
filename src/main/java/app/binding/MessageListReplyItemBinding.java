package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

/**
 * rootView is the view passed to bind, not the child whose id is ct_root. The field view holds the
 * child with id R.id.view.
 */
public final class MessageListReplyItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final View view;

    public MessageListReplyItemBinding(ConstraintLayout rootView, View view) {
        this.rootView = rootView;
        this.view = view;
    }

    /**
     * Checks nine views in a fixed order, from ct_root to R.id.view, and the first null
     * result names the id in the exception. Only the last one is kept. The others are required but
     * dropped, including ct_root, which is checked separately from the root that is stored.
     */
    public static MessageListReplyItemBinding bind(View view) {
        int id;
        ConstraintLayout ctRoot = (ConstraintLayout) m6.s_2.i(R.id.ct_root, view);
        if (ctRoot != null) {
            ImageView imgHead = (ImageView) m6.s_2.i(R.id.img_head, view);
            if (imgHead != null) {
                TextView tvContent = (TextView) m6.s_2.i(R.id.tv_content, view);
                if (tvContent != null) {
                    TextView tvHeadDefault = (TextView) m6.s_2.i(R.id.tvHeadDefault, view);
                    if (tvHeadDefault != null) {
                        TextView tvName = (TextView) m6.s_2.i(R.id.tv_name, view);
                        if (tvName != null) {
                            TextView tvReply = (TextView) m6.s_2.i(R.id.tv_reply, view);
                            if (tvReply != null) {
                                TextView tvTime = (TextView) m6.s_2.i(R.id.tv_time, view);
                                if (tvTime != null) {
                                    TextView tvTitle = (TextView) m6.s_2.i(R.id.tv_title, view);
                                    if (tvTitle != null) {
                                        // This lookup has no cast, so a view of any type is
                                        // accepted under R.id.view.
                                        View divider = m6.s_2.i(R.id.view, view);
                                        if (divider != null) {
                                            return new MessageListReplyItemBinding((ConstraintLayout) view, divider);
                                        }
                                        id = R.id.view;
                                    } else {
                                        id = R.id.tv_title;
                                    }
                                } else {
                                    id = R.id.tv_time;
                                }
                            } else {
                                id = R.id.tv_reply;
                            }
                        } else {
                            id = R.id.tv_name;
                        }
                    } else {
                        id = R.id.tvHeadDefault;
                    }
                } else {
                    id = R.id.tv_content;
                }
            } else {
                id = R.id.img_head;
            }
        } else {
            id = R.id.ct_root;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MessageListReplyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so parent's layout params apply, then attaches only on request. A null
     * parent with attachToParent true throws.
     */
    public static MessageListReplyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rlv_message_list_reply_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
