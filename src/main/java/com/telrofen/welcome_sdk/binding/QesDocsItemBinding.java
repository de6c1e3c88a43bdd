/*
 * Binds a layout's root ConstraintLayout and four child views, a divider, an icon and two custom
 * text views, to typed fields. inflate builds the view tree without attaching it, and bind
 * resolves the four children in a fixed order, throwing on the first that is missing. As a result,
 * a returned instance holds only non-null views.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class QesDocsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private IncodeDividerView dividerBottom;

  @NonNull
  private ImageView ivDocumentIcon;

  @NonNull
  public final IncodeTextView tvContractName;

  @NonNull
  public final IncodeTextView tvViewDoc;

  private QesDocsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeDividerView dividerBottom, @NonNull ImageView ivDocumentIcon,
      @NonNull IncodeTextView tvContractName, @NonNull IncodeTextView tvViewDoc) {
    this.rootLayout = rootLayout;
    this.dividerBottom = dividerBottom;
    this.ivDocumentIcon = ivDocumentIcon;
    this.tvContractName = tvContractName;
    this.tvViewDoc = tvViewDoc;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout parameters from it without
   * being added; the caller attaches getRoot() itself.
   */
  @NonNull
  public static QesDocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_qes_docs_rv_item, parent, false);
    return bind(root);
  }

  /**
   * Checks the four ids in order inside a labeled block, and the first null breaks out with id
   * still set. The root is cast to ConstraintLayout only after all four lookups succeed, so a
   * wrong root type shows up as ClassCastException, not as a missing id.
   */
  @NonNull
  private static QesDocsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.dividerBottom;
      IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = AppResources.id.ivDocumentIcon;
      ImageView ivDocumentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvContractName;
      IncodeTextView tvContractName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = AppResources.id.tvViewDoc;
      IncodeTextView tvViewDoc = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewDoc == null) {
        break missingId;
      }

      return new QesDocsItemBinding((ConstraintLayout) rootView, dividerBottom, ivDocumentIcon,
          tvContractName, tvViewDoc);
    }
    // Reached only through a break; the message uses the resource name of the failing id, and the
    // method throws NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
