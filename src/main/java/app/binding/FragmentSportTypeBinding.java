/*
 * Binds the fragment_sport_type layout, giving typed access to its LinearLayout root, the
 * refreshLayout view and the rlv_sport list. inflate creates and optionally attaches the view
 * tree, then hands it to bind. bind checks refreshLayout, then rlv_sport, and throws a
 * NullPointerException naming the first one that yields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hugewaves.vidiwave.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSportTypeBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlvSport;

  public FragmentSportTypeBinding(LinearLayout root,
      SmartRefreshLayout refreshLayout, RecyclerView rlvSport) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rlvSport = rlvSport;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentSportTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSportTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. Adding
    // is a separate step that runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSportTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) m6.s_2.i(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_sport;
      RecyclerView rlvSport = (RecyclerView) m6.s_2.i(id, rootView);
      if (rlvSport == null) {
        break missingId;
      }

      // Reached only when both ids yielded views. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSportTypeBinding((LinearLayout) rootView, refreshLayout, rlvSport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
