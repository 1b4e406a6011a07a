/*
 * Holds typed references to the views of the reset_password_activity layout, whose root is a
 * ScrollView. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up each required child by id, wraps the closeLayout child in a CloseLayoutBinding, and calls the
 * private constructor only when every lookup has succeeded. All fields are final and set once, so
 * a binding keeps pointing at the tree it was built from, which callers reach through getRoot.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.mitaro.R;

public final class ResetPasswordActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  /**
   * Holds a CloseLayoutBinding built from the child found under the closeLayout id, not the raw
   * View.
   */
  @NonNull
  public final CloseLayoutBinding closeLayout;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final ImageView ivShowConfirmPassword;

  @NonNull
  public final ImageView ivShowNewPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirm;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvNewPasswordError;

  private ResetPasswordActivityBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull CloseLayoutBinding closeLayout, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull ImageView ivShowConfirmPassword,
      @NonNull ImageView ivShowNewPassword, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirm, @NonNull TextView tvConfirmPasswordError,
      @NonNull TextView tvNewPasswordError) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.closeLayout = closeLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivShowConfirmPassword = ivShowConfirmPassword;
    this.ivShowNewPassword = ivShowNewPassword;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirm = tilPasswordConfirm;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvNewPasswordError = tvNewPasswordError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.reset_password_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the first child that was not
    // found.
    int id;
    // Each lookup breaks out of this block on null. Falling out of it means a required view is
    // absent and leads to the exception below.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }
      // Reached only once the closeLayout view exists; any exception thrown inside
      // CloseLayoutBinding.bind propagates from here.
      CloseLayoutBinding binding_closeLayout = CloseLayoutBinding.bind(closeLayout);

      id = R.id.etConfirmPassword;
      AppCompatEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.ivShowConfirmPassword;
      ImageView ivShowConfirmPassword = rootView.findViewById(id);
      if (ivShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ivShowNewPassword;
      ImageView ivShowNewPassword = rootView.findViewById(id);
      if (ivShowNewPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordConfirm;
      TextInputLayout tilPasswordConfirm = rootView.findViewById(id);
      if (tilPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordError;
      TextView tvConfirmPasswordError = rootView.findViewById(id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordError;
      TextView tvNewPasswordError = rootView.findViewById(id);
      if (tvNewPasswordError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView, and it is
      // checked only after every child was found.
      return new ResetPasswordActivityBinding((ScrollView) rootView, btnReset, binding_closeLayout,
          etConfirmPassword, etNewPassword, ivShowConfirmPassword, ivShowNewPassword, tilPassword,
          tilPasswordConfirm, tvConfirmPasswordError, tvNewPasswordError);
    }
    // getResourceName gives the package-qualified form. For example, a missing etNewPassword
    // yields "me.mitaro:id/etNewPassword". Checks run in field order, so if etConfirmPassword is
    // also missing, only etConfirmPassword is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
