package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * The ID capture's validation faults: what the check of a captured document found wrong (DigitalIdRepository throws
 * them from the server's answer). Its kinds stand with their callers, which are left out of the build.
 */
@Keep
sealed class IdCaptureValidationException : IncodeException.ValidationException()
