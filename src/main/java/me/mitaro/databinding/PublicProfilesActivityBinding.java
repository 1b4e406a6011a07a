/*
 * Binds the public_profiles_activity layout to typed fields: a scrolling screen with a select
 * button, an included close bar, a profile list container and two texts. Both inflate methods end
 * in bind, which can also be called on an existing root. bind finds each view by ID in a fixed
 * order and wraps the close-bar include in a CloseLayoutBinding. It throws NullPointerException
 * naming the first ID it cannot find.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for public_profiles_activity, including nested include layouts:
 * closeLayout (close_layout.xml).
 *
 * Provides direct access to btnSelectProfile, closeLayout, llProfiles, tvChangeLogin,
 * tvSubtitle views.
 */
public final class PublicProfilesActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSelectProfile;

  @NonNull
  public final CloseLayoutBinding closeLayout;

  @NonNull
  public final LinearLayout llProfiles;

  @NonNull
  public final TextView tvChangeLogin;

  @NonNull
  public final TextView tvSubtitle;

  private PublicProfilesActivityBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSelectProfile, @NonNull CloseLayoutBinding closeLayout,
      @NonNull LinearLayout llProfiles, @NonNull TextView tvChangeLogin,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnSelectProfile = btnSelectProfile;
    this.closeLayout = closeLayout;
    this.llProfiles = llProfiles;
    this.tvChangeLogin = tvChangeLogin;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfilesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfilesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the screen root for bind. When attachToParent is true the
    // root is added to the parent afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.public_profiles_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfilesActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here to the throw, leaving id on the ID that was not
    // found.
    missingId: {
      id = R.id.btnSelectProfile;
      Button btnSelectProfile = rootView.findViewById(id);
      if (btnSelectProfile == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }
      // Made only after closeLayout is known to be non-null, because the include view is what
      // CloseLayoutBinding.bind receives.
      CloseLayoutBinding binding_closeLayout = CloseLayoutBinding.bind(closeLayout);

      id = R.id.llProfiles;
      LinearLayout llProfiles = rootView.findViewById(id);
      if (llProfiles == null) {
        break missingId;
      }

      id = R.id.tvChangeLogin;
      TextView tvChangeLogin = rootView.findViewById(id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new PublicProfilesActivityBinding((ScrollView) rootView, btnSelectProfile,
          binding_closeLayout, llProfiles, tvChangeLogin, tvSubtitle);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
