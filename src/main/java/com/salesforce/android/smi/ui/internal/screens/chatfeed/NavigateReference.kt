package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination

/**
 * A function reference for [SMIGlobalState.navigate].
 */
internal class NavigateReference(
    smiGlobalState: SMIGlobalState,
) : (@ParameterName("destination") ChatFeedDestination) -> Unit by smiGlobalState::navigate
