/*
 * Checks that the landscape cast-screen layout holds all its required children, then wraps the
 * root ConstraintLayout. inflate builds layout_cast_screen_land and passes the tree to bind. bind
 * looks up sixteen ids in a fixed order and throws at the first one whose lookup returns null. No
 * child view is exposed as a field; the binding carries only the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

public final class CastScreenLandBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the only field. bind casts the inflated root to ConstraintLayout, so the layout's root
   * element must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public CastScreenLandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CastScreenLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastScreenLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets a non-null parent shape the root's layout params.
    // Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_cast_screen_land, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastScreenLandBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back_cast;
      // The cast runs after the null check would matter. A view of another class under back_cast
      // throws ClassCastException here instead of being reported as missing.
      ImageView backCast = (ImageView) m6.s_2.i(id, rootView);
      if (backCast == null) {
        break missingId;
      }

      id = R.id.clControllerBtns;
      ConstraintLayout clControllerBtns = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (clControllerBtns == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageView fastForward = (ImageView) m6.s_2.i(id, rootView);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.iSeekBar;
      View iSeekBar = m6.s_2.i(id, rootView);
      if (iSeekBar == null) {
        break missingId;
      }
      // The seek bar view is passed to PlayerSeekBarBinding.bind. That method can throw for ids
      // missing inside the seek bar layout before the remaining ids here are checked.
      PlayerSeekBarBinding bindingISeekBar = PlayerSeekBarBinding.bind(iSeekBar);

      id = R.id.ivPlayNext;
      TextView ivPlayNext = (TextView) m6.s_2.i(id, rootView);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.layout_bottom_full_screen;
      RelativeLayout layoutBottomFullScreen = (RelativeLayout) m6.s_2.i(id, rootView);
      if (layoutBottomFullScreen == null) {
        break missingId;
      }

      id = R.id.quick_retreat;
      ImageView quickRetreat = (ImageView) m6.s_2.i(id, rootView);
      if (quickRetreat == null) {
        break missingId;
      }

      id = R.id.rlCastScreen;
      RelativeLayout rlCastScreen = (RelativeLayout) m6.s_2.i(id, rootView);
      if (rlCastScreen == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = (ImageView) m6.s_2.i(id, rootView);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      // Under this layout, the title id must be a TextView for the cast to pass.
      TextView title = (TextView) m6.s_2.i(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_audio_and_subtitles;
      TextView tvAudioAndSubtitles = (TextView) m6.s_2.i(id, rootView);
      if (tvAudioAndSubtitles == null) {
        break missingId;
      }

      id = R.id.tvCastScreenQuit;
      TextView tvCastScreenQuit = (TextView) m6.s_2.i(id, rootView);
      if (tvCastScreenQuit == null) {
        break missingId;
      }

      id = R.id.tvChangeCollection;
      TextView tvChangeCollection = (TextView) m6.s_2.i(id, rootView);
      if (tvChangeCollection == null) {
        break missingId;
      }

      id = R.id.tvChangeDefinition;
      TextView tvChangeDefinition = (TextView) m6.s_2.i(id, rootView);
      if (tvChangeDefinition == null) {
        break missingId;
      }

      id = R.id.tvChangeDevice;
      TextView tvChangeDevice = (TextView) m6.s_2.i(id, rootView);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) m6.s_2.i(id, rootView);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Only rootView reaches the constructor. The sixteen lookups above decide only whether bind
      // returns or throws.
      return new CastScreenLandBinding((ConstraintLayout) rootView);
    }
    // This line is reached only by a break, with id holding the first id whose lookup gave null.
    // For example, if start is absent, the checks for title and every later id never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
