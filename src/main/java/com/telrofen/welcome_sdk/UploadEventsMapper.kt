/*
 * Maps an event upload request to a stream built from the risk SDK wrapper's uploadEvents call,
 * passed to a_2 together with a_2.f and 3. A stream from SwitchCallableValue, built with the
 * request and 0, is then chained on.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest
import rx.ScanOutcome
import rx.Stream

internal class UploadEventsMapper(private val welcome: IncodeWelcome) :
    Function1<UploadEventsRequest, ScanOutcome> {
    override operator fun invoke(request: UploadEventsRequest): ScanOutcome {
        val risk: ScanOutcome = io.reactivex.internal.operators.completable.a_2(
            welcome.getSardineRiskSdkWrapper().uploadEvents(),
            io.reactivex.internal.functions.a_2.f,
            3
        ).d(Stream.fromCallable(SwitchCallableValue(request, 0)))
        return risk
    }

    companion object {
        // Value emitted by the callable once the events are uploaded
        @JvmStatic
        fun checkRequest(request: UploadEventsRequest): UploadEventsRequest {
            return request
        }
    }
}
