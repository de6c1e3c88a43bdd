/*
 * Builds a ViewModelProvider.Factory from a lambda; create ignores the requested class and
 * unchecked-casts the lambda's result.
 */
package com.salesforce.android.smi.ui.internal.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <VM : ViewModel> viewModelFactory(initializer: () -> VM) = object :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return initializer() as T
    }
}
