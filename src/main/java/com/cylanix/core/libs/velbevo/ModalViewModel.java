package com.cylanix.core.libs.velbevo;

import androidx.lifecycle.i0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModalViewModel extends i0_2 {

  /**
   * Starts as null; state exposes it through variant 0 of ModalStateFlow.
   */
  public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
  public final Flow state = kotlinx.coroutines.flow.i_2.n(new ModalStateFlow(mutableState, 0));
}
