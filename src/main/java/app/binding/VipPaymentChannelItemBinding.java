/*
 * Binds item_vip_payment_channel, a ConstraintLayout item with logo images, two channel containers
 * with background images, a name text view and a root_view_bg background view. inflate builds the
 * tree and passes it to bind, which requires nine ids in a fixed order. It keeps only the root and
 * root_view_bg, the latter exposed as background.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class VipPaymentChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * View found under id root_view_bg; the field name differs from the id.
   */
  @NonNull
  public final View background;

  public VipPaymentChannelItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPaymentChannelItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return VipPaymentChannelItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static VipPaymentChannelItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The parent supplies layout parameters only. addView below attaches the view and needs root
    // to be non-null when attachToRoot is true.
    final View view = inflater.inflate(R.layout.item_vip_payment_channel, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return VipPaymentChannelItemBinding.bind(view);
  }

  @NonNull
  public static VipPaymentChannelItemBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides the reported id: if channel2 and name are both missing, the message
    // names channel2.
    missingId: {
      id = R.id.big_logo;
      final ImageView bigLogo = (ImageView) s_2.i(id, rootView);
      if (bigLogo == null) {
        break missingId;
      }

      id = R.id.channel1;
      final ConstraintLayout channel1 = (ConstraintLayout) s_2.i(id, rootView);
      if (channel1 == null) {
        break missingId;
      }

      id = R.id.channel2;
      final ConstraintLayout channel2 = (ConstraintLayout) s_2.i(id, rootView);
      if (channel2 == null) {
        break missingId;
      }

      id = R.id.india_type_root;
      final LinearLayout indiaTypeRoot = (LinearLayout) s_2.i(id, rootView);
      if (indiaTypeRoot == null) {
        break missingId;
      }

      // The root cast falls between the fourth and fifth checks. A root that is not a
      // ConstraintLayout throws ClassCastException once big_logo through india_type_root are
      // found, before any later missing id is reported.
      final ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.iv_channel1_bg;
      final ImageView ivChannel1Bg = (ImageView) s_2.i(id, rootView);
      if (ivChannel1Bg == null) {
        break missingId;
      }

      id = R.id.iv_channel2_bg;
      final ImageView ivChannel2Bg = (ImageView) s_2.i(id, rootView);
      if (ivChannel2Bg == null) {
        break missingId;
      }

      id = R.id.logo;
      final ImageView logo = (ImageView) s_2.i(id, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView name = (TextView) s_2.i(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.root_view_bg;
      final View rootViewBg = s_2.i(id, rootView);
      if (rootViewBg == null) {
        break missingId;
      }

      // rootView1 is rootView after the cast above; the other eight children are not kept.
      return new VipPaymentChannelItemBinding(rootView1, rootViewBg);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
