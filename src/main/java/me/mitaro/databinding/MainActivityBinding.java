/*
 * Binds the main_activity tree, a CoordinatorLayout root holding a bottom bar, its layout and
 * wrapper, a QR button, a connection text view, a view pager and an included toolbar. bind looks
 * up each child in order. For the included toolbar, it finds the view by id and hands it to
 * MainToolbarLayoutBinding.bind, so the result holds a nested binding rather than a plain view. A
 * failure in either bind stops the process with the name of whichever view is missing.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;
import me.mitaro.presentation.util.FabBottomNavigationView;
import me.mitaro.presentation.util.NotScrollableViewPager;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FabBottomNavigationView bottomBar;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final FrameLayout bottomBarWrapper;

  @NonNull
  public final ImageButton ibQR;

  /**
   * A nested binding, not a view. Its getRoot is the view found under R.id.mainToolbarLayout,
   * which MainToolbarLayoutBinding.bind requires to be an AppCompat Toolbar.
   */
  @NonNull
  public final MainToolbarLayoutBinding mainToolbarLayout;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final NotScrollableViewPager viewPager;

  private MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FabBottomNavigationView bottomBar, @NonNull ConstraintLayout bottomBarLayout,
      @NonNull FrameLayout bottomBarWrapper, @NonNull ImageButton ibQR,
      @NonNull MainToolbarLayoutBinding mainToolbarLayout, @NonNull TextView tvConnection,
      @NonNull NotScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomBarWrapper = bottomBarWrapper;
    this.ibQR = ibQR;
    this.mainToolbarLayout = mainToolbarLayout;
    this.tvConnection = tvConnection;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, so the first missing view in that order decides the message.
    missingId: {
      id = R.id.bottomBar;
      FabBottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      ConstraintLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarWrapper;
      FrameLayout bottomBarWrapper = rootView.findViewById(id);
      if (bottomBarWrapper == null) {
        break missingId;
      }

      id = R.id.ibQR;
      ImageButton ibQR = rootView.findViewById(id);
      if (ibQR == null) {
        break missingId;
      }

      id = R.id.mainToolbarLayout;
      // Fetched as a plain View because only its presence is checked here; its type is checked by
      // the nested bind.
      View mainToolbarLayout = rootView.findViewById(id);
      if (mainToolbarLayout == null) {
        break missingId;
      }
      // Runs before tvConnection and viewPager are looked up. A missing child inside the toolbar,
      // such as tvPartnerTitle, throws from the nested bind with that child's name, and the
      // lookups below never run.
      MainToolbarLayoutBinding binding_mainToolbarLayout = MainToolbarLayoutBinding.bind(mainToolbarLayout);

      id = R.id.tvConnection;
      TextView tvConnection = rootView.findViewById(id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NotScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast on the root happens only after every child, nested ones
      // included, has been found.
      return new MainActivityBinding((CoordinatorLayout) rootView, bottomBar, bottomBarLayout,
          bottomBarWrapper, ibQR, binding_mainToolbarLayout, tvConnection, viewPager);
    }
    // Reached only for failures in this method's own lookups; failures inside the toolbar are
    // thrown by MainToolbarLayoutBinding.bind itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
