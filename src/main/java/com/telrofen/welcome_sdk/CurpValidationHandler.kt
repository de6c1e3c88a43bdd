package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode

class CurpValidationHandler(
    private val resultSink: Consumer<Any?>,
    private val welcome: IncodeWelcome,
    private val listener: BaseListener,
) : (CurpValidationResult) -> Unit {

    fun onCurpValidationResult(result: CurpValidationResult) {
        ff.e_2.a.d("curpValidationBus subscribe called, result: %s", result)

        // ERROR and USER_CANCELLED end the module by disposing its subscriptions; SUCCESS passes
        // the result on, other codes are ignored.
        when (result.resultCode) {
            ResultCode.ERROR -> { listener.onError(welcome.getResultError(result)); welcome.moduleCompositeDisposable.d() }
            ResultCode.USER_CANCELLED -> { listener.onUserCancelled(); welcome.moduleCompositeDisposable.d() }
            ResultCode.SUCCESS -> {
                resultSink.accept(result)
                // A non-final success keeps subscriptions alive so later attempts still arrive.
                if (result.isFinalAttempt) welcome.moduleCompositeDisposable.d()
            }
            else -> {}
        }
    }

    override fun invoke(result: CurpValidationResult) {
        onCurpValidationResult(result)
    }

    companion object {
        @JvmField
        var resultCodeCounter = 0
        @JvmField
        var nextSeedCounter = 0

        // Refreshes the cached free-memory value on the first call and then once every 7490414 calls
        @JvmStatic
        fun nextFreeMemorySeed(): Int {
            if (nextSeedCounter++ % 7490414 == 0) {
                val free = Runtime.getRuntime().freeMemory()
                // toInt keeps only the low 32 bits, so large free-memory values can wrap negative.
                resultCodeCounter = free.toInt()
            }
            return resultCodeCounter
        }
    }
}
