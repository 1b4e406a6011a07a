/*
 * Binds the profile_layout layout, a ConstraintLayout holding a project image and a radio button,
 * to typed fields. inflate builds the layout and passes it to bind. bind finds both views by ID
 * and throws NullPointerException naming the first one that is missing.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for profile_layout (root: ConstraintLayout).
 */
public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final RadioButton rbProfile;

  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProject,
      @NonNull RadioButton rbProfile) {
    this.rootView = rootView;
    this.ivProject = ivProject;
    this.rbProfile = rbProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the radio button, so if both are missing the message names
    // ivProject.
    missingId: {
      id = R.id.ivProject;
      ImageView ivProject = rootView.findViewById(id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.rbProfile;
      RadioButton rbProfile = rootView.findViewById(id);
      if (rbProfile == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, ivProject, rbProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
