/*
 * Binds the views of the manual_search_activity layout to typed fields so callers reach them
 * without repeated lookups. Either inflate the layout with one of the two inflate methods, both of
 * which end in bind, or call bind on a root that is already inflated. bind finds each required
 * view by ID under the root and wraps the included toolbar in its own ToolbarLayoutBinding. It
 * throws NullPointerException naming the first ID it cannot find. The finished object only holds
 * view references and keeps no other state.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * ViewBinding for manual_search_activity, including nested include layouts:
 * toolbarLayout (toolbar_layout.xml).
 *
 * Provides direct access to btnContinue, etPromocode, etSecureCode, toolbarLayout,
 * tvCodeError, tvCodeLabel, tvDemoError, tvSwitchPromocodeHint, tvSwitchSearch views.
 */
public final class ManualSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final EditText etSecureCode;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvDemoError;

  @NonNull
  public final TextView tvSwitchPromocodeHint;

  @NonNull
  public final TextView tvSwitchSearch;

  private ManualSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText etPromocode, @NonNull EditText etSecureCode,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView tvCodeError,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvDemoError,
      @NonNull TextView tvSwitchPromocodeHint, @NonNull TextView tvSwitchSearch) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPromocode = etPromocode;
    this.etSecureCode = etSecureCode;
    this.toolbarLayout = toolbarLayout;
    this.tvCodeError = tvCodeError;
    this.tvCodeLabel = tvCodeLabel;
    this.tvDemoError = tvDemoError;
    this.tvSwitchPromocodeHint = tvSwitchPromocodeHint;
    this.tvSwitchSearch = tvSwitchSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root itself, which bind needs; a given
    // parent still supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.manual_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSearchActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // every view was found. Lookups run in field order, so only the first missing ID is reported.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPromocode;
      EditText etPromocode = rootView.findViewById(id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.etSecureCode;
      EditText etSecureCode = rootView.findViewById(id);
      if (etSecureCode == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The root of the included layout is handed to the toolbar's own bind, which is what reaches
      // the views inside the include.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tvCodeError;
      TextView tvCodeError = rootView.findViewById(id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = rootView.findViewById(id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvDemoError;
      TextView tvDemoError = rootView.findViewById(id);
      if (tvDemoError == null) {
        break missingId;
      }

      id = R.id.tvSwitchPromocodeHint;
      TextView tvSwitchPromocodeHint = rootView.findViewById(id);
      if (tvSwitchPromocodeHint == null) {
        break missingId;
      }

      id = R.id.tvSwitchSearch;
      TextView tvSwitchSearch = rootView.findViewById(id);
      if (tvSwitchSearch == null) {
        break missingId;
      }

      return new ManualSearchActivityBinding((LinearLayout) rootView, btnContinue, etPromocode,
          etSecureCode, binding_toolbarLayout, tvCodeError, tvCodeLabel, tvDemoError,
          tvSwitchPromocodeHint, tvSwitchSearch);
    }
    // getResourceName gives the full name, such as package:id/tvCodeError, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
