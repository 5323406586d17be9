/*
 * Binds the player_item layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a binding exists only when every lookup succeeded. The fields are final and set
 * once in the constructor, and getRoot returns the same LinearLayout that bind cast from its
 * argument.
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

import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.hugewaves.vidiwave.R;
import ui.LayoutBinding;
import util.ViewLookup;

public final class PlayerItemBinding implements LayoutBinding {
  /**
   * bind gets this by casting its argument, so a layout whose top element is not a LinearLayout
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGetCard;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSubstitution;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llSubstitution;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundRelativeLayout rlHead;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvSubstitutionMin;

  public PlayerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGetCard,
      @NonNull ImageView ivHead, @NonNull ImageView ivSubstitution,
      @NonNull LinearLayout llGold, @NonNull LinearLayout llSubstitution,
      @NonNull TextView name, @NonNull RoundRelativeLayout rlHead, @NonNull TextView tvHead,
      @NonNull TextView tvSubstitutionMin) {
    this.rootView = rootView;
    this.ivGetCard = ivGetCard;
    this.ivHead = ivHead;
    this.ivSubstitution = ivSubstitution;
    this.llGold = llGold;
    this.llSubstitution = llSubstitution;
    this.name = name;
    this.rlHead = rlHead;
    this.tvHead = tvHead;
    this.tvSubstitutionMin = tvSubstitutionMin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout_ attributes against, so
    // those attributes from the layout file are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root, which is what bind
    // needs, while parent still supplies the root's layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and the return at its end is
    // the only way to get a binding. Example: if iv_get_card is found but iv_head is not, id still
    // holds R.id.iv_head at the break, so the message names iv_head.
    missingId: {
      id = R.id.iv_get_card;
      // The casts rely on the layout: a view with this id but of another class throws
      // ClassCastException here, not the missing-view exception, and the same holds for each typed
      // lookup below.
      ImageView ivGetCard = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivGetCard == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_substitution;
      ImageView ivSubstitution = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ivSubstitution == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_substitution;
      LinearLayout llSubstitution = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (llSubstitution == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RoundRelativeLayout rlHead = (RoundRelativeLayout) ViewLookup.findChildViewById(id, rootView);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_captain;
      TextView tvCaptain = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_substitution_min;
      TextView tvSubstitutionMin = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (tvSubstitutionMin == null) {
        break missingId;
      }

      return new PlayerItemBinding((LinearLayout) rootView, ivGetCard, ivHead, ivSubstitution,
          llGold, llSubstitution, name, rlHead, tvHead, tvSubstitutionMin);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
