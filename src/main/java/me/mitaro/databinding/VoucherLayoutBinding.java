/*
 * Binds voucher_layout, a card whose ConstraintLayout root also serves as clVoucherCard, holding
 * an image plus title and description text. SuccessActivationActivityBinding and
 * VoucherActivationActivityBinding both call bind on their included voucherLayout view. inflate
 * can also create this layout on its own.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class VoucherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout clVoucherCard;

  @NonNull
  public final ImageView ivDeal;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private VoucherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoucherCard, @NonNull ImageView ivDeal,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clVoucherCard = clVoucherCard;
    this.ivDeal = ivDeal;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLayoutBinding bind(@NonNull View rootView) {
    // Only ivDeal, tvDescription and tvTitle are looked up. clVoucherCard needs no lookup, so id
    // is first set at the ivDeal step.
    int id;
    missingId: {
      // The root view itself is the voucher card.
      ConstraintLayout clVoucherCard = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root of the wrong type throws
      // ClassCastException even when all children exist.
      id = R.id.ivDeal;
      ImageView ivDeal = rootView.findViewById(id);
      if (ivDeal == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VoucherLayoutBinding((ConstraintLayout) rootView, clVoucherCard, ivDeal,
          tvDescription, tvTitle);
    }
    // For a missing tvDescription the message ends with "me.mitaro:id/tvDescription". Lookups stop
    // there, so tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
