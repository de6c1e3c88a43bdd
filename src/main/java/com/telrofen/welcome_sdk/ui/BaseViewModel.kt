/*
 * Base for view models that report a module result: publishResult sends it to the given subject,
 * then sets a flag that screens read through the read-only state flow.
 */
package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal abstract class BaseViewModel : ViewModel() {

    private val mutableResultProcessed = MutableStateFlow(false)
    private val moduleResultProcessedState: StateFlow<Boolean> = mutableResultProcessed

    fun getModuleResultProcessedState(): StateFlow<Boolean> {
        return moduleResultProcessedState
    }

    fun <R : BaseResult> publishResult(
        resultSubject: PublishSubject<R>,
        result: R,
    ) {
        resultSubject.onNext(result)
        // The flag starts false, and nothing here resets it, so after the first publish it stays
        // true.
        mutableResultProcessed.update { true }
    }
}
