/*
 * Binds the deal_message_item layout, whose root is a ConstraintLayout, to typed fields for one
 * image and two text views. inflate creates the view tree and passes its root to bind. bind
 * resolves the three children by id in order and either returns a fully filled, unchanging binding
 * or throws on the first one that is absent.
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

public final class DealMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDealImage;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final TextView tvLabel;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private DealMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDealImage, @NonNull TextView tvDealTitle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivDealImage = ivDealImage;
    this.tvDealTitle = tvDealTitle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params suited to it. Attaching
   * happens separately, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DealMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealMessageItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If ivDealImage is found but tvDealTitle is not, the break leaves id equal to
    // R.id.tvDealTitle and tvLabel is never searched for.
    missingId: {
      id = R.id.ivDealImage;
      ImageView ivDealImage = rootView.findViewById(id);
      if (ivDealImage == null) {
        break missingId;
      }

      id = R.id.tvDealTitle;
      TextView tvDealTitle = rootView.findViewById(id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all three lookups and then fails at this cast
      // with ClassCastException.
      return new DealMessageItemBinding((ConstraintLayout) rootView, ivDealImage, tvDealTitle,
          tvLabel);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
