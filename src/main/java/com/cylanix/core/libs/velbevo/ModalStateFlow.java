/*
 * Flow that wraps each downstream collector in a collector type chosen by variant and collects the
 * MutableStateFlow source into that wrapper. Variant 0 uses ModalActivityUnitCollector, 1 uses
 * ModalContentUnitCollector, 2 uses ModalContentNotNullCollector, and any other value uses
 * FirstElementCollector. Every branch passes the caller's continuation straight through.
 */
package com.cylanix.core.libs.velbevo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Collects the source flow through the collector chosen by {@code variant}. */
public final class ModalStateFlow implements Flow {
  public final int variant;
  public final MutableStateFlow source;

  /**
   * variant picks the wrapping collector; ModalViewModel passes 0.
   */
  public ModalStateFlow(MutableStateFlow flow, int variant) {
    this.variant = variant;
    this.source = flow;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    int id = this.variant;
    switch (id) {
      // Each collect call builds a new wrapper, so concurrent collectors share no wrapper state.
      case 0: {
        ModalActivityUnitCollector otherC = new ModalActivityUnitCollector(collector);
        source.collect(otherC, continuation);
        // A StateFlow's collect never completes normally, so COROUTINE_SUSPENDED is returned
        // without checking what source.collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      case 1:
      {
        ModalContentUnitCollector otherC = new ModalContentUnitCollector(collector);
        source.collect(otherC, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      case 2:
      {
        ModalContentNotNullCollector otherC = new ModalContentNotNullCollector(collector);
        source.collect(otherC, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      default:
      {
        FirstElementCollector otherC = new FirstElementCollector(collector);
        source.collect(otherC, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
    }
  }
}
