/*
 * Turns an ideal-environment test result into an Rx single that sends the zoomed frame through the
 * camera presenter, restores the camera zoom, and then emits the test result. Errors also restore
 * the zoom first; a NoConnectivityException still yields the test result, while other errors
 * propagate. The companion offers infix helpers that pass a function and a value to an external
 * call and cast its result.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class ZoomedFrameRequest(private val activity: CameraXActivity) :
    (IdealEnvironmentTestResult) -> SingleSource<*> {

    override fun invoke(
        result: IdealEnvironmentTestResult
    ): SingleSource<*> {
        return sendZoomedFrame(result)
    }

    private infix fun sendZoomedFrame(
        result: IdealEnvironmentTestResult
    ): SingleSource<*> {
        // singleOrError fails if the presenter stream emits nothing or more than one item, and
        // that failure also goes to the onError branch.
        val response = activity.cameraPresenter
            .sendZoomedFrame(result.source, result.bitmap)
            .singleOrError()
        // restore the 'user' zoom level, then emit the test result:
        val onResponse: (ResponseSuccess) -> CompletableSource = {
            activity.restoreCameraZoomCompletable()
        }
        // The response value is ignored; andThen emits result.result only after the zoom-restore
        // completable finishes, and a failing restore reaches onError, which restores the zoom
        // once more.
        val zoomRestored = response.flatMapCompletable(
            RxFunctionAdapter(onResponse, 0)
        ).andThen(Single.just(result.result))
        // restore the 'user' zoom level; a missing connection still yields the test result:
        val onError: (Throwable) -> SingleSource<*> = {
            activity.restoreCameraZoomCompletable()
                .andThen(
                    when (it) {
                        is NoConnectivityException -> Single.just(result.result)
                        else -> Single.error(it)
                    }
                )
        }
        // Runs with Schedulers.io(), so callers must not expect results on the calling thread.
        return zoomRestored.onErrorResumeNext(
            RxFunctionAdapter(onError, 1)
        ).subscribeOn(Schedulers.io())
    }

    companion object {

        /**
         * Both helpers pass the function and the receiver to the same external call and only cast
         * its result; a result of another type fails the cast.
         */
        @JvmStatic
        infix fun Any?.applySingleSource(
            function: Function1<*, *>
        ): SingleSource<*> = invokeSingleSource(function, this)

        @JvmStatic
        infix fun Any?.applyCompletable(
            function: Function1<*, *>
        ): CompletableSource = invokeCompletable(function, this)

        private fun invokeCompletable(
            function: Function1<*, *>,
            o: Any?
        ): CompletableSource =
            com.google.android.datatransport.runtime.a_2.j(function, "", o, "", o) as CompletableSource

        private fun invokeSingleSource(
            function: Function1<*, *>,
            o: Any?
        ): SingleSource<*> =
            com.google.android.datatransport.runtime.a_2.j(function, "", o, "", o) as SingleSource<*>

    }

}
