/*
 * Gives the message screen typed access to its views: inflate builds activity_message and passes
 * the root to bind, which looks up each required id beneath it and only then calls the
 * constructor. The first lookup that yields null stops the chain with a NullPointerException
 * naming that id, so a binding returned by bind holds no null view. The title field is a nested
 * TitleBinding rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewLookup;
import viewbinding2.RootViewBinding;

public final class ActivityMessageBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvMessage;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TitleBinding title;

  public ActivityMessageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clNotification, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvMessage, @NonNull Switch switchNotification,
      @NonNull TitleBinding title) {
    this.root = root;
    this.clNotification = clNotification;
    this.refreshLayout = refreshLayout;
    this.rlvMessage = rlvMessage;
    this.switchNotification = switchNotification;
    this.title = title;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; when attachToParent is
    // true the parent must be non-null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the labelled block it still holds the id of
    // the first view not found.
    int id;
    missingId: {
      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewLookup.findChildViewById(id, rootView);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewLookup.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_message;
      RecyclerView rlvMessage = ViewLookup.findChildViewById(id, rootView);
      if (rlvMessage == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = ViewLookup.findChildViewById(id, rootView);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewLookup.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.tv1;
      TextView tv1 = ViewLookup.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, clNotification, refreshLayout,
          rlvMessage, switchNotification, binding_title);
    }
    // getResourceName turns the int into a full name, for example <package>:id/rlv_message when
    // that list is absent, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
