/*
 * Binds the failed_auth_activity tree, a ConstraintLayout root holding a button, an AppCompat
 * Toolbar and a message text view. inflate builds the tree and hands its root to bind. bind
 * resolves btnBecomePartner, toolbar and tvFailMessage in that order and throws on the first
 * missing one.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class FailedAuthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBecomePartner;

  /**
   * The AndroidX AppCompat Toolbar, so a platform android.widget.Toolbar under this id fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFailMessage;

  private FailedAuthActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBecomePartner, @NonNull Toolbar toolbar, @NonNull TextView tvFailMessage) {
    this.rootView = rootView;
    this.btnBecomePartner = btnBecomePartner;
    this.toolbar = toolbar;
    this.tvFailMessage = tvFailMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the separate attach step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.failed_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedAuthActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If btnBecomePartner exists but toolbar does not, id holds R.id.toolbar at the break and
    // tvFailMessage is never looked up.
    missingId: {
      id = R.id.btnBecomePartner;
      Button btnBecomePartner = rootView.findViewById(id);
      if (btnBecomePartner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFailMessage;
      TextView tvFailMessage = rootView.findViewById(id);
      if (tvFailMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root is checked last, after all three children are found.
      return new FailedAuthActivityBinding((ConstraintLayout) rootView, btnBecomePartner, toolbar,
          tvFailMessage);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
