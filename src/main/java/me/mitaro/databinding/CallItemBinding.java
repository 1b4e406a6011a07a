/*
 * Binds the call_item layout, a CardView holding two ImageViews and four TextViews, into final
 * typed fields. inflate produces the views and passes the root to bind; bind looks up six children
 * by id in a fixed order and builds the instance only when every one is found, otherwise it throws
 * with the first missing id. cvCall and getRoot return the same CardView.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class CallItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, taken by cast in bind, not a nested card; changing it changes the
   * whole item.
   */
  @NonNull
  public final CardView cvCall;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPhoneId;

  @NonNull
  public final TextView tvUsername;

  private CallItemBinding(@NonNull CardView rootView, @NonNull CardView cvCall,
      @NonNull ImageView ivCallIcon, @NonNull ImageView ivMore, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvPhoneId, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cvCall = cvCall;
    this.ivCallIcon = ivCallIcon;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvPhoneId = tvPhoneId;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout parameters apply while the
    // caller decides attachment; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any id is checked.
      CardView cvCall = (CardView) rootView;

      // Lookups run in field order; with ivMore and tvDuration both absent, the error names ivMore
      // because it is tried first.
      id = R.id.ivCallIcon;
      ImageView ivCallIcon = rootView.findViewById(id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPhoneId;
      TextView tvPhoneId = rootView.findViewById(id);
      if (tvPhoneId == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new CallItemBinding((CardView) rootView, cvCall, ivCallIcon, ivMore, tvDate,
          tvDuration, tvPhoneId, tvUsername);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
