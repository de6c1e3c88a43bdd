package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import app.helpers.KeepMarker

/**
 * Only an alias: CustomException and Throwable are one type.
 */
@KeepMarker
typealias CustomException = Throwable
