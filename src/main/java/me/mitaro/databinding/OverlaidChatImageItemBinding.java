/*
 * Binds the overlaid_chat_image_item layout to typed fields: a card holding an image, an overlay
 * container and an image-count label. inflate builds the card from the layout resource and passes
 * it to bind. bind looks up the three child views by ID and throws NullPointerException naming the
 * first ID it cannot find.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for overlaid_chat_image_item (root: CardView).
 */
public final class OverlaidChatImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final TextView tvImagesCount;

  private OverlaidChatImageItemBinding(@NonNull CardView rootView, @NonNull ImageView ivChatImage,
      @NonNull LinearLayout llOverlay, @NonNull TextView tvImagesCount) {
    this.rootView = rootView;
    this.ivChatImage = ivChatImage;
    this.llOverlay = llOverlay;
    this.tvImagesCount = tvImagesCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaidChatImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaidChatImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the card itself is returned. It is added
    // only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.overlaid_chat_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaidChatImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the exception, and id still holds the
    // ID of that lookup.
    missingId: {
      id = R.id.ivChatImage;
      ImageView ivChatImage = rootView.findViewById(id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = rootView.findViewById(id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.tvImagesCount;
      TextView tvImagesCount = rootView.findViewById(id);
      if (tvImagesCount == null) {
        break missingId;
      }

      return new OverlaidChatImageItemBinding((CardView) rootView, ivChatImage, llOverlay,
          tvImagesCount);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
