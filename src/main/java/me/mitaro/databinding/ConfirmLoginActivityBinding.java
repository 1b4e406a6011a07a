/*
 * Binds confirm_login_activity: a ScrollView root holding a PinEditText, five text views and an
 * included close layout. inflate builds the tree and calls bind, which resolves each view by ID,
 * delegates the included close view to CloseLayoutBinding.bind, and passes everything to the
 * private constructor. Lookups stop at the first null result, which becomes a NullPointerException
 * naming that ID.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;
import me.mitaro.presentation.auth.confirm_login.PinEditText;

/**
 * Confirm login activity view binding.
 */
public final class ConfirmLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CloseLayoutBinding closeLayout;

  /**
   * The view under the petPin ID must be a PinEditText, or the assignment from findViewById fails
   * with ClassCastException.
   */
  @NonNull
  public final PinEditText petPin;

  @NonNull
  public final TextView tvAnotherLogin;

  @NonNull
  public final TextView tvCheckMail;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ConfirmLoginActivityBinding(@NonNull ScrollView rootView,
      @NonNull CloseLayoutBinding closeLayout, @NonNull PinEditText petPin,
      @NonNull TextView tvAnotherLogin, @NonNull TextView tvCheckMail, @NonNull TextView tvResend,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.petPin = petPin;
    this.tvAnotherLogin = tvAnotherLogin;
    this.tvCheckMail = tvCheckMail;
    this.tvResend = tvResend;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always starts from the ScrollView root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.confirm_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failing view. For
    // example, if tvResend is absent, closeLayout through tvCheckMail have already matched, and
    // the message names tvResend.
    missingId: {
      id = R.id.closeLayout;
      View closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }
      // This runs before the later lookups, so a close view that is not an ImageButton fails here
      // even if other views are also missing.
      CloseLayoutBinding binding_closeLayout = CloseLayoutBinding.bind(closeLayout);

      id = R.id.petPin;
      PinEditText petPin = rootView.findViewById(id);
      if (petPin == null) {
        break missingId;
      }

      id = R.id.tvAnotherLogin;
      TextView tvAnotherLogin = rootView.findViewById(id);
      if (tvAnotherLogin == null) {
        break missingId;
      }

      id = R.id.tvCheckMail;
      TextView tvCheckMail = rootView.findViewById(id);
      if (tvCheckMail == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmLoginActivityBinding((ScrollView) rootView, binding_closeLayout, petPin,
          tvAnotherLogin, tvCheckMail, tvResend, tvSubtitle, tvTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
