/*
 * Gives typed access to the views of the activity_channel layout: a back row, a refresh container,
 * a channel list and a title. Both inflate overloads end in bind, and bind checks that every
 * required child exists before it builds the holder. The fields are final, so a binding keeps the
 * views found when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import layoutbinding.LayoutBinding;
import util.ViewLookup;

public final class ActivityChannelBinding implements LayoutBinding {
  public final LinearLayout root;
  public final LinearLayout llBack;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rlvChannel;
  public final TextView tvTitle;

  public ActivityChannelBinding(LinearLayout root, LinearLayout llBack,
      SmartRefreshLayout refreshLayout, RecyclerView rlvChannel, TextView tvTitle) {
    this.root = root;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rlvChannel = rlvChannel;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Checks the four children in a fixed order and stops at the first one that is absent. Each
   * failed check stores its id and breaks out of the labeled block to reach the shared throw. The
   * success path returns from inside the block. The root is cast to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  public static ActivityChannelBinding bind(View rootView) {
    int id;
    missingId: {
      LinearLayout llBack = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_back, rootView);
      if (llBack == null) {
        id = R.id.ll_back;
        break missingId;
      }

      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewLookup.findChildViewById(R.id.refreshLayout, rootView);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rlvChannel = (RecyclerView) ViewLookup.findChildViewById(R.id.rlv_channel, rootView);
      if (rlvChannel == null) {
        id = R.id.rlv_channel;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewLookup.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ActivityChannelBinding((LinearLayout) rootView, llBack, refreshLayout, rlvChannel,
          tvTitle);
    }
    // This line is reached only after a break. It turns the stored id into its full resource name,
    // so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityChannelBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ActivityChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, and attached by hand afterwards. Here parent only
    // supplies layout params. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
