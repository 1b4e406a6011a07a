/*
 * Binds close_layout, whose root is a single ImageButton with no children to look up. bind only
 * checks for null and casts, so btnClose and getRoot refer to the same button. The login bindings
 * reuse this class for their included close view.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * Close button layout view binding.
 */
public final class CloseLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton btnClose;

  private CloseLayoutBinding(@NonNull ImageButton rootView, @NonNull ImageButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so a null root would otherwise be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an ImageButton.
    ImageButton btnClose = (ImageButton) rootView;

    return new CloseLayoutBinding((ImageButton) rootView, btnClose);
  }
}
