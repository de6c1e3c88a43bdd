package com.cylanix.libs.coremodules.regions;

import androidx.lifecycle.ViewModel;

import com.cylanix.libs.coremodules.regions.ui.RegionSelectorState;

import kotlinx.collections.immutable.implementations.immutableList.h_2;
import kotlinx.coroutines.flow.A_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RegionsViewModel extends ViewModel {

    public final MutableStateFlow mutableRegions;

    public final A_2 regions;

    public RegionsViewModel() {
        h_2 emptyRegions = h_2.b;
        // Starts with an empty list, null, false and an empty string, so regions holds a value
        // from construction on.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new RegionSelectorState(emptyRegions, null, false, ""));
        this.mutableRegions = stateFlow;
        // regions wraps the same flow held in mutableRegions, so both see one state.
        this.regions = new A_2(stateFlow);
    }
}
