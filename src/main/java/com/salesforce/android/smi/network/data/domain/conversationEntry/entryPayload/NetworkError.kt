package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import androidx.annotation.Keep as KeepMarker

/**
 * Only an alias: CustomException and Throwable are one type.
 */
@KeepMarker
typealias CustomException = Throwable
