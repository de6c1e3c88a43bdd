package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import coreioc.ICoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * What the account hub's content offers its host once made: its container, modal presenter, analytics and scope,
 * and the account settings page.
 */
internal interface PriroVoConfig {
    val config: ICoreIoC
    val priroVoVelbeVo: PriroVoVelbeVo
    val analytics: TrackAnalyticsUseCase
    val composableCoroutineScope: CoroutineScope
    fun openSettings()
}
