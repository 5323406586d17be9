/*
 * Binds the activity_character_topic screen. bind looks up thirteen required children of a
 * ConstraintLayout root in a fixed order, hands the ll_num and title children to
 * TotalNumItemBinding and ShareTitleBinding, and passes the results to the constructor. Any null
 * lookup stops the sequence and throws a NullPointerException naming that id. inflate builds the
 * layout detached and then runs the same bind, optionally attaching the root to a parent first.
 */
package app.binding;

import com.hugewaves.vidiwave.R;

public final class CharacterTopicBinding implements androidx.viewbinding.ViewBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final com.nornelix.daqiandy.widgets.ads.NativeAdsView adsView;

  public final android.widget.ImageView imgHead;

  public final android.widget.ImageView imgHeadMask;

  public final android.widget.LinearLayout contentLayout;

  /**
   * Binding for the child with id ll_num, built by TotalNumItemBinding.bind on that view rather
   * than kept as a plain view reference.
   */
  public final app.binding.TotalNumItemBinding numBinding;

  public final com.nornelix.daqiandy.widgets.HeadZoomScrollView nestedScrollView;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView filmList;

  /**
   * Binding for the child with id title; ShareTitleBinding.bind requires that view to be a
   * RelativeLayout holding its own six children.
   */
  public final app.binding.ShareTitleBinding titleBinding;

  public final android.widget.TextView enNameText;

  public final com.ctetin.expandabletextviewlibrary.ExpandableTextView subjectDesText;

  public final android.widget.TextView zhNameText;

  /**
   * Arguments are positional and must follow the field order. Several fields are named differently
   * from their layout ids; for example, filmList comes from rlv_film and contentLayout from
   * ll_content.
   */
  public CharacterTopicBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      com.nornelix.daqiandy.widgets.ads.NativeAdsView adsView,
      android.widget.ImageView imgHead,
      android.widget.ImageView imgHeadMask,
      android.widget.LinearLayout contentLayout,
      app.binding.TotalNumItemBinding numBinding,
      com.nornelix.daqiandy.widgets.HeadZoomScrollView nestedScrollView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView filmList, app.binding.ShareTitleBinding titleBinding,
      android.widget.TextView enNameText,
      com.ctetin.expandabletextviewlibrary.ExpandableTextView subjectDesText,
      android.widget.TextView zhNameText) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.imgHead = imgHead;
    this.imgHeadMask = imgHeadMask;
    this.contentLayout = contentLayout;
    this.numBinding = numBinding;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.filmList = filmList;
    this.titleBinding = titleBinding;
    this.enNameText = enNameText;
    this.subjectDesText = subjectDesText;
    this.zhNameText = zhNameText;
  }

  @Override
  public final android.view.View getRoot() {
    return rootView;
  }

  public static CharacterTopicBinding bind(android.view.View rootView) {
    // Required children are checked in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.adsView;
      com.nornelix.daqiandy.widgets.ads.NativeAdsView adsView = (com.nornelix.daqiandy.widgets.ads.NativeAdsView) m6.s_2.i(id, rootView);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.fl_root;
      android.widget.FrameLayout flRoot = (android.widget.FrameLayout) m6.s_2.i(id, rootView);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.img_head;
      android.widget.ImageView imgHead = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head_mask;
      android.widget.ImageView imgHeadMask = (android.widget.ImageView) m6.s_2.i(id, rootView);
      if (imgHeadMask == null) {
        break missingId;
      }

      id = R.id.ll_content;
      android.widget.LinearLayout llContent = (android.widget.LinearLayout) m6.s_2.i(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_num;
      android.view.View llNum = m6.s_2.i(id, rootView);
      if (llNum == null) {
        break missingId;
      }
      // This bind call runs as soon as ll_num is found, before nestSV or any later id is checked.
      app.binding.TotalNumItemBinding numBinding = app.binding.TotalNumItemBinding.bind(llNum);

      // The root cast sits in the middle of the sequence. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first six ids have been found but before nestSV
      // is looked up.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.nestSV;
      com.nornelix.daqiandy.widgets.HeadZoomScrollView nestedScrollView = (com.nornelix.daqiandy.widgets.HeadZoomScrollView) m6.s_2.i(id, rootView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_film;
      androidx.recyclerview.widget.RecyclerView rlvFilm = (androidx.recyclerview.widget.RecyclerView) m6.s_2.i(id, rootView);
      if (rlvFilm == null) {
        break missingId;
      }

      id = R.id.title;
      android.view.View title = m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }
      // ShareTitleBinding.bind throws its own missing-id exception, naming one of the title
      // layout's children such as ll_share, before tv_en_name and the later ids are checked.
      app.binding.ShareTitleBinding titleBinding = app.binding.ShareTitleBinding.bind(title);

      id = R.id.tv_en_name;
      android.widget.TextView tvEnName = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_subject_des;
      com.ctetin.expandabletextviewlibrary.ExpandableTextView tvSubjectDes = (com.ctetin.expandabletextviewlibrary.ExpandableTextView) m6.s_2.i(id, rootView);
      if (tvSubjectDes == null) {
        break missingId;
      }

      id = R.id.tv_zh_name;
      android.widget.TextView tvZhName = (android.widget.TextView) m6.s_2.i(id, rootView);
      if (tvZhName == null) {
        break missingId;
      }

      // The local lookups map to fields in constructor order: llContent to contentLayout, rlvFilm
      // to filmList, tvSubjectDes to subjectDesText, and so on.
      return new CharacterTopicBinding(root, adsView,
          imgHead, imgHeadMask, llContent, numBinding, nestedScrollView, refreshLayout, rlvFilm,
          titleBinding, tvEnName, tvSubjectDes, tvZhName);
    }
    // Reached only through a break; getResourceName turns the int id that failed into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CharacterTopicBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CharacterTopicBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout parameters for the root. Attaching it separately
    // keeps the value returned by inflate as the layout root that bind expects.
    android.view.View root = inflater.inflate(R.layout.activity_character_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
