/*
 * Binds chat_toolbar_layout, whose root is itself the Toolbar, to typed fields: inflate creates
 * the tree, and bind finds five descendants by ID, takes the root as well, and gives them all to
 * the private constructor. The toolbar field and getRoot return the same object, because bind
 * reuses the cast root instead of searching for it. A missing descendant ends bind with a
 * NullPointerException that names its ID.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eyalbira.loadingdots.LoadingDots;

import de.hdodenhof.circleimageview.CircleImageView;

import me.mitaro.R;

/**
 * Chat toolbar view binding.
 */
public final class ChatToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LoadingDots ldLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ChatToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull CircleImageView civAvatar, @NonNull LoadingDots ldLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvState, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ldLoading = ldLoading;
    this.toolbar = toolbar;
    this.tvState = tvState;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the toolbar root, which bind needs for its cast; a
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.chat_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that failed, and only
    // the first missing view is reported.
    missingId: {
      id = R.id.civAvatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ldLoading;
      LoadingDots ldLoading = rootView.findViewById(id);
      if (ldLoading == null) {
        break missingId;
      }

      // There is no lookup or null check here: the toolbar is the root view, so a root that is not
      // a Toolbar fails with ClassCastException rather than the missing-ID error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatToolbarLayoutBinding((Toolbar) rootView, civAvatar, ldLoading, toolbar, tvState,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
