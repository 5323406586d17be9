/*
 * Inflates or wraps the character topic detail layout and exposes its header image and mask, the
 * three info rows with their value texts, the zoomable scroll view, the nested title binding, and
 * the name and description texts. Both inflate overloads end in bind. bind looks up every required
 * child in a fixed order and stops at the first one that is missing, throwing with that view's
 * resource name. Callers therefore get either a fully populated holder or an exception, never a
 * partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.daqiandy.widgets.HeadZoomScrollView;
import com.hugewaves.vidiwave.R;

import ui.RootBinding;
import util.ViewFinder;

/**
 * Holder for activity_character_topic_detail. The title bar is held as a nested TitleBinding
 * rather than as a plain view.
 */
public final class ActivityCharacterTopicDetailBinding implements RootBinding {
  /**
   * The layout root. bind casts the view it is given to FrameLayout only after every lookup
   * succeeds, so a root of another type fails with a ClassCastException at that point.
   */
  public final FrameLayout rootView;

  public final ImageView headImage;

  public final ImageView headMask;

  public final LinearLayout birthdayLayout;

  public final LinearLayout birthplaceLayout;

  public final LinearLayout familyLayout;

  public final LinearLayout titleBgLayout;

  public final HeadZoomScrollView scrollView;

  /**
   * Built by handing the title subtree to TitleBinding.bind, and only after that subtree has been
   * found under the root.
   */
  public final TitleBinding titleBar;

  /**
   * Filled from the tv_birthday_txt view, while the tv_birthday view is only checked for presence;
   * birthplaceText follows the same pattern with tv_birthplace_txt.
   */
  public final TextView birthdayText;

  public final TextView birthplaceText;

  public final TextView descriptionText;

  public final TextView enNameText;

  public final TextView familyText;

  public final TextView zhNameText;

  /**
   * Stores the views exactly as given, with no null checks; bind is the path that guarantees each
   * one is present.
   */
  public ActivityCharacterTopicDetailBinding(FrameLayout rootView,
      ImageView headImage, ImageView headMask,
      LinearLayout birthdayLayout, LinearLayout birthplaceLayout,
      LinearLayout familyLayout, LinearLayout titleBgLayout,
      HeadZoomScrollView scrollView, TitleBinding titleBar,
      TextView birthdayText, TextView birthplaceText,
      TextView descriptionText, TextView enNameText,
      TextView familyText, TextView zhNameText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.headMask = headMask;
    this.birthdayLayout = birthdayLayout;
    this.birthplaceLayout = birthplaceLayout;
    this.familyLayout = familyLayout;
    this.titleBgLayout = titleBgLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.birthdayText = birthdayText;
    this.birthplaceText = birthplaceText;
    this.descriptionText = descriptionText;
    this.enNameText = enNameText;
    this.familyText = familyText;
    this.zhNameText = zhNameText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  public static ActivityCharacterTopicDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCharacterTopicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand below so that bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_character_topic_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seventeen child ids in order before building the holder, and exits on the first one
   * that resolves to null.
   */
  public static ActivityCharacterTopicDetailBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Every break leaves id holding the lookup that failed. For example, if img_head is found but
    // img_head_mask is not, control jumps to the throw with id still set to img_head_mask, and the
    // message names that view.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = (ImageView) ViewFinder.findChildViewById(R.id.img_head, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head_mask;
      ImageView imgHeadMask = (ImageView) ViewFinder.findChildViewById(R.id.img_head_mask, rootView);
      if (imgHeadMask == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_birthday, rootView);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_birthplace;
      LinearLayout llBirthplace = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_birthplace, rootView);
      if (llBirthplace == null) {
        break missingId;
      }

      id = R.id.ll_family;
      LinearLayout llFamily = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_family, rootView);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.ll_title_bg;
      LinearLayout llTitleBg = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_title_bg, rootView);
      if (llTitleBg == null) {
        break missingId;
      }

      id = R.id.nestSV;
      HeadZoomScrollView nestSV = (HeadZoomScrollView) ViewFinder.findChildViewById(R.id.nestSV, rootView);
      if (nestSV == null) {
        break missingId;
      }

      // The layout must contain the root id, but the LinearLayout found here is not stored in the
      // binding.
      id = R.id.root;
      LinearLayout root = (LinearLayout) ViewFinder.findChildViewById(R.id.root, rootView);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up untyped because it is handed whole to TitleBinding.bind. The null check comes
      // first so a missing title is reported under its own id.
      View title = ViewFinder.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }
      TitleBinding titleBinding = TitleBinding.bind(title);

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) ViewFinder.findChildViewById(R.id.tv_birthday, rootView);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_txt;
      TextView tvBirthdayTxt = (TextView) ViewFinder.findChildViewById(R.id.tv_birthday_txt, rootView);
      if (tvBirthdayTxt == null) {
        break missingId;
      }

      id = R.id.tv_birthplace;
      TextView tvBirthplace = (TextView) ViewFinder.findChildViewById(R.id.tv_birthplace, rootView);
      if (tvBirthplace == null) {
        break missingId;
      }

      id = R.id.tv_birthplace_txt;
      TextView tvBirthplaceTxt = (TextView) ViewFinder.findChildViewById(R.id.tv_birthplace_txt, rootView);
      if (tvBirthplaceTxt == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewFinder.findChildViewById(R.id.tv_des, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = (TextView) ViewFinder.findChildViewById(R.id.tv_en_name, rootView);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = (TextView) ViewFinder.findChildViewById(R.id.tv_family, rootView);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      TextView tvZhName = (TextView) ViewFinder.findChildViewById(R.id.tv_zh_name, rootView);
      if (tvZhName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. The FrameLayout cast is
      // the last point at which binding can fail.
      return new ActivityCharacterTopicDetailBinding((FrameLayout) rootView,
          imgHead, imgHeadMask, llBirthday, llBirthplace, llFamily, llTitleBg, nestSV, titleBinding,
          tvBirthdayTxt, tvBirthplaceTxt, tvDes, tvEnName, tvFamily,
          tvZhName);
    }
    // Turns the failing numeric id into its resource name, so the exception names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
