/*
 * Builds the one-item Observable returned for a ScanResult, and the choice of delay rests only on
 * equality with RETRY.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Преобразует ScanResult.RETRY в отложенный поток; все остальные результаты — сразу.
 */
internal object ResultMapper : (ScanResult) -> ObservableSource<ScanResult> {

    fun mapResult(result: ScanResult): ObservableSource<ScanResult> {
        return if (result == ScanResult.RETRY) {
            // Delay without a scheduler argument emits on RxJava's computation scheduler, so a
            // RETRY is delivered on a different thread than the other results.
            Observable.just(result).delay(2L, TimeUnit.SECONDS)
        } else {
            Observable.just(result)
        }
    }

    override fun invoke(result: ScanResult): ObservableSource<ScanResult> {
        return mapResult(result)
    }
}
