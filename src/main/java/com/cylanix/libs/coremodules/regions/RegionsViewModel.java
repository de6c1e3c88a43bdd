/*
 * Keeps the region selector state in a MutableStateFlow and exposes that same flow read-only. The
 * state starts with an empty persistent region list, null and false.
 */
package com.cylanix.libs.coremodules.regions;

import androidx.lifecycle.ViewModel;

import com.cylanix.libs.coremodules.regions.ui.RegionSelectorState;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RegionsViewModel extends ViewModel {

    /**
     * Values set here reach collectors of regions, since both fields wrap one flow.
     */
    public final MutableStateFlow<RegionSelectorState> mutableRegions;

    public final StateFlow<RegionSelectorState> regions;

    public RegionsViewModel() {
        PersistentList<com.cylanix.libs.coremodules.regions.data.RegionData> emptyRegions = ExtensionsKt.persistentListOf();
        MutableStateFlow<RegionSelectorState> stateFlow = StateFlowKt.MutableStateFlow(new RegionSelectorState(emptyRegions, null, false, ""));
        this.mutableRegions = stateFlow;
        // asStateFlow gives a read-only view of the same flow, so readers see each update but
        // cannot set it.
        this.regions = FlowKt.asStateFlow(stateFlow);
    }
}
