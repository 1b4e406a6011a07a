/*
 * Binds the profile_activity layout to typed fields: a logout row, a swipe-to-refresh container,
 * the included toolbar and an email text. inflate builds the layout and passes its root to bind.
 * bind looks up each view by ID in a fixed order and wraps the toolbar include in a
 * ToolbarLayoutBinding. It throws NullPointerException naming the first ID it cannot find.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for profile_activity, including nested include layouts:
 * toolbarLayout (toolbar_layout.xml).
 *
 * Provides direct access to llLogout, swipeRefresh, toolbarLayout, tvUserEmail views.
 */
public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvUserEmail;

  private ProfileActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLogout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull TextView tvUserEmail) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the profile root instead of the parent. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw; id holds the ID of
    // the failed lookup.
    missingId: {
      id = R.id.llLogout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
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
      // Built only after the include view is found, so a missing toolbar is reported by its own ID
      // before any of its children are checked.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tvUserEmail;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      return new ProfileActivityBinding((LinearLayout) rootView, llLogout, swipeRefresh,
          binding_toolbarLayout, tvUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
