/*
 * Binds the main_toolbar_layout tree, whose root is an AppCompat Toolbar holding an image, a
 * LinearLayout and a title text view. It is used standalone through inflate, and also nested when
 * MainActivityBinding.bind passes it the view found under R.id.mainToolbarLayout. In that case
 * bind works on a subtree that this class did not inflate. The root is exposed both through
 * getRoot and as the public toolbar field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class MainToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivOpenPartnersList;

  @NonNull
  public final LinearLayout llSelectPartner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPartnerTitle;

  private MainToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivOpenPartnersList, @NonNull LinearLayout llSelectPartner,
      @NonNull Toolbar toolbar, @NonNull TextView tvPartnerTitle) {
    this.rootView = rootView;
    this.ivOpenPartnersList = ivOpenPartnersList;
    this.llSelectPartner = llSelectPartner;
    this.toolbar = toolbar;
    this.tvPartnerTitle = tvPartnerTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivOpenPartnersList;
      ImageView ivOpenPartnersList = rootView.findViewById(id);
      if (ivOpenPartnersList == null) {
        break missingId;
      }

      id = R.id.llSelectPartner;
      LinearLayout llSelectPartner = rootView.findViewById(id);
      if (llSelectPartner == null) {
        break missingId;
      }

      // No lookup: the root is the toolbar, so id still holds R.id.llSelectPartner. A root of
      // another type throws ClassCastException here, which also happens when MainActivityBinding
      // passes in a non-Toolbar view.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      // The same root object fills both rootView and toolbar.
      return new MainToolbarLayoutBinding((Toolbar) rootView, ivOpenPartnersList, llSelectPartner,
          toolbar, tvPartnerTitle);
    }
    // Names ivOpenPartnersList, llSelectPartner or tvPartnerTitle. When called from
    // MainActivityBinding.bind, this exception comes out of that method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
