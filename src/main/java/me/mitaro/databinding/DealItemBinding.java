/*
 * Holds typed references to the twelve named child views of the deal_item layout, whose root is a
 * CardView. Both inflate overloads build that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. Otherwise it builds an
 * instance whose fields never change afterwards. Callers read the public fields directly and use
 * getRoot to place the card in a container.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import me.mitaro.R;

public final class DealItemBinding implements ViewBinding {
  /**
   * The same object that bind received, kept private so that getRoot is the only way out and its
   * static type stays CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnOpenDeal;

  @NonNull
  public final ImageButton btnStatistics;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvActivated;

  @NonNull
  public final TextView tvBought;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DealItemBinding(@NonNull CardView rootView, @NonNull Button btnActivate,
      @NonNull Button btnOpenDeal, @NonNull ImageButton btnStatistics,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivMore,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvActivated, @NonNull TextView tvBought,
      @NonNull TextView tvDuration, @NonNull TextView tvId, @NonNull TextView tvInactive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnOpenDeal = btnOpenDeal;
    this.btnStatistics = btnStatistics;
    this.flexboxLayout = flexboxLayout;
    this.ivMore = ivMore;
    this.linearLayout = linearLayout;
    this.tvActivated = tvActivated;
    this.tvBought = tvBought;
    this.tvDuration = tvDuration;
    this.tvId = tvId;
    this.tvInactive = tvInactive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout attributes are not turned
   * into layout params and the caller must add it to a container.
   */
  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent while leaving the attaching to the explicit addView below; attachToParent true
    // with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is returned whether or not the root was attached, so the caller always gets the
    // fields.
    return bind(root);
  }

  @NonNull
  public static DealItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block gives every lookup one shared failure path: a null result breaks out with
    // id still holding the view just searched for, and only a complete set reaches the return. For
    // example, if btnActivate and btnOpenDeal exist but btnStatistics does not, id holds
    // R.id.btnStatistics at the break and the other nine lookups never run.
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnOpenDeal;
      Button btnOpenDeal = rootView.findViewById(id);
      if (btnOpenDeal == null) {
        break missingId;
      }

      id = R.id.btnStatistics;
      ImageButton btnStatistics = rootView.findViewById(id);
      if (btnStatistics == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvActivated;
      TextView tvActivated = rootView.findViewById(id);
      if (tvActivated == null) {
        break missingId;
      }

      id = R.id.tvBought;
      TextView tvBought = rootView.findViewById(id);
      if (tvBought == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      TextView tvInactive = rootView.findViewById(id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all twelve lookups succeed, so a missing child is
      // reported before a root of the wrong type, which fails here with ClassCastException.
      return new DealItemBinding((CardView) rootView, btnActivate, btnOpenDeal, btnStatistics,
          flexboxLayout, ivMore, linearLayout, tvActivated, tvBought, tvDuration, tvId, tvInactive,
          tvTitle);
    }
    // getResourceName turns the int id back into its package-qualified resource name, so the
    // exception text names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
