/*
 * Binds the received_message_item layout to typed fields: a FrameLayout with an image list, the
 * message text, an operator name and a time. inflate builds the item and passes the root to bind.
 * bind finds the four child views by ID and throws NullPointerException naming the first missing
 * one.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for received_message_item (root: FrameLayout).
 */
public final class ReceivedMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvTime;

  private ReceivedMessageItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvImages,
      @NonNull TextView tvMessage, @NonNull TextView tvOperator, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvMessage = tvMessage;
    this.tvOperator = tvOperator;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root. Attaching follows only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.received_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image list first, then message, operator and time. A break leaves id on the ID
    // of the missing view.
    missingId: {
      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type raises ClassCastException.
      return new ReceivedMessageItemBinding((FrameLayout) rootView, rvImages, tvMessage, tvOperator,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
