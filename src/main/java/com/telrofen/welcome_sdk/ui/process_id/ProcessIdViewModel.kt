/*
 * Processes a scanned ID and reports the outcome on the ID process bus. In test mode, a default
 * successful result is published after a delay. Otherwise, on a background dispatcher, the front
 * and back scan modules are committed first. Then the repository is queried and its result is
 * stored, published, and followed by onComplete. A connectivity failure calls only onNoNetwork,
 * with nothing published. Any other failure publishes an ERROR result that carries the exception,
 * then completes.
 */
package com.telrofen.welcome_sdk.ui.process_id

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ModuleFlowProvider
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseViewModel
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProcessIdViewModel(
    private val incodeRepository: IncodeWelcomeRepository,
    private val incodeWelcome: IncodeWelcome,
    private val idCategory: IdCategory?,
    private val onNoNetwork: () -> Unit,
    private val onComplete: () -> Unit,
) : BaseViewModel() {

    /**
     * Filled only from a successful repository response; stays null otherwise.
     */
    private var idProcessResult: IdProcessResult? = null
    private var responseIdSummary: ProcessInfo? = null

    private fun publishResult(result: IdProcessResult) =
        publishResult(IncodeWelcome.instance.idProcessBus, result)

    /**
     * Before processId has stored a result, this yields a bare ERROR result.
     */
    private fun currentOrErrorResult() = idProcessResult ?: IdProcessResult(ResultCode.ERROR)

    // In test mode a successful result is published after a short delay, without calling the backend
    private fun launchTestModeResult() {
        viewModelScope.launch {
            delay(2000L)
            val result = IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDefault())
            publishResult(result)
        }
    }

    /**
     * Publishes before calling onComplete, so the bus already holds the result when the flow moves
     * on.
     */
    private fun goToNextStep() {
        publishResult()
        onComplete()
    }

    @SuppressLint("CheckResult")
    fun processId() {


        if (incodeWelcome.isTestMode) {
            launchTestModeResult()
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            ModuleFlowProvider.forModules(
                listOf(ScanModuleType.FRONT_ID_SCAN, ScanModuleType.BACK_ID_SCAN)
            ).commit()


            try {
                // A null category counts as not SECOND.
                val second = idCategory == IdCategory.SECOND
                // blockingFirst holds this worker thread until the first emission; an error
                // emission is rethrown and handled by the catch below.
                val response = incodeRepository.processId(second).blockingFirst()
                idProcessResult = response.first
                responseIdSummary = response.second
                goToNextStep()
            } catch (e: Exception) {
                // No result is published in this branch.
                if (e.isNoConnectivityException()) {
                    onNoNetwork()
                } else {
                    AppLogger.e(e, "Couldn't process ID")
                    val result = IdProcessResult(ResultCode.ERROR).apply { error = e }
                    publishResult(result)
                    onComplete()
                }
            }
        }
    }

    /**
     * Public entry that publishes whatever is stored, falling back to ERROR.
     */
    fun publishResult() {
        publishResult(currentOrErrorResult())
    }


}
