/*
 * Binds the sign_in_email_activity layout, whose root is a ScrollView, to typed fields. inflate
 * builds the view tree, and bind walks the required children in declaration order. The two
 * included layouts, closeLayout and disabledLoginLayout, become their own binding objects, and the
 * rest stay plain widgets. The constructor runs only after every lookup has succeeded, so no field
 * of a returned binding is null.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.mitaro.R;

public final class SignInEmailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CloseLayoutBinding closeLayout;

  /**
   * Holds a binding built from the child found under the disabledLoginLayout id, not the View
   * itself.
   */
  @NonNull
  public final DisabledLoginLayoutBinding disabledLoginLayout;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvResetPassword;

  private SignInEmailActivityBinding(@NonNull ScrollView rootView, @NonNull Button btnSignIn,
      @NonNull CloseLayoutBinding closeLayout,
      @NonNull DisabledLoginLayoutBinding disabledLoginLayout,
      @NonNull AppCompatEditText etPassword, @NonNull ImageView ivShowPassword,
      @NonNull LinearLayout llSignIn, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.closeLayout = closeLayout;
    this.disabledLoginLayout = disabledLoginLayout;
    this.etPassword = etPassword;
    this.ivShowPassword = ivShowPassword;
    this.llSignIn = llSignIn;
    this.tilPassword = tilPassword;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent only supplies layout
    // params, and the attach step below then calls addView on it.
    View root = inflater.inflate(R.layout.sign_in_email_activity, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInEmailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id left at the view that was missing.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so an exception inside
      // CloseLayoutBinding.bind surfaces before the later lookups run.
      CloseLayoutBinding binding_closeLayout = CloseLayoutBinding.bind(closeLayout);

      id = R.id.disabledLoginLayout;
      View disabledLoginLayout = rootView.findViewById(id);
      if (disabledLoginLayout == null) {
        break missingId;
      }
      // Follows the same pattern as closeLayout: find the included root by id, break out on null,
      // then wrap it.
      DisabledLoginLayoutBinding binding_disabledLoginLayout = DisabledLoginLayoutBinding.bind(disabledLoginLayout);

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type, and it happens after all
      // children have resolved.
      return new SignInEmailActivityBinding((ScrollView) rootView, btnSignIn, binding_closeLayout,
          binding_disabledLoginLayout, etPassword, ivShowPassword, llSignIn, tilPassword,
          tvResetPassword);
    }
    // For example, a layout lacking tvResetPassword reports "me.mitaro:id/tvResetPassword" after
    // all seven earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
