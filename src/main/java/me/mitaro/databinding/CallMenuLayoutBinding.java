/*
 * Gives typed access to the call_menu_layout views: a LinearLayout root with two TextView entries.
 * inflate builds the tree and calls bind, which casts the root, finds both texts by id and throws
 * naming the first one absent.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class CallMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; both are assigned from the same cast in bind.
   */
  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TextView tvCallBack;

  @NonNull
  public final TextView tvDeal;

  private CallMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuContainer, @NonNull TextView tvCallBack,
      @NonNull TextView tvDeal) {
    this.rootView = rootView;
    this.llMenuContainer = llMenuContainer;
    this.tvCallBack = tvCallBack;
    this.tvDeal = tvDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.call_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      LinearLayout llMenuContainer = (LinearLayout) rootView;

      // tvCallBack is checked before tvDeal, so if both are missing the error names tvCallBack.
      id = R.id.tvCallBack;
      TextView tvCallBack = rootView.findViewById(id);
      if (tvCallBack == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      return new CallMenuLayoutBinding((LinearLayout) rootView, llMenuContainer, tvCallBack,
          tvDeal);
    }
    // Resolves the numeric id to its resource name for the message; only a break reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
