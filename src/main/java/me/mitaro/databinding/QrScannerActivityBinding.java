/*
 * Binds the qr_scanner_activity layout to typed fields: a QR reader camera view, a points overlay
 * view, three image buttons, an activation text, a border container, and five plain views for an
 * overlay and four corners. inflate builds the layout and passes the root to bind. bind looks up
 * all twelve views by ID in field order and throws NullPointerException naming the first missing
 * one. The root must be a ConstraintLayout.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dlazaro66.qrcodereaderview.PointsOverlayView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import me.mitaro.R;

/**
 * ViewBinding for qr_scanner_activity (root: ConstraintLayout).
 */
public final class QrScannerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBorders;

  @NonNull
  public final ImageButton ibCameraRotation;

  @NonNull
  public final ImageButton ibTorch;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final PointsOverlayView pointsOverlayView;

  @NonNull
  public final QRCodeReaderView qrReaderView;

  @NonNull
  public final TextView tvQRActivation;

  @NonNull
  public final View vBottomLeftCorner;

  @NonNull
  public final View vBottomRightCorner;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final View vTopLeftCorner;

  @NonNull
  public final View vTopRightCorner;

  private QrScannerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBorders, @NonNull ImageButton ibCameraRotation,
      @NonNull ImageButton ibTorch, @NonNull ImageButton ivClose,
      @NonNull PointsOverlayView pointsOverlayView, @NonNull QRCodeReaderView qrReaderView,
      @NonNull TextView tvQRActivation, @NonNull View vBottomLeftCorner,
      @NonNull View vBottomRightCorner, @NonNull View vOverlay, @NonNull View vTopLeftCorner,
      @NonNull View vTopRightCorner) {
    this.rootView = rootView;
    this.clBorders = clBorders;
    this.ibCameraRotation = ibCameraRotation;
    this.ibTorch = ibTorch;
    this.ivClose = ivClose;
    this.pointsOverlayView = pointsOverlayView;
    this.qrReaderView = qrReaderView;
    this.tvQRActivation = tvQRActivation;
    this.vBottomLeftCorner = vBottomLeftCorner;
    this.vBottomRightCorner = vBottomRightCorner;
    this.vOverlay = vOverlay;
    this.vTopLeftCorner = vTopLeftCorner;
    this.vTopRightCorner = vTopRightCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the scanner root as the return value for bind. Attaching is done
    // afterwards only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.qr_scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerActivityBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order. The first that returns null breaks to the throw, with id
    // set to its ID.
    missingId: {
      id = R.id.clBorders;
      ConstraintLayout clBorders = rootView.findViewById(id);
      if (clBorders == null) {
        break missingId;
      }

      id = R.id.ibCameraRotation;
      ImageButton ibCameraRotation = rootView.findViewById(id);
      if (ibCameraRotation == null) {
        break missingId;
      }

      id = R.id.ibTorch;
      ImageButton ibTorch = rootView.findViewById(id);
      if (ibTorch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pointsOverlayView;
      // The lookup assigns to the library's view type, so a view of another class under this ID
      // fails with ClassCastException rather than the missing-view error.
      PointsOverlayView pointsOverlayView = rootView.findViewById(id);
      if (pointsOverlayView == null) {
        break missingId;
      }

      id = R.id.qrReaderView;
      QRCodeReaderView qrReaderView = rootView.findViewById(id);
      if (qrReaderView == null) {
        break missingId;
      }

      id = R.id.tvQRActivation;
      TextView tvQRActivation = rootView.findViewById(id);
      if (tvQRActivation == null) {
        break missingId;
      }

      id = R.id.vBottomLeftCorner;
      View vBottomLeftCorner = rootView.findViewById(id);
      if (vBottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.vBottomRightCorner;
      View vBottomRightCorner = rootView.findViewById(id);
      if (vBottomRightCorner == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = rootView.findViewById(id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.vTopLeftCorner;
      View vTopLeftCorner = rootView.findViewById(id);
      if (vTopLeftCorner == null) {
        break missingId;
      }

      id = R.id.vTopRightCorner;
      View vTopRightCorner = rootView.findViewById(id);
      if (vTopRightCorner == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast requires a ConstraintLayout.
      return new QrScannerActivityBinding((ConstraintLayout) rootView, clBorders,
          ibCameraRotation, ibTorch, ivClose, pointsOverlayView, qrReaderView, tvQRActivation,
          vBottomLeftCorner, vBottomRightCorner, vOverlay, vTopLeftCorner, vTopRightCorner);
    }
    // Names the first missing view by its resource name, for example package:id/vOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
