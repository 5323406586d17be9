/*
 * Inflates a dialog layout whose root is a ConstraintLayout and binds it, exposing three text
 * views. Both inflate overloads end in bind. bind looks up four children in a fixed order and
 * stops at the first one missing. One of the four, an image view, is checked but not stored. The
 * root is cast only after every child has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class DialogGoldExchangeVipBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView succeedBtn;

  @NonNull
  public final TextView succeedTip;

  @NonNull
  public final TextView textView7;

  public DialogGoldExchangeVipBinding(@NonNull ConstraintLayout root,
      @NonNull TextView succeedBtn, @NonNull TextView succeedTip, @NonNull TextView textView7) {
    this.root = root;
    this.succeedBtn = succeedBtn;
    this.succeedTip = succeedTip;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogGoldExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only supplies layout params. The
    // view is attached by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gold_exchange_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldExchangeVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This image view must exist even though the binding has no field for it. If it is absent,
      // id is still R.id.imageView4, so the error names it.
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.succeed_btn;
      TextView succeedBtn = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (succeedBtn == null) {
        break missingId;
      }

      id = R.id.succeed_tip;
      TextView succeedTip = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (succeedTip == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast after the last lookup, so a missing child is reported before a root of
      // the wrong type could raise ClassCastException.
      return new DialogGoldExchangeVipBinding((ConstraintLayout) rootView, succeedBtn, succeedTip,
          textView7);
    }
    // This line is reached only through a break, and id holds the last id tried. For example, if
    // succeed_tip is absent, the break happens right after id becomes R.id.succeed_tip. The
    // message names succeed_tip and not succeed_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
