/*
 * Binds deal_dialog, a LinearLayout root with a nested LinearLayout and seven text views. inflate
 * creates the view tree and passes its root to bind. bind checks each required view by ID in field
 * order and only then calls the private constructor, so a returned binding has all eight child
 * fields set. A missing view stops bind with a NullPointerException naming its ID.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * Deal dialog view binding.
 */
public final class DealDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this is a container rather than text and can hold its own children;
   * bind checks only that it exists.
   */
  @NonNull
  public final LinearLayout llProlong;

  @NonNull
  public final TextView tvCalls;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final TextView tvHideDemo;

  @NonNull
  public final TextView tvPayoutsReport;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvStatistics;

  private DealDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProlong,
      @NonNull TextView tvCalls, @NonNull TextView tvDealTitle, @NonNull TextView tvHideDemo,
      @NonNull TextView tvPayoutsReport, @NonNull TextView tvQuestions,
      @NonNull TextView tvReviews, @NonNull TextView tvStatistics) {
    this.rootView = rootView;
    this.llProlong = llProlong;
    this.tvCalls = tvCalls;
    this.tvDealTitle = tvDealTitle;
    this.tvHideDemo = tvHideDemo;
    this.tvPayoutsReport = tvPayoutsReport;
    this.tvQuestions = tvQuestions;
    this.tvReviews = tvReviews;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the dialog root and not parent;
    // attachToParent then adds it by hand and assumes parent is non-null.
    View root = inflater.inflate(R.layout.deal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip past the constructor to the error path with a
    // single break.
    missingId: {
      id = R.id.llProlong;
      LinearLayout llProlong = rootView.findViewById(id);
      if (llProlong == null) {
        break missingId;
      }

      id = R.id.tvCalls;
      TextView tvCalls = rootView.findViewById(id);
      if (tvCalls == null) {
        break missingId;
      }

      id = R.id.tvDealTitle;
      TextView tvDealTitle = rootView.findViewById(id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tvHideDemo;
      TextView tvHideDemo = rootView.findViewById(id);
      if (tvHideDemo == null) {
        break missingId;
      }

      id = R.id.tvPayoutsReport;
      TextView tvPayoutsReport = rootView.findViewById(id);
      if (tvPayoutsReport == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      TextView tvQuestions = rootView.findViewById(id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = rootView.findViewById(id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvStatistics;
      TextView tvStatistics = rootView.findViewById(id);
      if (tvStatistics == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view; the root cast needs the layout
      // root to be a LinearLayout.
      return new DealDialogBinding((LinearLayout) rootView, llProlong, tvCalls, tvDealTitle,
          tvHideDemo, tvPayoutsReport, tvQuestions, tvReviews, tvStatistics);
    }
    // id still holds the ID of the failed lookup, for example R.id.tvReviews if that is the only
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
