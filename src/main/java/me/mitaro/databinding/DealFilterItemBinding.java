/*
 * Binds deal_filter_item, a ConstraintLayout root with two text views and a plain View, to typed
 * fields. inflate hands the created root to bind, which finds the three children by ID, throws if
 * one is missing, and otherwise builds the binding.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * Deal filter item view binding.
 */
public final class DealFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type under the vBorder ID is accepted.
   */
  @NonNull
  public final View vBorder;

  private DealFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvTitle, @NonNull View vBorder) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.deal_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvId, then tvTitle, then vBorder. If tvTitle and vBorder are both absent, the
    // exception names tvTitle, because the first break ends the search.
    missingId: {
      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBorder;
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DealFilterItemBinding((ConstraintLayout) rootView, tvId, tvTitle, vBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
