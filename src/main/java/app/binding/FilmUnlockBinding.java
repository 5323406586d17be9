/*
 * Binds the fragment_film_unlock layout: the root LinearLayout, three ConstraintLayout sections
 * and two text views. inflate creates the tree and hands the root to bind, which checks thirteen
 * IDs in order with ViewFinder.findChild. Four image views, a LottieAnimationView and three text
 * views are also required, though none of them is stored. The first null lookup makes bind throw a
 * NullPointerException naming its ID, so a returned instance has all five child fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;
import viewbinding2.LayoutBinding;

// 电影解锁界面的视图绑定类
public final class FilmUnlockBinding implements LayoutBinding {

  // 根布局
  public final LinearLayout root;

  // 布局容器
  public final ConstraintLayout trialLayout;
  /**
   * Filled from R.id.ll_unlock, which is cast to ConstraintLayout despite the ll_ prefix;
   * trialLayout and vipLayout come from ll_trial and ll_vip the same way.
   */
  public final ConstraintLayout unlockLayout;
  public final ConstraintLayout vipLayout;

  // 文字信息
  public final TextView titleDescText;
  /**
   * titleDescText comes from tv_title_des and unlockContentText from tv_unlock_content, the last
   * two lookups in bind.
   */
  public final TextView unlockContentText;

  /**
   * Stores the views without checks; argument order must match bind's call, since the three
   * ConstraintLayout and two TextView parameters could be swapped without a compile error.
   */
  public FilmUnlockBinding(
          LinearLayout root, ConstraintLayout trialLayout, ConstraintLayout unlockLayout, ConstraintLayout vipLayout, TextView titleDescText, TextView unlockContentText) {
    this.root = root;
    this.trialLayout = trialLayout;
    this.unlockLayout = unlockLayout;
    this.vipLayout = vipLayout;
    this.titleDescText = titleDescText;
    this.unlockContentText = unlockContentText;
  }

  @Override
  public View getRoot() {
    return this.root;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without parent layout params.
   */
  public static FilmUnlockBinding inflate(LayoutInflater inflate) {
    return FilmUnlockBinding.inflate(inflate, (ViewGroup) null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; bind
   * runs after the attach.
   */
  public static FilmUnlockBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
    View root = inflate.inflate(R.layout.fragment_film_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FilmUnlockBinding.bind(root);
  }

  public static FilmUnlockBinding bind(View root) {
    // imageView5 through imageView8 and lavUnlockAnimationView are presence checks only: none is
    // passed to the constructor, yet a null result for any of them makes bind throw.
    int id = R.id.imageView5;
    ImageView imageView5 = (ImageView) ViewFinder.findChild(R.id.imageView5, root);
    if (imageView5 != null) {
      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewFinder.findChild(R.id.imageView6, root);
      if (imageView6 != null) {
        id = R.id.imageView7;
        ImageView imageView7 = (ImageView) ViewFinder.findChild(R.id.imageView7, root);
        if (imageView7 != null) {
          id = R.id.imageView8;
          ImageView imageView8 = (ImageView) ViewFinder.findChild(R.id.imageView8, root);
          if (imageView8 != null) {
            id = R.id.lavUnlockAnimationView;
            LottieAnimationView lavUnlockAnimationView = (LottieAnimationView) ViewFinder.findChild(R.id.lavUnlockAnimationView, root);
            if (lavUnlockAnimationView != null) {
              id = R.id.ll_trial;
              ConstraintLayout llTrial = (ConstraintLayout) ViewFinder.findChild(R.id.ll_trial, root);
              if (llTrial != null) {
                id = R.id.ll_unlock;
                ConstraintLayout llUnlock = (ConstraintLayout) ViewFinder.findChild(R.id.ll_unlock, root);
                if (llUnlock != null) {
                  id = R.id.ll_vip;
                  ConstraintLayout llVip = (ConstraintLayout) ViewFinder.findChild(R.id.ll_vip, root);
                  if (llVip != null) {
                    // The root cast sits midway through the chain, after ll_vip succeeds and
                    // before tv_help_title is checked, so a non-LinearLayout root fails here with
                    // ClassCastException before the later IDs are tried.
                    LinearLayout rootLayout = (LinearLayout) root;
                    id = R.id.tv_help_title;
                    TextView tvHelpTitle = (TextView) ViewFinder.findChild(R.id.tv_help_title, root);
                    if (tvHelpTitle != null) {
                      id = R.id.tv_pre_title;
                      TextView tvPreTitle = (TextView) ViewFinder.findChild(R.id.tv_pre_title, root);
                      if (tvPreTitle != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewFinder.findChild(R.id.tv_title, root);
                        if (tvTitle != null) {
                          id = R.id.tv_title_des;
                          // tv_help_title, tv_pre_title and tv_title must exist but are not kept;
                          // only tv_title_des and tv_unlock_content reach the binding.
                          TextView tvTitleDes = (TextView) ViewFinder.findChild(R.id.tv_title_des, root);
                          if (tvTitleDes != null) {
                            id = R.id.tv_unlock_content;
                            TextView tvUnlockContent = (TextView) ViewFinder.findChild(R.id.tv_unlock_content, root);
                            if (tvUnlockContent != null) {
                              // Reached only when all thirteen lookups are non-null.
                              return new FilmUnlockBinding(
                                      rootLayout,
                                      llTrial,
                                      llUnlock,
                                      llVip,
                                      tvTitleDes,
                                      tvUnlockContent
                              );
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the ID of the failed lookup; for a missing tv_pre_title the message ends in
    // id/tv_pre_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
