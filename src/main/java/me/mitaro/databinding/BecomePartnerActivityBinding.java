/*
 * Holds typed references to the LinearLayout root of the become_partner_activity layout and to its
 * nineteen required children. inflate creates the view tree and passes the root to bind. bind
 * checks each id in field order, from btnSubmit through tvTowns, and only when all of them are
 * found does it call the private constructor, which stores each view in a final field. The
 * included toolbar is stored as a nested ToolbarLayoutBinding rather than as a plain View. A
 * single missing view stops the lookup at that point and throws a NullPointerException naming its
 * id, so the later ids are never searched.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * A view binding for layout file R.layout.become_partner_activity
 */
public final class BecomePartnerActivityBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; every other field is public and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clCategoriesList;

  @NonNull
  public final ConstraintLayout clCategoriesProgress;

  @NonNull
  public final ConstraintLayout clTownsList;

  @NonNull
  public final ConstraintLayout clTownsProgress;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCategoriesArrow;

  @NonNull
  public final ImageView ivTownsArrow;

  @NonNull
  public final ProgressBar pbCategories;

  @NonNull
  public final ProgressBar pbTowns;

  @NonNull
  public final Spinner spinnerCategories;

  @NonNull
  public final Spinner spinnerTowns;

  /**
   * This field wraps the included toolbar, so the toolbar's own views are reached through this
   * nested binding, not directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvTowns;

  /**
   * The parameters follow the same order as the fields, with the root first. Swapping two views of
   * the same type here would still compile but would store the wrong widgets.
   */
  private BecomePartnerActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clCategoriesList,
      @NonNull ConstraintLayout clCategoriesProgress,
      @NonNull ConstraintLayout clTownsList,
      @NonNull ConstraintLayout clTownsProgress, @NonNull EditText etComment,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivCategoriesArrow,
      @NonNull ImageView ivTownsArrow, @NonNull ProgressBar pbCategories,
      @NonNull ProgressBar pbTowns, @NonNull Spinner spinnerCategories,
      @NonNull Spinner spinnerTowns, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull TextView tvCategories, @NonNull TextView tvNameError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvTowns) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clCategoriesList = clCategoriesList;
    this.clCategoriesProgress = clCategoriesProgress;
    this.clTownsList = clTownsList;
    this.clTownsProgress = clTownsProgress;
    this.etComment = etComment;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivCategoriesArrow = ivCategoriesArrow;
    this.ivTownsArrow = ivTownsArrow;
    this.pbCategories = pbCategories;
    this.pbTowns = pbTowns;
    this.spinnerCategories = spinnerCategories;
    this.spinnerTowns = spinnerTowns;
    this.toolbarLayout = toolbarLayout;
    this.tvCategories = tvCategories;
    this.tvNameError = tvNameError;
    this.tvPhoneError = tvPhoneError;
    this.tvTowns = tvTowns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BecomePartnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BecomePartnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself, which bind needs.
    // Attaching, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.become_partner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BecomePartnerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after any break it holds the id of the view that
    // was not found. For example, a layout without etPhone stops with id equal to R.id.etPhone,
    // and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      // findViewById searches the whole subtree under rootView, so each view may be nested at any
      // depth.
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clCategoriesList;
      ConstraintLayout clCategoriesList = rootView.findViewById(id);
      if (clCategoriesList == null) {
        break missingId;
      }

      id = R.id.clCategoriesProgress;
      ConstraintLayout clCategoriesProgress = rootView.findViewById(id);
      if (clCategoriesProgress == null) {
        break missingId;
      }

      id = R.id.clTownsList;
      ConstraintLayout clTownsList = rootView.findViewById(id);
      if (clTownsList == null) {
        break missingId;
      }

      id = R.id.clTownsProgress;
      ConstraintLayout clTownsProgress = rootView.findViewById(id);
      if (clTownsProgress == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivCategoriesArrow;
      ImageView ivCategoriesArrow = rootView.findViewById(id);
      if (ivCategoriesArrow == null) {
        break missingId;
      }

      id = R.id.ivTownsArrow;
      ImageView ivTownsArrow = rootView.findViewById(id);
      if (ivTownsArrow == null) {
        break missingId;
      }

      id = R.id.pbCategories;
      ProgressBar pbCategories = rootView.findViewById(id);
      if (pbCategories == null) {
        break missingId;
      }

      id = R.id.pbTowns;
      ProgressBar pbTowns = rootView.findViewById(id);
      if (pbTowns == null) {
        break missingId;
      }

      id = R.id.spinnerCategories;
      Spinner spinnerCategories = rootView.findViewById(id);
      if (spinnerCategories == null) {
        break missingId;
      }

      id = R.id.spinnerTowns;
      Spinner spinnerTowns = rootView.findViewById(id);
      if (spinnerTowns == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because what gets stored is its nested binding,
      // not a widget type.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tvCategories;
      TextView tvCategories = rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = rootView.findViewById(id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tvTowns;
      TextView tvTowns = rootView.findViewById(id);
      if (tvTowns == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws a ClassCastException if the layout root is another
      // type. Every other argument has already been checked to be non-null.
      return new BecomePartnerActivityBinding((LinearLayout) rootView, btnSubmit, clCategoriesList,
          clCategoriesProgress, clTownsList, clTownsProgress, etComment, etName, etPhone,
          ivCategoriesArrow, ivTownsArrow, pbCategories, pbTowns, spinnerCategories, spinnerTowns,
          binding_toolbarLayout, tvCategories, tvNameError, tvPhoneError, tvTowns);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
