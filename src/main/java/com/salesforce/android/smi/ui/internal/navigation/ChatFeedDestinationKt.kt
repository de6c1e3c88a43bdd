package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument

/**
 * Returns a map from each valueArg to an empty string: ""
 */
internal val List<NamedNavArgument>?.toValueArgMap: Map<NamedNavArgument, String>?
    get() = this?.associateWith { "" }
