/*
 * Converts a CaptureType to and from its enum ordinal.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

object SyncStatusMapper {

    /**
     * An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException.
     */
    fun fromOrdinal(ordinal: Int): CaptureType {
        return CaptureType.values()[ordinal]
    }

    fun toOrdinal(captureType: CaptureType): Int {
        return captureType.ordinal
    }
}
