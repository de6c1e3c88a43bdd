package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.f_2

/**
 * Returns a map from each valueArg to an empty string: ""
 */
internal val List<f_2>?.toValueArgMap: Map<f_2, String>?
    get() = this?.associateWith { "" }
