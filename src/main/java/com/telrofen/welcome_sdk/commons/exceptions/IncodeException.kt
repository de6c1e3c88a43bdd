/*
 * Defines the sealed hierarchy of SDK errors. Each error carries an optional message and cause,
 * title and subtitle string resource ids, and a terminal flag that callers can read without
 * parsing text. Most subclasses override the base properties instead of passing them to the base
 * constructor, so the getters return the subclass values. Device environment errors skip stack
 * trace capture. Two derived flags, one for device environment errors and one for retry counting,
 * are answered purely by type checks.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.data.remote.errors.AccountPlugin

@Keep
sealed class IncodeException(
    override val cause: Throwable? = null,
    override val message: String? = null,
    open val titleResId: Int? = null,
    open val subtitleResId: Int? = null,
    open val isTerminal: Boolean = true,
    open val writableStackTrace: Boolean = true
) : Throwable(message, cause, true, writableStackTrace) {

    /**
     * Because that parent is sealed, this is true for exactly the four device environment
     * subclasses below.
     */
    val isDeviceEnvironmentException: Boolean
        get() = this is DeviceEnvironmentException

    // True when the wrapped cause was itself caused by the server's error type.
    internal val isFacesNotFoundServerError: Boolean
        get() = cause?.cause is AccountPlugin

    /**
     * Wraps the last failed attempt: lastException is passed up as the base cause, and both
     * resource ids default to null.
     */
    @Keep
    class CaptureRetryAttemptsExceeded(
        val lastException: Throwable,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null
    ) : IncodeException(lastException)

    /**
     * Nothing is passed to the base constructor, so the cause is exposed only through the
     * overriding property.
     */
    @Keep
    class CameraConfigurationException(override val cause: Throwable?) : IncodeException()

    /**
     * Each subclass passes only a message, so every permission error shares the generic title and
     * has no subtitle.
     */
    @Keep
    sealed class PermissionNotGranted(
        override val message: String?,
        override val titleResId: Int? = AppResources.string.onboard_sdk_permission_not_granted_generic_title
    ) : IncodeException() {

        @Keep
        class RecordAudioPermissionNotGranted(
            override val message: String? = "Mandatory Record Audio permission not granted."
        ) : PermissionNotGranted(message = message)

        @Keep
        class CameraPermissionNotGranted(
            override val message: String? = DEFAULT_MESSAGE
        ) : PermissionNotGranted(message = message) {

            /**
             * Callers can pass FAKE_PERMISSION_MESSAGE in place of the default text, and nothing
             * in this class chooses between the two.
             */
            companion object {
                const val DEFAULT_MESSAGE = "Mandatory Camera permission not granted."
                const val FAKE_PERMISSION_MESSAGE = "Fake Camera permission not granted."
            }
        }

        @Keep
        class ScreenCapturePermissionNotGranted(
            override val message: String? = "Screen Capture permission not granted. Permission is required for screen recording feature."
        ) : PermissionNotGranted(message = message)

        @Keep
        class NfcPermissionNotGranted(
            override val message: String? = "Nfc access not granted."
        ) : PermissionNotGranted(message = message)

        @Keep
        class LocationPermissionNotGranted(
            override val message: String? = "Location access not granted."
        ) : PermissionNotGranted(message = message)

    }

    /**
     * Because writableStackTrace is false, these errors are created without capturing a stack
     * trace. Each default message says the detected condition is unsupported outside test mode.
     */
    @Keep
    sealed class DeviceEnvironmentException(
        override val message: String?,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null
    ) : IncodeException(writableStackTrace = false) {

        @Keep
        class RootDetectedException(
            override val message: String? = "Root access detected. Rooted devices aren't supported outside of test mode!",
            override val titleResId: Int? = null,
            override val subtitleResId: Int? = null
        ) : DeviceEnvironmentException(
            message = message,
            titleResId = titleResId,
            subtitleResId = subtitleResId
        )

        @Keep
        class EmulatorDetectedException(
            override val message: String? = "Emulator detected. Emulators aren't supported outside of test mode!",
            override val titleResId: Int? = null,
            override val subtitleResId: Int? = null
        ) : DeviceEnvironmentException(
            message = message,
            titleResId = titleResId,
            subtitleResId = subtitleResId
        )

        @Keep
        class VirtualEnvironmentDetectedException(
            override val message: String? = "Virtual environment detected. Running in a virtual environment isn't supported outside of test mode!",
            override val titleResId: Int? = null,
            override val subtitleResId: Int? = null
        ) : DeviceEnvironmentException(
            message = message,
            titleResId = titleResId,
            subtitleResId = subtitleResId
        )

        @Keep
        class HookDetectedException(
            override val message: String? = "Hooking framework detected within proximity of sensitive code. Using hooking frameworks isn't supported outside of test mode!",
            override val titleResId: Int? = null,
            override val subtitleResId: Int? = null
        ) : DeviceEnvironmentException(
            message = message,
            titleResId = titleResId,
            subtitleResId = subtitleResId
        )
    }

    /**
     * This is the only error outside the validation branch that is non-terminal by default. It
     * passes its cause and the no-internet subtitle to the base.
     */
    @Keep
    class ConnectivityException(override val cause: Throwable?) : IncodeException(
        cause = cause,
        subtitleResId = AppResources.string.onboard_sdk_no_internet_connection,
        isTerminal = false
    )

    /**
     * The class is open, so any subclass also counts against the retry limit. It stays
     * non-terminal unless a caller sets isTerminal.
     */
    @Keep
    open class ValidationException(
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null,
        override val isTerminal: Boolean = false
    ) : IncodeException()

    /**
     * Terminal by default, unlike ConnectivityException and ValidationException, and the cause is
     * carried only by the overriding property.
     */
    @Keep
    class GenericException(
        override val cause: Throwable?,
        override val titleResId: Int? = null,
        override val subtitleResId: Int? = null,
        override val isTerminal: Boolean = true
    ) : IncodeException()

    /**
     * Only ValidationException and its subclasses count. A ConnectivityException or a
     * CaptureRetryAttemptsExceeded, for example, returns false.
     */
    internal val shouldCountAgainstRetryLimit: Boolean
        get() = this is ValidationException

}
