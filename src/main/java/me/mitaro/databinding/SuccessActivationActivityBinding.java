/*
 * Binds the success_activation_activity layout, a ConstraintLayout root, to typed references for
 * its buttons, containers, image and text, plus an included voucher layout. Either inflate
 * overload builds the tree and calls bind, which resolves ten children by id in a fixed order and
 * only then constructs the binding. The voucherLayout child is checked twice. First it must exist
 * under this root, then VoucherLayoutBinding.bind requires it to be a ConstraintLayout containing
 * ivDeal, tvDescription and tvTitle.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class SuccessActivationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnManualActivation;

  @NonNull
  public final Button btnManualGoToMain;

  @NonNull
  public final Button btnQRGoToMain;

  @NonNull
  public final ConstraintLayout clSuccessActivation;

  @NonNull
  public final ImageButton ibQRActivation;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llManualActivation;

  @NonNull
  public final LinearLayout llQRActivation;

  @NonNull
  public final TextView tvSuccessActivation;

  /**
   * Wraps the child under the voucherLayout id. Its inner views are reached through this binding's
   * own fields, such as voucherLayout.tvTitle.
   */
  @NonNull
  public final VoucherLayoutBinding voucherLayout;

  private SuccessActivationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnManualActivation, @NonNull Button btnManualGoToMain,
      @NonNull Button btnQRGoToMain, @NonNull ConstraintLayout clSuccessActivation,
      @NonNull ImageButton ibQRActivation, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llManualActivation, @NonNull LinearLayout llQRActivation,
      @NonNull TextView tvSuccessActivation, @NonNull VoucherLayoutBinding voucherLayout) {
    this.rootView = rootView;
    this.btnManualActivation = btnManualActivation;
    this.btnManualGoToMain = btnManualGoToMain;
    this.btnQRGoToMain = btnQRGoToMain;
    this.clSuccessActivation = clSuccessActivation;
    this.ibQRActivation = ibQRActivation;
    this.ivSuccess = ivSuccess;
    this.llManualActivation = llManualActivation;
    this.llQRActivation = llQRActivation;
    this.tvSuccessActivation = tvSuccessActivation;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessActivationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A given parent only shapes the root's layout params, and
    // attachToParent then adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.success_activation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessActivationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups come before voucherLayout here. Each breaks out on null, leaving id at the
    // failing child.
    missingId: {
      id = R.id.btnManualActivation;
      Button btnManualActivation = rootView.findViewById(id);
      if (btnManualActivation == null) {
        break missingId;
      }

      id = R.id.btnManualGoToMain;
      Button btnManualGoToMain = rootView.findViewById(id);
      if (btnManualGoToMain == null) {
        break missingId;
      }

      id = R.id.btnQRGoToMain;
      Button btnQRGoToMain = rootView.findViewById(id);
      if (btnQRGoToMain == null) {
        break missingId;
      }

      id = R.id.clSuccessActivation;
      // This is a typed lookup: if the view under this id is not a ConstraintLayout, the
      // assignment throws ClassCastException rather than breaking out.
      ConstraintLayout clSuccessActivation = rootView.findViewById(id);
      if (clSuccessActivation == null) {
        break missingId;
      }

      id = R.id.ibQRActivation;
      ImageButton ibQRActivation = rootView.findViewById(id);
      if (ibQRActivation == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.llManualActivation;
      LinearLayout llManualActivation = rootView.findViewById(id);
      if (llManualActivation == null) {
        break missingId;
      }

      id = R.id.llQRActivation;
      LinearLayout llQRActivation = rootView.findViewById(id);
      if (llQRActivation == null) {
        break missingId;
      }

      id = R.id.tvSuccessActivation;
      TextView tvSuccessActivation = rootView.findViewById(id);
      if (tvSuccessActivation == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      View voucherLayout = rootView.findViewById(id);
      if (voucherLayout == null) {
        break missingId;
      }
      // Children missing inside the voucher card are reported by VoucherLayoutBinding.bind with
      // their own ids, not by this method's throw.
      VoucherLayoutBinding binding_voucherLayout = VoucherLayoutBinding.bind(voucherLayout);

      // The root cast runs last, so a root that is not a ConstraintLayout is detected only after
      // every child has resolved.
      return new SuccessActivationActivityBinding((ConstraintLayout) rootView, btnManualActivation,
          btnManualGoToMain, btnQRGoToMain, clSuccessActivation, ibQRActivation, ivSuccess,
          llManualActivation, llQRActivation, tvSuccessActivation, binding_voucherLayout);
    }
    // For example, an absent ibQRActivation after the first four lookups succeed gives
    // "me.mitaro:id/ibQRActivation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
