/*
 * Wraps the fragment_data_free_share_layout tree: a LinearLayout root with send and receive
 * controls, an empty-state block and a RecyclerView block. inflate builds the tree without
 * attaching it, attaches only on request, and passes it to bind. bind checks ten child IDs in
 * order and stops at the first that yields null. Seven are kept as public fields, while img_empty,
 * tv_empty_tip2 and tv_open_tip are required but not retained.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

public final class DataFreeShareBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root field is named root rather than rootView; getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout btnReceive;

  @NonNull
  public final RelativeLayout btnSend;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final TextView tvSend;

  public DataFreeShareBinding(@NonNull LinearLayout root, @NonNull RelativeLayout btnReceive,
      @NonNull RelativeLayout btnSend, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llRecycler, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlReceive, @NonNull TextView tvSend) {
    this.root = root;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.llEmpty = llEmpty;
    this.llRecycler = llRecycler;
    this.recycler = recycler;
    this.rlReceive = rlReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DataFreeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataFreeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_free_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataFreeShareBinding bind(@NonNull View rootView) {
    // id tracks the ID under test. On a null lookup the labeled block is left, and the code after
    // it turns this ID into a resource name for the exception message; a missing ll_empty, for
    // example, is reported by its full resource name.
    int id;
    missingId: {
      id = R.id.btn_receive;
      RelativeLayout btnReceive = (RelativeLayout) m6.s_2.i(R.id.btn_receive, rootView);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RelativeLayout btnSend = (RelativeLayout) m6.s_2.i(R.id.btn_send, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) m6.s_2.i(R.id.img_empty, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) m6.s_2.i(R.id.ll_empty, rootView);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_recycler;
      LinearLayout llRecycler = (LinearLayout) m6.s_2.i(R.id.ll_recycler, rootView);
      if (llRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) m6.s_2.i(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RelativeLayout rlReceive = (RelativeLayout) m6.s_2.i(R.id.rl_receive, rootView);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip2;
      TextView tvEmptyTip2 = (TextView) m6.s_2.i(R.id.tv_empty_tip2, rootView);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = (TextView) m6.s_2.i(R.id.tv_open_tip, rootView);
      if (tvOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) m6.s_2.i(R.id.tv_send, rootView);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast last, after every child check has passed. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      return new DataFreeShareBinding((LinearLayout) rootView, btnReceive, btnSend, llEmpty,
          llRecycler, recycler, rlReceive, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
