/*
 * Binds the scan screen layout to typed fields. inflate builds activity_bluetooth_scan_layout and
 * passes its root to bind. bind checks each required id under that root and then returns an
 * instance that holds the root and seven children. If any id is absent, it throws, naming the
 * first one. The title child is passed to TitleBinding.bind, so that layout's own required ids are
 * checked as well. Every field is final and set once in the constructor, so an instance never
 * changes which views it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

public final class BluetoothScanBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the inflated layout root. bind casts it to LinearLayout, and getRoot returns it as a
   * plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/iv_loading]
   */
  @NonNull
  public final ImageView ivLoading;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/iv_refresh]
   */
  @NonNull
  public final ImageView ivRefresh;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/ll_share]
   */
  @NonNull
  public final LinearLayout llShare;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/recycler]
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/title]
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/tv_search_status]
   */
  @NonNull
  public final TextView tvSearchStatus;

  /**
   * Mapped from R.layout.activity_bluetooth_scan_layout [@+id/tv_share_app]
   */
  @NonNull
  public final TextView tvShareApp;

  /**
   * The constructor only stores its arguments and checks nothing. The presence checks happen only
   * when the instance is built through bind.
   */
  public BluetoothScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llShare, @NonNull RecyclerView recycler,
      @NonNull TitleBinding title, @NonNull TextView tvSearchStatus,
      @NonNull TextView tvShareApp) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivRefresh = ivRefresh;
    this.llShare = llShare;
    this.recycler = recycler;
    this.title = title;
    this.tvSearchStatus = tvSearchStatus;
    this.tvShareApp = tvShareApp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so a non-null parent only supplies layout params to
    // the root. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bluetooth_scan_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A null result for any id breaks out of this labelled block. id still holds the failing id
    // when control leaves, and the code after the block turns it into a name.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) m6.s_2.i(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) m6.s_2.i(id, rootView);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) m6.s_2.i(id, rootView);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) m6.s_2.i(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = m6.s_2.i(id, rootView);
      if (titleView == null) {
        break missingId;
      }
      // TitleBinding.bind runs on the found title view, so an id missing inside the title layout
      // is reported by that method, not here.
      TitleBinding title = TitleBinding.bind(titleView);

      id = R.id.tv_search_status;
      TextView tvSearchStatus = (TextView) m6.s_2.i(id, rootView);
      if (tvSearchStatus == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = (TextView) m6.s_2.i(id, rootView);
      if (tvShareApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. The arguments
      // follow the constructor's parameter order.
      return new BluetoothScanBinding((LinearLayout) rootView, ivLoading, ivRefresh, llShare,
          recycler, title, tvSearchStatus, tvShareApp);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name. For example, if recycler is absent, the lookups for title and
    // later ids never run, and recycler's name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
