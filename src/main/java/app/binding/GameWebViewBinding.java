/*
 * Binds the game web page screen, giving typed access to the web view, the game container, a
 * top-right image button and a login panel with its tip, retry and cancel texts. Both inflate
 * overloads end in bind. bind resolves seven ids in sequence and throws on the first one absent,
 * naming it in the message. Every field is final and non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hugewaves.vidiwave.R;

import util.ViewBindings;
import viewbinding2.ViewBinding;

public final class GameWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView topRightButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final WebView webView;

  /**
   * cancelText, retryText and tipText are all TextView, so passing them in another order compiles
   * but binds the wrong labels. bind supplies them in this order.
   */
  public GameWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topRightButton,
      @NonNull LinearLayout loginLayout, @NonNull RelativeLayout gameLayout,
      @NonNull TextView cancelText, @NonNull TextView retryText, @NonNull TextView tipText,
      @NonNull WebView webView) {
    this.root = rootView;
    this.topRightButton = topRightButton;
    this.loginLayout = loginLayout;
    this.gameLayout = gameLayout;
    this.cancelText = cancelText;
    this.retryText = retryText;
    this.tipText = tipText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GameWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate hands back the screen's root view rather than the parent,
    // so bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_game_web_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWebViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If button_in_top_right and ll_login resolve but rl_game
    // does not, id is R.id.rl_game at the break and the message names it.
    int id;
    missingId: {
      id = R.id.button_in_top_right;
      ImageView topRightButton = (ImageView) ViewBindings.findChildViewById(R.id.button_in_top_right, rootView);
      if (topRightButton == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_login, rootView);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.rl_game;
      RelativeLayout gameLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.rl_game, rootView);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(R.id.tv_login_cancel, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_login_retry;
      TextView retryText = (TextView) ViewBindings.findChildViewById(R.id.tv_login_retry, rootView);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(R.id.tv_login_tip, rootView);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.web_view;
      // If the id resolves to a view that is not a WebView, this cast throws ClassCastException
      // instead of the missing-view exception.
      WebView webView = (WebView) ViewBindings.findChildViewById(R.id.web_view, rootView);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails with ClassCastException.
      return new GameWebViewBinding((RelativeLayout) rootView, topRightButton, loginLayout,
          gameLayout, cancelText, retryText, tipText, webView);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
