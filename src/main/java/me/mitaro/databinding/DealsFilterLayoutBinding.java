/*
 * Binds the deals_filter_layout tree, a LinearLayout root holding a close button and a
 * RecyclerView. bind looks up those two children by id. It exposes the root twice, as the private
 * rootView and as the public llDealsFilter field, so both refer to the same LinearLayout.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class DealsFilterLayoutBinding implements ViewBinding {
  /**
   * The same object as llDealsFilter; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llDealsFilter;

  @NonNull
  public final RecyclerView rvDealsFilter;

  private DealsFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llDealsFilter, @NonNull RecyclerView rvDealsFilter) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.llDealsFilter = llDealsFilter;
    this.rvDealsFilter = rvDealsFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.deals_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFilterLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      // No lookup and no change to id, since this field is the root itself. The cast runs before
      // the RecyclerView lookup, so a non-LinearLayout root throws ClassCastException even when
      // rvDealsFilter is also missing.
      LinearLayout llDealsFilter = (LinearLayout) rootView;

      id = R.id.rvDealsFilter;
      RecyclerView rvDealsFilter = rootView.findViewById(id);
      if (rvDealsFilter == null) {
        break missingId;
      }

      return new DealsFilterLayoutBinding((LinearLayout) rootView, ibClose, llDealsFilter,
          rvDealsFilter);
    }
    // Only a missing ibClose or rvDealsFilter can land here, since those are the only lookups that
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
