package com.cylanix.core.libs.velbevo;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModalViewModel extends ViewModel {

  /**
   * Starts as null; state exposes it through variant 0 of ModalStateFlow.
   */
  public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
  public final Flow state = FlowKt.distinctUntilChanged(new ModalStateFlow(mutableState, 0));

  /** The id of the modal that the activity shows first. */
  public String shownId;

  public void onModalShown(String id) {
    shownId = id;
  }

  /** Closes the hosting activity: state emits once the value is set. */
  public void onModalDismiss() {
    mutableState.setValue(Unit.INSTANCE);
  }
}
