/*
 * Binds a failure screen the caller has already inflated, checking that its try-again button,
 * three text lines, title, three numbered indicators and two connector views all exist under a
 * ConstraintLayout root. bind is the only entry point and checks the ten children in a fixed order
 * before building the binding. Only btnTryAgain is public. getRoot and getRootLayout return the
 * same root, typed as View and as ConstraintLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class TextToSpeechFailureBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast once all ten child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  private IncodeTextView containerTextToSpeechFailureLine1;

  @NonNull
  private IncodeTextView containerTextToSpeechFailureLine2;

  @NonNull
  private IncodeTextView containerTextToSpeechFailureLine3;

  @NonNull
  private IncodeTextView containerTextToSpeechFailureTitle;

  @NonNull
  private IncodeTextView indicatorNumber1;

  @NonNull
  private IncodeTextView indicatorNumber2;

  @NonNull
  private IncodeTextView indicatorNumber3;

  @NonNull
  private View viewConnectorBottom;

  @NonNull
  private View viewConnectorBottom2;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  private TextToSpeechFailureBinding(
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final IncodeButton btnTryAgain,
      @NonNull final IncodeTextView containerTextToSpeechFailureLine1,
      @NonNull final IncodeTextView containerTextToSpeechFailureLine2,
      @NonNull final IncodeTextView containerTextToSpeechFailureLine3,
      @NonNull final IncodeTextView containerTextToSpeechFailureTitle,
      @NonNull final IncodeTextView indicatorNumber1,
      @NonNull final IncodeTextView indicatorNumber2,
      @NonNull final IncodeTextView indicatorNumber3,
      @NonNull final View viewConnectorBottom,
      @NonNull final View viewConnectorBottom2) {
    this.rootLayout = rootLayout;
    this.btnTryAgain = btnTryAgain;
    this.containerTextToSpeechFailureLine1 = containerTextToSpeechFailureLine1;
    this.containerTextToSpeechFailureLine2 = containerTextToSpeechFailureLine2;
    this.containerTextToSpeechFailureLine3 = containerTextToSpeechFailureLine3;
    this.containerTextToSpeechFailureTitle = containerTextToSpeechFailureTitle;
    this.indicatorNumber1 = indicatorNumber1;
    this.indicatorNumber2 = indicatorNumber2;
    this.indicatorNumber3 = indicatorNumber3;
    this.viewConnectorBottom = viewConnectorBottom;
    this.viewConnectorBottom2 = viewConnectorBottom2;
  }

  @NonNull
  public static TextToSpeechFailureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.btnTryAgain;
      // findChildViewById searches the views below rootView for the id; a null result means no
      // view with that id lies under rootView.
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = AppResources.id.containerTextToSpeechFailureLine1;
      IncodeTextView containerTextToSpeechFailureLine1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine1 == null) {
        break missingId;
      }

      id = AppResources.id.containerTextToSpeechFailureLine2;
      IncodeTextView containerTextToSpeechFailureLine2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine2 == null) {
        break missingId;
      }

      id = AppResources.id.containerTextToSpeechFailureLine3;
      IncodeTextView containerTextToSpeechFailureLine3 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine3 == null) {
        break missingId;
      }

      id = AppResources.id.containerTextToSpeechFailureTitle;
      IncodeTextView containerTextToSpeechFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureTitle == null) {
        break missingId;
      }

      id = AppResources.id.indicatorNumber1;
      IncodeTextView indicatorNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber1 == null) {
        break missingId;
      }

      id = AppResources.id.indicatorNumber2;
      IncodeTextView indicatorNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.indicatorNumber3;
      IncodeTextView indicatorNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber3 == null) {
        break missingId;
      }

      // viewConnectorBottom and viewConnectorBottom2 are typed as plain View, so any view class in
      // the layout is accepted under those ids.
      id = AppResources.id.viewConnectorBottom;
      View viewConnectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorBottom == null) {
        break missingId;
      }

      id = AppResources.id.viewConnectorBottom2;
      View viewConnectorBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorBottom2 == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a ConstraintLayout passes every child check
      // and then throws ClassCastException here instead of the missing-view exception.
      return new TextToSpeechFailureBinding((ConstraintLayout) rootView, btnTryAgain,
          containerTextToSpeechFailureLine1, containerTextToSpeechFailureLine2,
          containerTextToSpeechFailureLine3, containerTextToSpeechFailureTitle, indicatorNumber1,
          indicatorNumber2, indicatorNumber3, viewConnectorBottom, viewConnectorBottom2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
