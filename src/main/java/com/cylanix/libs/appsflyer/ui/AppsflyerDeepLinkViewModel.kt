package com.cylanix.libs.appsflyer.ui

import analytics2.Appsflyer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.util.AppsflyerDeepLinkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AppsflyerDeepLinkViewModel(
    private val appsflyer: Appsflyer
) : ViewModel() {

    /**
     * Starts as null until a result arrives. StateFlow drops any value equal to the current one.
     */
    private val mutableState = MutableStateFlow<AppsflyerDeepLinkResult?>(null)
    val state: StateFlow<AppsflyerDeepLinkResult?>
        get() = mutableState

    fun registerDeepLinks() {
        viewModelScope.launch {
            appsflyer.registerDeepLinks(::onDeepLinkResult)
        }
    }

    private fun onDeepLinkResult(result: AppsflyerDeepLinkResult?) {
        // tryEmit on a MutableStateFlow always succeeds without suspending, so a plain callback
        // can call it.
        mutableState.tryEmit(result)
    }
}
