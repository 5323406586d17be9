/*
 * Wraps pop_window_player_right_select_fliter, a ConstraintLayout root that must contain ten child
 * ids. bind casts the root first, then checks clvEnhance through tvPb in a fixed order and stops
 * at the first null with a NullPointerException naming that id. None of the children are stored,
 * so callers reach them only through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopWindowPlayerRightSelectFliterBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public PopWindowPlayerRightSelectFliterBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PopWindowPlayerRightSelectFliterBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopWindowPlayerRightSelectFliterBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_player_right_select_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopWindowPlayerRightSelectFliterBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bind methods, this cast runs before any child is checked, so a root that
      // is not a ConstraintLayout throws ClassCastException even when children are missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.clvEnhance;
      RecyclerView clvEnhance = (RecyclerView) m6.s_2.i(id, rootView);
      if (clvEnhance == null) {
        break missingId;
      }

      id = R.id.ctEnhance;
      ConstraintLayout ctEnhance = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctEnhance == null) {
        break missingId;
      }

      id = R.id.ctQuality;
      ConstraintLayout ctQuality = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctQuality == null) {
        break missingId;
      }

      id = R.id.ct_tab;
      ConstraintLayout ctTab = (ConstraintLayout) m6.s_2.i(id, rootView);
      if (ctTab == null) {
        break missingId;
      }

      id = R.id.miSelectTitleTabs;
      MagicIndicator miSelectTitleTabs = (MagicIndicator) m6.s_2.i(id, rootView);
      if (miSelectTitleTabs == null) {
        break missingId;
      }

      id = R.id.pbEnhance;
      // A non-null view of another type under pbEnhance throws ClassCastException here instead of
      // being reported as missing.
      SeekBar pbEnhance = (SeekBar) m6.s_2.i(id, rootView);
      if (pbEnhance == null) {
        break missingId;
      }

      id = R.id.rvSelectView;
      RecyclerView rvSelectView = (RecyclerView) m6.s_2.i(id, rootView);
      if (rvSelectView == null) {
        break missingId;
      }

      id = R.id.tvIntensity;
      TextView tvIntensity = (TextView) m6.s_2.i(id, rootView);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.tvNoQuality;
      TextView tvNoQuality = (TextView) m6.s_2.i(id, rootView);
      if (tvNoQuality == null) {
        break missingId;
      }

      id = R.id.tvPb;
      TextView tvPb = (TextView) m6.s_2.i(id, rootView);
      if (tvPb == null) {
        break missingId;
      }

      // Reached only when all ten checks pass; it reuses the earlier cast result.
      return new PopWindowPlayerRightSelectFliterBinding(rootView2);
    }
    // For example, if clvEnhance through tvIntensity are present and tvNoQuality is absent, id was
    // last set to R.id.tvNoQuality, so that id is reported and tvPb is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
