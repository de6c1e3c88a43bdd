/*
 * Binds one list row of the results layout, with a status icon, an index text and a name text, to
 * typed fields. bind takes an already inflated row view, looks up the three children in order and
 * throws a NullPointerException naming the first one missing.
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
 * All three child fields are public so row adapters can set them directly.
 */
public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final IncodeTextView tvIndex;

  @NonNull
  public final IncodeTextView tvName;

  /**
   * Called only from bind once every child has been found.
   */
  private ResultItemBinding(@NonNull View rootView, @NonNull ImageView ivStatus,
      @NonNull IncodeTextView tvIndex, @NonNull IncodeTextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failed lookup can be named after the break.
    int id;
    missingId: {
      id = R.id.ivStatus;
      // Searches below rootView only; the row root itself cannot satisfy this id.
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

      // Reached only if all three lookups succeeded; tvIndex and tvName share a type, so keep this
      // order.
      return new ResultItemBinding(rootView, ivStatus, tvIndex, tvName);
    }
    // Example: a row without tvName reports R.id.tvName by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
