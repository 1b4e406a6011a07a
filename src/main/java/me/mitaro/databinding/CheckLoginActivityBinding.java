/*
 * Connects the check_login_activity layout, a ScrollView root, to its check button, login input
 * field, the TextInputLayout around it and an included close layout. inflate creates the tree and
 * defers to bind, which looks up each view by ID in field order and wraps the included close view
 * in its own CloseLayoutBinding. If a lookup returns null, bind reports that ID through a
 * NullPointerException.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.mitaro.R;

/**
 * Login screen view binding.
 */
public final class CheckLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCheck;

  /**
   * Nested binding whose root and btnClose are both the view found under the closeLayout ID.
   */
  @NonNull
  public final CloseLayoutBinding closeLayout;

  @NonNull
  public final AppCompatEditText etLogin;

  @NonNull
  public final TextInputLayout tilLogin;

  private CheckLoginActivityBinding(@NonNull ScrollView rootView, @NonNull Button btnCheck,
      @NonNull CloseLayoutBinding closeLayout, @NonNull AppCompatEditText etLogin,
      @NonNull TextInputLayout tilLogin) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.closeLayout = closeLayout;
    this.etLogin = etLogin;
    this.tilLogin = tilLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the ScrollView as the returned view; parent is used only for
    // attaching when requested, and it must then be non-null.
    View root = inflater.inflate(R.layout.check_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }
      // CloseLayoutBinding.bind casts the found view to ImageButton, so the included layout's root
      // must be one.
      CloseLayoutBinding binding_closeLayout = CloseLayoutBinding.bind(closeLayout);

      id = R.id.etLogin;
      AppCompatEditText etLogin = rootView.findViewById(id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.tilLogin;
      TextInputLayout tilLogin = rootView.findViewById(id);
      if (tilLogin == null) {
        break missingId;
      }

      // The ScrollView cast is the last check; a root of another type throws ClassCastException
      // after all lookups have succeeded.
      return new CheckLoginActivityBinding((ScrollView) rootView, btnCheck, binding_closeLayout,
          etLogin, tilLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
