/*
 * Binds the disabled_login_layout tree, a ConstraintLayout root holding an AppCompatEditText, a
 * TextInputLayout and a text view. inflate builds the tree and passes its root to bind. bind
 * resolves etLogin, tilLogin and tvChangeLogin by id in that order and fails on the first one that
 * is missing.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.mitaro.R;

public final class DisabledLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etLogin;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextView tvChangeLogin;

  private DisabledLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etLogin, @NonNull TextInputLayout tilLogin,
      @NonNull TextView tvChangeLogin) {
    this.rootView = rootView;
    this.etLogin = etLogin;
    this.tilLogin = tilLogin;
    this.tvChangeLogin = tvChangeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisabledLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisabledLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.disabled_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisabledLoginLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If etLogin and tilLogin are found but tvChangeLogin is not, id is left at R.id.tvChangeLogin
    // and the message below names it.
    missingId: {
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

      id = R.id.tvChangeLogin;
      TextView tvChangeLogin = rootView.findViewById(id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after every child has been found.
      return new DisabledLoginLayoutBinding((ConstraintLayout) rootView, etLogin, tilLogin,
          tvChangeLogin);
    }
    // Resolves the last searched id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
