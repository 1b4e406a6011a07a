/*
 * Holds the views of call_player_layout: an ImageButton, a ProgressBar, a SeekBar, two TextViews
 * and a plain View inside a ConstraintLayout root. inflate creates the views and hands the root to
 * bind, which resolves each of the six children by id in turn and constructs the binding only when
 * all are present; otherwise it throws naming the first missing id. clPlayerContainer and getRoot
 * refer to the same view.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class CallPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final ImageButton ibPlayPause;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar skbTimeline;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final View vDivider;

  private CallPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull ImageButton ibPlayPause,
      @NonNull ProgressBar pbLoading, @NonNull SeekBar skbTimeline,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalDuration, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clPlayerContainer = clPlayerContainer;
    this.ibPlayPause = ibPlayPause;
    this.pbLoading = pbLoading;
    this.skbTimeline = skbTimeline;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalDuration = tvTotalDuration;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false; the explicit addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.call_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPlayerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      ConstraintLayout clPlayerContainer = (ConstraintLayout) rootView;

      id = R.id.ibPlayPause;
      // findViewById is generic, so the assignment casts to ImageButton; a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      ImageButton ibPlayPause = rootView.findViewById(id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.skbTimeline;
      SeekBar skbTimeline = rootView.findViewById(id);
      if (skbTimeline == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = rootView.findViewById(id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Any View subclass satisfies this lookup, so the widget carrying the vDivider id can change
      // class without breaking bind.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new CallPlayerLayoutBinding((ConstraintLayout) rootView, clPlayerContainer, ibPlayPause,
          pbLoading, skbTimeline, tvCurrentTime, tvTotalDuration, vDivider);
    }
    // Only a break reaches here, leaving id at the failed lookup; with pbLoading and tvCurrentTime
    // both absent, the message names pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
