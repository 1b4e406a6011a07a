/*
 * Binds calls_filter_layout, a LinearLayout root holding five Chip views, an ImageButton and a
 * ProgressBar. inflate produces the tree and passes it to bind, which looks up the chips, the
 * button and the progress bar by id and throws naming the first one absent. Unlike the other
 * bindings here that alias their root, this one takes the alias llCallsFilter midway through the
 * lookups rather than first.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import me.mitaro.R;

public final class CallsFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five chips are separate fields; nothing in this class links their checked states.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipDeal;

  @NonNull
  public final Chip chipIncoming;

  @NonNull
  public final Chip chipMissed;

  @NonNull
  public final Chip chipOutgoing;

  @NonNull
  public final ImageButton ibFilter;

  /**
   * Same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout llCallsFilter;

  @NonNull
  public final ProgressBar pbDeals;

  private CallsFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipDeal, @NonNull Chip chipIncoming, @NonNull Chip chipMissed,
      @NonNull Chip chipOutgoing, @NonNull ImageButton ibFilter,
      @NonNull LinearLayout llCallsFilter, @NonNull ProgressBar pbDeals) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipDeal = chipDeal;
    this.chipIncoming = chipIncoming;
    this.chipMissed = chipMissed;
    this.chipOutgoing = chipOutgoing;
    this.ibFilter = ibFilter;
    this.llCallsFilter = llCallsFilter;
    this.pbDeals = pbDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.calls_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallsFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      // Chips are resolved in the order All, Deal, Incoming, Missed, Outgoing; if chipDeal and
      // chipMissed are both absent, the exception names chipDeal.
      id = R.id.chipAll;
      Chip chipAll = rootView.findViewById(id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDeal;
      Chip chipDeal = rootView.findViewById(id);
      if (chipDeal == null) {
        break missingId;
      }

      id = R.id.chipIncoming;
      Chip chipIncoming = rootView.findViewById(id);
      if (chipIncoming == null) {
        break missingId;
      }

      id = R.id.chipMissed;
      Chip chipMissed = rootView.findViewById(id);
      if (chipMissed == null) {
        break missingId;
      }

      id = R.id.chipOutgoing;
      Chip chipOutgoing = rootView.findViewById(id);
      if (chipOutgoing == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      ImageButton ibFilter = rootView.findViewById(id);
      if (ibFilter == null) {
        break missingId;
      }

      // Placed after six lookups, so a root that is not a LinearLayout is still reported as a
      // missing id if one of those fails first; only when they all succeed does this cast raise
      // ClassCastException.
      LinearLayout llCallsFilter = (LinearLayout) rootView;

      id = R.id.pbDeals;
      ProgressBar pbDeals = rootView.findViewById(id);
      if (pbDeals == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as llCallsFilter.
      return new CallsFilterLayoutBinding((LinearLayout) rootView, chipAll, chipDeal, chipIncoming,
          chipMissed, chipOutgoing, ibFilter, llCallsFilter, pbDeals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
