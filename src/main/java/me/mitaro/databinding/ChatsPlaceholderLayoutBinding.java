/*
 * Binds chats_placeholder_layout, whose only named view is its ShimmerFrameLayout root. bind does
 * no child lookups: it casts the root and stores it twice, so getRoot and shimmerChats return the
 * same object.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.mitaro.R;

/**
 * Chats placeholder view binding.
 */
public final class ChatsPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerChats;

  private ChatsPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerChats) {
    this.rootView = rootView;
    this.shimmerChats = shimmerChats;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the shimmer root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chats_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast silently and be stored, because casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerChats = (ShimmerFrameLayout) rootView;

    return new ChatsPlaceholderLayoutBinding((ShimmerFrameLayout) rootView, shimmerChats);
  }
}
