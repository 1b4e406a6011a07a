/*
 * Wraps the call_dialog layout, a LinearLayout that includes three sub-layouts, and exposes each
 * one as its own binding so callers reach children as callDetailLayout.tvDate and the like.
 * inflate creates the tree and defers to bind, which finds each include root by id and passes it
 * to that sub-binding's bind in turn. A failure anywhere in the nesting surfaces as a
 * NullPointerException naming an id.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class CallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallDetailLayoutBinding callDetailLayout;

  @NonNull
  public final CallMenuLayoutBinding callMenuLayout;

  @NonNull
  public final CallPlayerLayoutBinding callPlayerLayout;

  private CallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CallDetailLayoutBinding callDetailLayout,
      @NonNull CallMenuLayoutBinding callMenuLayout,
      @NonNull CallPlayerLayoutBinding callPlayerLayout) {
    this.rootView = rootView;
    this.callDetailLayout = callDetailLayout;
    this.callMenuLayout = callMenuLayout;
    this.callPlayerLayout = callPlayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the root is added to it solely when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      id = R.id.callDetailLayout;
      View callDetailLayout = rootView.findViewById(id);
      if (callDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next include is looked up; if a child inside the included
      // layout is missing, that bind throws with the child's id rather than callDetailLayout, and
      // the later includes are never checked.
      CallDetailLayoutBinding binding_callDetailLayout = CallDetailLayoutBinding.bind(callDetailLayout);

      id = R.id.callMenuLayout;
      View callMenuLayout = rootView.findViewById(id);
      if (callMenuLayout == null) {
        break missingId;
      }
      CallMenuLayoutBinding binding_callMenuLayout = CallMenuLayoutBinding.bind(callMenuLayout);

      id = R.id.callPlayerLayout;
      View callPlayerLayout = rootView.findViewById(id);
      if (callPlayerLayout == null) {
        break missingId;
      }
      CallPlayerLayoutBinding binding_callPlayerLayout = CallPlayerLayoutBinding.bind(callPlayerLayout);

      // The root cast happens only after all three includes bind, so a root that is not a
      // LinearLayout fails here with ClassCastException after every lookup succeeded.
      return new CallDialogBinding((LinearLayout) rootView, binding_callDetailLayout,
          binding_callMenuLayout, binding_callPlayerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
