/*
 * Binds the sent_message_item layout, a FrameLayout root holding a status image, a RecyclerView
 * for images and two text views. inflate creates the tree and hands it to bind. bind finds the
 * four children by id in the order ivStatus, rvImages, tvMessage, tvTime and stops at the first
 * one that is absent.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class SentMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private SentMessageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull RecyclerView rvImages, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rvImages = rvImages;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. With attachToParent true it must be non-null,
    // because it receives the root through addView.
    View root = inflater.inflate(R.layout.sent_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that child, so only one missing view
    // is reported even when several are absent.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a FrameLayout.
      return new SentMessageItemBinding((FrameLayout) rootView, ivStatus, rvImages, tvMessage,
          tvTime);
    }
    // For a missing tvTime the message ends with "me.mitaro:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
