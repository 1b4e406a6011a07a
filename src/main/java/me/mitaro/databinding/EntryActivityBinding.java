/*
 * Binds the entry_activity tree, a LinearLayout root holding a button, an image and a text view.
 * bind resolves btnBecomePartner, ivEntryImage and tvSignIn by id. It exposes the root twice, as
 * the private rootView and as the public llContainer field, so both refer to the same
 * LinearLayout.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class EntryActivityBinding implements ViewBinding {
  /**
   * The same object as llContainer; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBecomePartner;

  @NonNull
  public final ImageView ivEntryImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSignIn;

  private EntryActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBecomePartner,
      @NonNull ImageView ivEntryImage, @NonNull LinearLayout llContainer,
      @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnBecomePartner = btnBecomePartner;
    this.ivEntryImage = ivEntryImage;
    this.llContainer = llContainer;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.entry_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBecomePartner;
      Button btnBecomePartner = rootView.findViewById(id);
      if (btnBecomePartner == null) {
        break missingId;
      }

      id = R.id.ivEntryImage;
      ImageView ivEntryImage = rootView.findViewById(id);
      if (ivEntryImage == null) {
        break missingId;
      }

      // No lookup: this field is the root itself, so id keeps R.id.ivEntryImage. A root of another
      // type throws ClassCastException here before tvSignIn is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The root is passed twice on purpose, once as rootView and once as llContainer.
      return new EntryActivityBinding((LinearLayout) rootView, btnBecomePartner, ivEntryImage,
          llContainer, tvSignIn);
    }
    // Only btnBecomePartner, ivEntryImage or tvSignIn can be named here, since only their lookups
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
