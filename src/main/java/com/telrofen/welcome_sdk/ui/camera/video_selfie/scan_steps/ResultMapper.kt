package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import Tb.m
import Tb.r_2

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

import java.util.concurrent.TimeUnit

/**
 * Преобразует ScanResult.RETRY в отложенный поток; все остальные результаты — сразу.
 */
internal object ResultMapper : (ScanResult) -> r_2<ScanResult> {

    fun mapResult(result: ScanResult): r_2<ScanResult> {
        return if (result == ScanResult.RETRY) {
            // The 2-second wait applies only to RETRY; other results are emitted without waiting.
            m.just(result).delay(2L, TimeUnit.SECONDS)
        } else {
            m.just(result)
        }
    }

    override fun invoke(result: ScanResult): r_2<ScanResult> {
        return mapResult(result)
    }
}
