/*
 * Binds the deals_fragment tree, a SwipeRefreshLayout root with one looked-up RecyclerView child.
 * The root is exposed both through getRoot and as the public swipeRefresh field. Refresh handling
 * and list setup can therefore both go through the one binding returned by inflate or bind.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class DealsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found by id under the root; its absence is the only case in which bind throws the missing-view
   * exception.
   */
  @NonNull
  public final RecyclerView rvActiveDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private DealsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvActiveDeals, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvActiveDeals = rvActiveDeals;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.deals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rvActiveDeals;
      RecyclerView rvActiveDeals = rootView.findViewById(id);
      if (rvActiveDeals == null) {
        break missingId;
      }

      // No lookup, because the root is the refresh layout. If the root has another type, this cast
      // throws ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new DealsFragmentBinding((SwipeRefreshLayout) rootView, rvActiveDeals, swipeRefresh);
    }
    // Here id can only be R.id.rvActiveDeals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
