/*
 * Binds the user message screen layout to a LinearLayout root. This includes avatar and nickname
 * views, gender row, setting and update rows, a recommendation list and an included title. bind
 * looks up fourteen child views in a fixed order, builds a nested TitleBinding from the title
 * view, and passes everything to the constructor, which keeps each one in a public final field.
 * Callers reach bind through either inflate overload or directly with an already inflated root.
 * Any missing view stops construction with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class UserMessageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Editable nickname input. The TextView tvNickName is a separate, equally required view.
     */
    @NonNull
    public final EditText edNickName;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final LinearLayout llExistTip;

    @NonNull
    public final LinearLayout llExistView;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final RelativeLayout rlGender;

    /**
     * Typed as RecyclerView even with the rl prefix that rlGender also carries, so the layout must
     * declare a RecyclerView under rl_recommend.
     */
    @NonNull
    public final RecyclerView rlRecommend;

    /**
     * A nested binding made by TitleBinding.bind from the view with id title, not the raw view
     * itself.
     */
    @NonNull
    public final TitleBinding title;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHeadDefault;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSave;

    /**
     * Parameters follow the order bind passes them in. They are stored as given, so a direct
     * caller must supply the matching non-null views.
     */
    public UserMessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText edNickName,
            @NonNull ImageView imgGender,
            @NonNull ImageView imgHead,
            @NonNull LinearLayout llExistTip,
            @NonNull LinearLayout llExistView,
            @NonNull LinearLayout llSetting,
            @NonNull LinearLayout llUpdate,
            @NonNull RelativeLayout rlGender,
            @NonNull RecyclerView rlRecommend,
            @NonNull TitleBinding title,
            @NonNull TextView tvGender,
            @NonNull TextView tvHeadDefault,
            @NonNull TextView tvNickName,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.edNickName = edNickName;
        this.imgGender = imgGender;
        this.imgHead = imgHead;
        this.llExistTip = llExistTip;
        this.llExistView = llExistView;
        this.llSetting = llSetting;
        this.llUpdate = llUpdate;
        this.rlGender = rlGender;
        this.rlRecommend = rlRecommend;
        this.title = title;
        this.tvGender = tvGender;
        this.tvHeadDefault = tvHeadDefault;
        this.tvNickName = tvNickName;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the LinearLayout bind expects. Attaching happens
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ed_nick_name;
            EditText edNickName = (EditText) m6.s_2.i(R.id.ed_nick_name, rootView);
            if (edNickName == null) {
                break missingId;
            }

            id = R.id.img_gender;
            ImageView imgGender = (ImageView) m6.s_2.i(R.id.img_gender, rootView);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = (ImageView) m6.s_2.i(R.id.img_head, rootView);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.ll_exist_tip;
            LinearLayout llExistTip = (LinearLayout) m6.s_2.i(R.id.ll_exist_tip, rootView);
            if (llExistTip == null) {
                break missingId;
            }

            id = R.id.ll_exist_view;
            LinearLayout llExistView = (LinearLayout) m6.s_2.i(R.id.ll_exist_view, rootView);
            if (llExistView == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = (LinearLayout) m6.s_2.i(R.id.ll_setting, rootView);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = (LinearLayout) m6.s_2.i(R.id.ll_update, rootView);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.rl_gender;
            RelativeLayout rlGender = (RelativeLayout) m6.s_2.i(R.id.rl_gender, rootView);
            if (rlGender == null) {
                break missingId;
            }

            id = R.id.rl_recommend;
            RecyclerView rlRecommend = (RecyclerView) m6.s_2.i(R.id.rl_recommend, rootView);
            if (rlRecommend == null) {
                break missingId;
            }

            // Left uncast because it is only passed to TitleBinding.bind.
            View title;
            id = R.id.title;
            title = m6.s_2.i(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }
            // Built in the middle of the chain, so a failure inside TitleBinding.bind is thrown
            // from that call before tv_gender and the later views are checked.
            TitleBinding binding1 = TitleBinding.bind(title);

            id = R.id.tv_gender;
            TextView tvGender = (TextView) m6.s_2.i(R.id.tv_gender, rootView);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_head_default;
            TextView tvHeadDefault = (TextView) m6.s_2.i(R.id.tv_head_default, rootView);
            if (tvHeadDefault == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = (TextView) m6.s_2.i(R.id.tv_nick_name, rootView);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) m6.s_2.i(R.id.tv_save, rootView);
            if (tvSave == null) {
                break missingId;
            }

            // This order must track the constructor's parameter list. Four LinearLayout and four
            // TextView arguments share types, so two swapped arguments would still compile but
            // store the wrong views in those fields.
            return new UserMessageBinding((LinearLayout) rootView, edNickName, imgGender, imgHead,
                    llExistTip, llExistView, llSetting, llUpdate, rlGender,
                    rlRecommend,
                    binding1, tvGender, tvHeadDefault, tvNickName, tvSave);
        }
        // Reached only via break, turning the recorded id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
