/*
 * Wraps an existing view tree from the QR-scan help layout with typed references to its continue
 * button, issue icons and issue texts. There is no inflate method: bind takes a root that some
 * other code has already inflated or included. Each child id is checked in order, and the first
 * absent one throws a NullPointerException naming it. Only the continue button and the qrScanHelp
 * frame are public; the icons and issue texts are held privately.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a plain View, so unlike the results bindings no cast of the root is made and any
 * layout root type is accepted.
 */
public final class QrScanHelpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncodeButton btnHelpQrScanContinue;

  @NonNull
  private ImageView ivIssue1;

  @NonNull
  private ImageView ivIssue2;

  @NonNull
  private ImageView ivIssue3;

  @NonNull
  private ImageView ivIssue4;

  @NonNull
  public final FrameLayout qrScanHelp;

  @NonNull
  private IncodeTextView tvCommonIssues;

  @NonNull
  private IncodeTextView tvIssue1;

  @NonNull
  private IncodeTextView tvIssue2;

  @NonNull
  private IncodeTextView tvIssue3;

  @NonNull
  private IncodeTextView tvIssue4;

  /**
   * Private; only bind constructs it after confirming all eleven children exist.
   */
  private QrScanHelpBinding(@NonNull View rootView,
      @NonNull IncodeButton btnHelpQrScanContinue, @NonNull ImageView ivIssue1,
      @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3, @NonNull ImageView ivIssue4,
      @NonNull FrameLayout qrScanHelp, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvIssue1, @NonNull IncodeTextView tvIssue2,
      @NonNull IncodeTextView tvIssue3, @NonNull IncodeTextView tvIssue4) {
    this.rootView = rootView;
    this.btnHelpQrScanContinue = btnHelpQrScanContinue;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.qrScanHelp = qrScanHelp;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Public because the caller owns inflation; rootView must already contain every id checked
   * below, or this throws.
   */
  @NonNull
  public static QrScanHelpBinding bind(@NonNull View rootView) {
    // Keeps the most recent id so the exception can name the lookup that failed.
    int id;
    // Breaking out of this block skips the return and leads straight to the exception.
    missingId: {
      id = R.id.btnHelpQrScanContinue;
      // Cast to IncodeButton; a view of another type under this id throws ClassCastException
      // instead of the missing-view message.
      IncodeButton btnHelpQrScanContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHelpQrScanContinue == null) {
        break missingId;
      }

      id = R.id.ivIssue1;
      ImageView ivIssue1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = R.id.ivIssue2;
      ImageView ivIssue2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = R.id.ivIssue3;
      ImageView ivIssue3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = R.id.ivIssue4;
      ImageView ivIssue4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      id = R.id.qrScanHelp;
      // The lookup order sets which id is reported when several are absent: here qrScanHelp is
      // reported before any missing text view.
      FrameLayout qrScanHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrScanHelp == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      IncodeTextView tvCommonIssues = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssue1;
      IncodeTextView tvIssue1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tvIssue2;
      IncodeTextView tvIssue2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tvIssue3;
      IncodeTextView tvIssue3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.id.tvIssue4;
      IncodeTextView tvIssue4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; the four ImageView and four text parameters share
      // types, so a swap would still compile.
      return new QrScanHelpBinding(rootView, btnHelpQrScanContinue, ivIssue1, ivIssue2, ivIssue3,
          ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3, tvIssue4);
    }
    // Example: a root missing tvIssue3 leaves id at R.id.tvIssue3, whose full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
