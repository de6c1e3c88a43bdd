/*
 * Sealed set of selfie-scan failures. The base class keeps its own cause and message and returns
 * them from Throwable's accessors. Subclasses that pass null upward override the matching accessor
 * to return their own value instead.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

sealed class SelfieScanError(private val errorCause: Throwable?, private val errorMessage: String?) : Throwable(errorMessage, errorCause) {
    override val message: String? get() = errorMessage
    override val cause: Throwable? get() = errorCause

    /**
     * Both base values are null, so the message comes only from ownMessage and the cause stays
     * null.
     */
    class PermissionNotGranted(
        private val ownMessage: String?,
        val permission: String
    ): SelfieScanError(null, null) {
        override val message: String?
            get() = ownMessage

        companion object
    }
    class ConnectivityError(private val ownCause: Throwable?): SelfieScanError(ownCause, null) {
        override val cause: Throwable?
            get() = ownCause
    }
    /**
     * Wraps the validation exception as the cause, with no message.
     */
    class ValidationError(cause: IdCaptureValidationException): SelfieScanError(cause, null)
    class UnknownError(private val ownCause: Throwable?): SelfieScanError(ownCause, null) {
        override val cause: Throwable?
            get() = ownCause
    }
    class DeviceEnvironmentException(private val ownMessage: String?): SelfieScanError(null, ownMessage) {
        override val message: String?
            get() = ownMessage
    }
}
