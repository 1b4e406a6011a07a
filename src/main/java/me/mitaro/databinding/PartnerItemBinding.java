/*
 * Binds the partner_item layout to typed fields: a selection image, a title text and the row
 * container. The row container is the layout root itself, so llPartner and getRoot() return the
 * same object. inflate builds the row and hands it to bind. bind looks up the two child views and
 * throws NullPointerException naming the missing one.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for partner_item (root: LinearLayout, also exposed as llPartner).
 *
 * Provides direct access to ivSelected, llPartner, tvPartnerTitle views.
 */
public final class PartnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final TextView tvPartnerTitle;

  private PartnerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llPartner, @NonNull TextView tvPartnerTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llPartner = llPartner;
    this.tvPartnerTitle = tvPartnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.partner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // No lookup is needed because the root is the row container. This cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llPartner = (LinearLayout) rootView;

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      return new PartnerItemBinding((LinearLayout) rootView, ivSelected, llPartner, tvPartnerTitle);
    }
    // Resolves the ID of the failed lookup, ivSelected or tvPartnerTitle, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
