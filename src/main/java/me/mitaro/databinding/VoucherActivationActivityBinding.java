/*
 * Binds voucher_activation_activity, a ConstraintLayout root with an activate button and two
 * included layouts. bind looks up btnActivate, toolbarLayout and voucherLayout by id, in that
 * order. It hands each included view to ToolbarLayoutBinding.bind or VoucherLayoutBinding.bind, so
 * the result exposes nested bindings rather than raw views.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class VoucherActivationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivate;

  /**
   * Its toolbar field is the included view itself, cast to Toolbar by ToolbarLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final VoucherLayoutBinding voucherLayout;

  private VoucherActivationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivate, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull VoucherLayoutBinding voucherLayout) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.toolbarLayout = toolbarLayout;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActivationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_activation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActivationActivityBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the message below names the first missing view.
    int id;
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-view exception, if the view under toolbarLayout
      // is not a Toolbar.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.voucherLayout;
      View voucherLayout = rootView.findViewById(id);
      if (voucherLayout == null) {
        break missingId;
      }
      VoucherLayoutBinding binding_voucherLayout = VoucherLayoutBinding.bind(voucherLayout);

      return new VoucherActivationActivityBinding((ConstraintLayout) rootView, btnActivate,
          binding_toolbarLayout, binding_voucherLayout);
    }
    // For a layout without voucherLayout, the message ends with "me.mitaro:id/voucherLayout".
    // Children missing inside it are reported by VoucherLayoutBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
