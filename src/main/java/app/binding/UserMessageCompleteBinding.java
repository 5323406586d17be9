/*
 * Binds activity_user_message_complete, whose root is a NestedScrollView, and exposes fifteen of
 * its descendants as fields next to the root. bind checks twenty-three ids in id-name order; eight
 * of them are required to exist but are not kept. inflate builds the view detached, optionally
 * adds it to a parent, and always passes it to bind. The first id not found, or a view whose type
 * does not match its local, makes bind throw before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import util.ViewLookup;
import viewbinding2.LayoutBinding;

public final class UserMessageCompleteBinding implements LayoutBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The only one of the four ConstraintLayout lookups (ct_age, ct_copy, ct_gender, ct_name) that
   * is kept as a field.
   */
  @NonNull
  public final ConstraintLayout ctName;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout llExistView;

  @NonNull
  public final RecyclerView rlRecommend;

  @NonNull
  public final TextView tvAgeError;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as an EditText, so the view under tv_copy_code must be an EditText or a subclass; a
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvCopyCode;

  /**
   * Like tvCopyCode, this field is typed EditText, so the view under tv_gender must be an EditText
   * or a subclass.
   */
  @NonNull
  public final EditText tvGender;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameExist;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The sixteen parameters are matched by position. Several neighbours share a type: etAge and
   * etName, tvCopyCode and tvGender, and the run of TextViews at the end. The call in bind must
   * keep the same order, because a swap compiles but mislabels fields.
   */
  public UserMessageCompleteBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ctName, @NonNull EditText etAge, @NonNull EditText etName,
      @NonNull ImageView imgCopy, @NonNull LinearLayout llExistView,
      @NonNull RecyclerView rlRecommend, @NonNull TextView tvAgeError, @NonNull TextView tvConfirm,
      @NonNull EditText tvCopyCode, @NonNull EditText tvGender, @NonNull TextView tvNameError,
      @NonNull TextView tvNameExist, @NonNull TextView tvPrivacy, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctName = ctName;
    this.etAge = etAge;
    this.etName = etName;
    this.imgCopy = imgCopy;
    this.llExistView = llExistView;
    this.rlRecommend = rlRecommend;
    this.tvAgeError = tvAgeError;
    this.tvConfirm = tvConfirm;
    this.tvCopyCode = tvCopyCode;
    this.tvGender = tvGender;
    this.tvNameError = tvNameError;
    this.tvNameExist = tvNameExist;
    this.tvPrivacy = tvPrivacy;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. A true attachToParent needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.activity_user_message_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // The lookups run in alphabetical id order. With several ids missing, the one reported is the
    // alphabetically first; for example, a layout lacking both tv_skip and ct_copy reports
    // ct_copy.
    missingId: {
      id = R.id.ct_age;
      ConstraintLayout ctAge = ViewLookup.findChildView(id, rootView);
      if (ctAge == null) {
        break missingId;
      }

      id = R.id.ct_copy;
      ConstraintLayout ctCopy = ViewLookup.findChildView(id, rootView);
      if (ctCopy == null) {
        break missingId;
      }

      id = R.id.ct_gender;
      ConstraintLayout ctGender = ViewLookup.findChildView(id, rootView);
      if (ctGender == null) {
        break missingId;
      }

      id = R.id.ct_name;
      ConstraintLayout ctName = ViewLookup.findChildView(id, rootView);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewLookup.findChildView(id, rootView);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewLookup.findChildView(id, rootView);
      if (etName == null) {
        break missingId;
      }

      // fl_name_tip, like ct_age, ct_copy, ct_gender, img_more, ll_copy_title, tv_tip and tv_year,
      // must be present for bind to succeed but does not become a field.
      id = R.id.fl_name_tip;
      FrameLayout flNameTip = ViewLookup.findChildView(id, rootView);
      if (flNameTip == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewLookup.findChildView(id, rootView);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewLookup.findChildView(id, rootView);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_copy_title;
      LinearLayout llCopyTitle = ViewLookup.findChildView(id, rootView);
      if (llCopyTitle == null) {
        break missingId;
      }

      id = R.id.ll_exist_view;
      LinearLayout llExistView = ViewLookup.findChildView(id, rootView);
      if (llExistView == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RecyclerView rlRecommend = ViewLookup.findChildView(id, rootView);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_age_error;
      TextView tvAgeError = ViewLookup.findChildView(id, rootView);
      if (tvAgeError == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewLookup.findChildView(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      // Assigning the lookup result to an EditText local inserts a cast, so a type mismatch
      // surfaces here as ClassCastException rather than as the missing-view message.
      EditText tvCopyCode = ViewLookup.findChildView(id, rootView);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      EditText tvGender = ViewLookup.findChildView(id, rootView);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewLookup.findChildView(id, rootView);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_name_exist;
      TextView tvNameExist = ViewLookup.findChildView(id, rootView);
      if (tvNameExist == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewLookup.findChildView(id, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewLookup.findChildView(id, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewLookup.findChildView(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewLookup.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewLookup.findChildView(id, rootView);
      if (tvYear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView. It runs only
      // after all twenty-three lookups succeed, and the arguments must stay in the constructor's
      // parameter order.
      return new UserMessageCompleteBinding((NestedScrollView) rootView, ctName, etAge, etName,
          imgCopy, llExistView, rlRecommend, tvAgeError, tvConfirm, tvCopyCode, tvGender,
          tvNameError, tvNameExist, tvPrivacy, tvSkip, tvTitle);
    }
    // Example: if every id through tv_name_exist is found but tv_privacy is missing, id equals
    // R.id.tv_privacy here, and the message ends in its package:id/tv_privacy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
