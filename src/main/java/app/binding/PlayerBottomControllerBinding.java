/*
 * Binds layout_detail_player_bottom_controller, which is rooted in a LinearLayout. bind checks
 * eleven child ids in order, casts each to its widget type, and stores only the root and one plain
 * View. The first null ends the scan with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

// View binding for R.layout.layout_detail_player_bottom_controller
public final class PlayerBottomControllerBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the view found under R.id.vSeekBarGoneMarginBottom. The field name differs from the id,
   * so search for that id when tracing this field back to the layout.
   */
  public final View seekBarMarginView;

  public PlayerBottomControllerBinding(LinearLayout rootView,
      View seekBarMarginView) {
    this.rootView = rootView;
    this.seekBarMarginView = seekBarMarginView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PlayerBottomControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  public static PlayerBottomControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_player_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerBottomControllerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clControllerBtns;
      ConstraintLayout clControllerBtns = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clControllerBtns == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = (TextView) m6.s_2.i(id, rootView);
      if (clarity == null) {
        break missingId;
      }

      // etEditPopups and ivPlayNext are both cast to TextView, so those layout elements must be
      // TextView or a subclass, otherwise bind throws ClassCastException.
      id = R.id.etEditPopups;
      TextView etEditPopups = (TextView) m6.s_2.i(id, rootView);
      if (etEditPopups == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      TextView ivPlayNext = (TextView) m6.s_2.i(id, rootView);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ll_popus;
      LinearLayout llPopus = (LinearLayout) m6.s_2.i(id, rootView);
      if (llPopus == null) {
        break missingId;
      }

      id = R.id.tv_audio_and_subtitles;
      TextView tvAudioAndSubtitles = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioAndSubtitles == null) {
        break missingId;
      }

      id = R.id.tv_bottom_lock;
      TextView tvBottomLock = (TextView) m6.s_2.i(id, rootView);
      if (tvBottomLock == null) {
        break missingId;
      }

      id = R.id.tv_bottom_popus;
      TextView tvBottomPopus = (TextView) m6.s_2.i(id, rootView);
      if (tvBottomPopus == null) {
        break missingId;
      }

      id = R.id.tv_select_parts;
      TextView tvSelectParts = (TextView) m6.s_2.i(id, rootView);
      if (tvSelectParts == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) m6.s_2.i(id, rootView);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.vSeekBarGoneMarginBottom;
      // No cast here, so any View type is accepted under this id, which is why the field is typed
      // View.
      View vSeekBarGoneMarginBottom = m6.s_2.i(id, rootView);
      if (vSeekBarGoneMarginBottom == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element.
      return new PlayerBottomControllerBinding((LinearLayout) rootView, vSeekBarGoneMarginBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
