/*
 * Binds the fragment_sport_live_bullet_chat layout, whose RelativeLayout root contains a second
 * RelativeLayout, rl_root, and the rvCommentList RecyclerView. bind finds both children, throws
 * with the resource name of the first that is missing, and stores all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import m6.s_2;

public final class SportLiveBulletChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the rl_root lookup, while rootView is whatever view was passed to bind and is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCommentList;

  public SportLiveBulletChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvCommentList) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rvCommentList = rvCommentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportLiveBulletChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportLiveBulletChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachment is done afterwards. The parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_sport_live_bullet_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportLiveBulletChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) s_2.i(id, rootView);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = (RecyclerView) s_2.i(id, rootView);
      if (rvCommentList == null) {
        break missingId;
      }

      // The root cast here is to RelativeLayout, not ConstraintLayout, so the layout root must be
      // a RelativeLayout or the cast throws.
      return new SportLiveBulletChatBinding((RelativeLayout) rootView, rlRoot, rvCommentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
