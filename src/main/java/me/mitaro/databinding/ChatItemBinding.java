/*
 * Ties the chat_item layout to typed view references: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by ID and passes them all to the private
 * constructor. The binding keeps the root and seven child views in final fields for its whole
 * life. If any child is absent, bind throws a NullPointerException naming the first missing
 * resource instead of returning a partial binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import me.mitaro.R;

/**
 * Single chat item view binding.
 */
public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civDealImage;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadMessages;

  /**
   * Only bind calls this, and only after every child argument has passed its null check.
   */
  private ChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civDealImage, @NonNull CircleImageView civUserAvatar,
      @NonNull ImageView ivMessageStatus, @NonNull TextView tvChatTitle,
      @NonNull TextView tvLastMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadMessages) {
    this.rootView = rootView;
    this.civDealImage = civDealImage;
    this.civUserAvatar = civUserAvatar;
    this.ivMessageStatus = ivMessageStatus;
    this.tvChatTitle = tvChatTitle;
    this.tvLastMessage = tvLastMessage;
    this.tvTime = tvTime;
    this.tvUnreadMessages = tvUnreadMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and no container is available to turn its
    // layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the chat item root itself rather than
    // the parent, and bind searches from that root; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the view that
    // was not found; checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.civDealImage;
      CircleImageView civDealImage = rootView.findViewById(id);
      if (civDealImage == null) {
        break missingId;
      }

      id = R.id.civUserAvatar;
      CircleImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = rootView.findViewById(id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.tvChatTitle;
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = rootView.findViewById(id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessages;
      TextView tvUnreadMessages = rootView.findViewById(id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ChatItemBinding((ConstraintLayout) rootView, civDealImage, civUserAvatar,
          ivMessageStatus, tvChatTitle, tvLastMessage, tvTime, tvUnreadMessages);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvTime is reported with
    // a name ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
