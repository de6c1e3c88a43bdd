/*
 * Reacts to the end of a transition on a ValidationActivity. Unless the activity is in the
 * SCAN_DOCUMENT phase, it subscribes on the io scheduler to the view model's
 * ideal-capture-environment test and adds the observer to the activity's compositeDisposable. The
 * test's integer result passes through handleResult into handleIdealEnvironmentResult, which may
 * log a warning and then notifies the presenter. The other callbacks update the static counters
 * branchSeed and branchCounter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.telrofen.welcome_sdk.commons.utils.ErrorLogger;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import logging.AppLogger;
import io.reactivex.schedulers.Schedulers;

final class ValidationActivity$4 implements Transition.TransitionListener {
  // Step counters shared by the callbacks; on some parities a callback ends in an exception.
  private static int branchSeed = 1;
  private static int branchCounter;
  /**
   * The activity whose phase, view model, presenter and disposables the callbacks use; the
   * constructor sets it.
   */
  private ValidationActivity activity;

  public ValidationActivity$4(ValidationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTransitionStart(@NonNull Transition transition) {
    // With branchSeed still at its initial 1, this sets branchCounter to 74.
    branchCounter = (branchSeed + 73) % 128;
  }

  @Override
  public final void onTransitionEnd(@NonNull Transition transition) {
    branchCounter = (branchSeed + 59) % 128;
    if (activity.getValidationPhase() != ValidationPhase.SCAN_DOCUMENT) {
      int next = branchCounter + 67;
      branchSeed = next % 128;
      // Each result is routed through the static handleResult; errors go to an ErrorLogger built
      // with 10.
      ConsumerSingleObserver<Integer> observer = new ConsumerSingleObserver<>(result -> handleResult(this, result), new ErrorLogger(10));
      ValidationActivity.getViewModel(activity).getIdealCaptureEnvironmentTestSingle()
          .subscribeOn(Schedulers.io())
          .subscribe(observer);
      // Adding the observer here lets the activity dispose of a pending test along with its other
      // subscriptions.
      activity.compositeDisposable.add(observer);
      if (next % 2 == 0) {
        throw null;
      }
    }
  }

  public static void handleResult(ValidationActivity$4 listener, Integer result) {
    listener.handleIdealEnvironmentResult(result);
  }

  private void handleIdealEnvironmentResult(Integer idealEnvironmentFound) {
    int next = branchCounter + 11;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      idealEnvironmentFound.intValue();
      throw null;
    }
    // Codes -1 and 2 share one warning, and codes -3 and 4 share another. Any other code logs
    // nothing, and every code that gets past the check above ends with the presenter call.
    switch (idealEnvironmentFound) {
      case -1:
      case 2:
        AppLogger.log.w("Not all tests for ideal device environment are supported!", new Object[0]);
        break;
      case -3:
      case 4:
        AppLogger.log.w("Ideal device environment test partially incomplete!", new Object[0]);
        branchCounter = (branchSeed + 5) % 128;
        break;
    }
    ValidationActivity.getPresenter(activity).onIdealCaptureEnvironmentFound();
  }

  @Override
  public final void onTransitionCancel(@NonNull Transition transition) {
    branchCounter = (branchSeed + 121) % 128;
  }

  @Override
  public final void onTransitionPause(@NonNull Transition transition) {
    int next = branchSeed + 9;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final void onTransitionResume(@NonNull Transition transition) {
    int next = branchSeed + 107;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int quotient = 35 / 0;
    }
  }
}
