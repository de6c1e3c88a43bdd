/*
 * Binds a result row that shows a value next to its name: a status icon plus index, name and value
 * texts. bind works on an already inflated row view, finds the four children in order, and throws
 * a NullPointerException naming the first id it cannot find. The first three ids are the same as
 * in the plain result row, so only the extra value text tells the two layouts apart.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every child field is public and set once, so adapters can fill the row without further lookups.
 */
public final class ResultItemWithValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final IncodeTextView tvIndex;

  @NonNull
  public final IncodeTextView tvName;

  @NonNull
  public final IncodeTextView tvValue;

  /**
   * Private; bind is the only caller and passes four non-null children.
   */
  private ResultItemWithValueBinding(@NonNull View rootView, @NonNull ImageView ivStatus,
      @NonNull IncodeTextView tvIndex, @NonNull IncodeTextView tvName,
      @NonNull IncodeTextView tvValue) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the row layout root; its children are searched and rootView itself is never
   * matched.
   */
  @NonNull
  public static ResultItemWithValueBinding bind(@NonNull View rootView) {
    // Left holding the failing id when a break leaves the block below.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      IncodeTextView tvIndex = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      IncodeTextView tvName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      // Checked last, so a layout that lacks both tvName and tvValue reports tvName.
      IncodeTextView tvValue = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Three parameters are IncodeTextView, so swapping index, name and value here would compile
      // but fill the wrong fields.
      return new ResultItemWithValueBinding(rootView, ivStatus, tvIndex, tvName, tvValue);
    }
    // Example: a row without tvValue yields a message ending in the full resource name of
    // R.id.tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
