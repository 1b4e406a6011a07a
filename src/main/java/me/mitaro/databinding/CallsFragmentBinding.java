/*
 * Wraps calls_fragment, a LinearLayout containing two included filter layouts, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate builds the hierarchy and delegates to bind, which
 * binds the two includes through their own bind methods and then looks up the three plain views,
 * throwing on the first id it cannot find. The root LinearLayout is reachable only through
 * getRoot, since no field aliases it.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class CallsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; its views are reached as callsFilterLayout.chipAll and so on, not as fields of
   * this class.
   */
  @NonNull
  public final CallsFilterLayoutBinding callsFilterLayout;

  @NonNull
  public final DealsFilterLayoutBinding dealsFilterLayout;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCallsCount;

  private CallsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CallsFilterLayoutBinding callsFilterLayout,
      @NonNull DealsFilterLayoutBinding dealsFilterLayout, @NonNull RecyclerView rvCalls,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCallsCount) {
    this.rootView = rootView;
    this.callsFilterLayout = callsFilterLayout;
    this.dealsFilterLayout = dealsFilterLayout;
    this.rvCalls = rvCalls;
    this.swipeRefresh = swipeRefresh;
    this.tvCallsCount = tvCallsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent, and the caller must add it before
    // it is shown.
    View root = inflater.inflate(R.layout.calls_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      id = R.id.callsFilterLayout;
      View callsFilterLayout = rootView.findViewById(id);
      if (callsFilterLayout == null) {
        break missingId;
      }
      // The include root found by callsFilterLayout is handed to the nested bind, which must find
      // its own children inside it; a failure there throws with the child's id before
      // dealsFilterLayout is looked up.
      CallsFilterLayoutBinding binding_callsFilterLayout = CallsFilterLayoutBinding.bind(callsFilterLayout);

      id = R.id.dealsFilterLayout;
      View dealsFilterLayout = rootView.findViewById(id);
      if (dealsFilterLayout == null) {
        break missingId;
      }
      DealsFilterLayoutBinding binding_dealsFilterLayout = DealsFilterLayoutBinding.bind(dealsFilterLayout);

      id = R.id.rvCalls;
      // findViewById searches all descendants of the root, so rvCalls, swipeRefresh and
      // tvCallsCount bind however deeply they are nested.
      RecyclerView rvCalls = rootView.findViewById(id);
      if (rvCalls == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCallsCount;
      TextView tvCallsCount = rootView.findViewById(id);
      if (tvCallsCount == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup and both nested binds succeeded.
      return new CallsFragmentBinding((LinearLayout) rootView, binding_callsFilterLayout,
          binding_dealsFilterLayout, rvCalls, swipeRefresh, tvCallsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
