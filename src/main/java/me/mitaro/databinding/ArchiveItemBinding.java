/*
 * Binds the archive_item layout to typed fields; the layout is a LinearLayout root with a single
 * required Button, btnArchive. Both inflate overloads end in bind, which searches the root for the
 * button by id. If the button is found, the private constructor stores both views; otherwise a
 * NullPointerException names the missing id.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class ArchiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArchive;

  private ArchiveItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnArchive) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnArchive;
      Button btnArchive = rootView.findViewById(id);
      // Breaking out of the labeled block skips the constructor and goes straight to the error
      // path below it.
      if (btnArchive == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ArchiveItemBinding((LinearLayout) rootView, btnArchive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
