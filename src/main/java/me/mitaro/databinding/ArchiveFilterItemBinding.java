/*
 * Gives typed access to the archive_filter_item layout: a FrameLayout root holding one required
 * Button, btnArchive. inflate creates the views and passes the root to bind. bind looks the button
 * up by id and either builds the binding or throws a NullPointerException naming the missing id.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class ArchiveFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnArchive;

  private ArchiveFilterItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnArchive) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build the root's layout params. Attaching happens
    // separately, through addView.
    View root = inflater.inflate(R.layout.archive_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnArchive;
      Button btnArchive = rootView.findViewById(id);
      if (btnArchive == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new ArchiveFilterItemBinding((FrameLayout) rootView, btnArchive);
    }
    // This line runs only after the button lookup has failed. The id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
