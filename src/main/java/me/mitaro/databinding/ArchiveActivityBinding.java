/*
 * Gives typed access to the views of the archive_activity layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands its root to bind, which finds each required
 * child by id in a fixed order and passes them to the private constructor. The included toolbar is
 * wrapped in its own ToolbarLayoutBinding. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a partial binding is never returned.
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

public final class ArchiveActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArchivedDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This field holds a nested binding built from the included toolbar view, not the raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvEmptyList;

  private ArchiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArchivedDeals, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.rvArchivedDeals = rvArchivedDeals;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout root itself. Attaching, when
    // asked for, is done by addView below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.archive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so after a break, id names the view that was
    // missing. For example, if tvEmptyList is absent, id still holds R.id.tvEmptyList when control
    // reaches the throw.
    missingId: {
      id = R.id.rvArchivedDeals;
      RecyclerView rvArchivedDeals = rootView.findViewById(id);
      if (rvArchivedDeals == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check, so the nested bind never receives
      // null.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tvEmptyList;
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ArchiveActivityBinding((LinearLayout) rootView, rvArchivedDeals, swipeRefresh,
          binding_toolbarLayout, tvEmptyList);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
