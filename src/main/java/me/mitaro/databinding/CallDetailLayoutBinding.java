/*
 * Holds typed references to the views of the call_detail_layout layout. Both inflate methods build
 * the view tree and hand its root to bind, which looks up each required child by id and either
 * wraps them in a new instance or throws naming the first absent id. The root ConstraintLayout is
 * reachable both through getRoot and as clDetailContainer, because both come from the same cast.
 * All fields are final, so callers use inflate for a fresh tree or bind for one already inflated.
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

public final class CallDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clDetailContainer;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhoneId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private CallDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailContainer, @NonNull ImageView ivToggle,
      @NonNull TextView tvCallType, @NonNull TextView tvDate, @NonNull TextView tvPhoneId,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clDetailContainer = clDetailContainer;
    this.ivToggle = ivToggle;
    this.tvCallType = tvCallType;
    this.tvDate = tvDate;
    this.tvPhoneId = tvPhoneId;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets parent supply layout parameters
    // while attachToParent alone decides whether the root joins it; parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.call_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      // The cast has no check of its own; a root of another type throws ClassCastException, which
      // the labeled block does not turn into the missing-view error.
      ConstraintLayout clDetailContainer = (ConstraintLayout) rootView;

      id = R.id.ivToggle;
      ImageView ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      TextView tvCallType = rootView.findViewById(id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPhoneId;
      TextView tvPhoneId = rootView.findViewById(id);
      if (tvPhoneId == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new CallDetailLayoutBinding((ConstraintLayout) rootView, clDetailContainer, ivToggle,
          tvCallType, tvDate, tvPhoneId, tvTime, tvUsername);
    }
    // Reached only through a break, so id holds the first lookup that failed; for tvDate the
    // message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
