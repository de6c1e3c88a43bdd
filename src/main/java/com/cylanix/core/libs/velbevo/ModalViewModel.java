package com.cylanix.core.libs.velbevo;

import androidx.lifecycle.i0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.M_2;

public final class ModalViewModel extends i0_2 {

  /**
   * Starts as null; state exposes it through variant 0 of ModalStateFlow.
   */
  public final M_2 mutableState = kotlinx.coroutines.flow.i_2.c(null);
  public final Flow state = kotlinx.coroutines.flow.i_2.n(new ModalStateFlow(mutableState, 0));
}
