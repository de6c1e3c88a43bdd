package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * The ID capture's validation faults: what the check of a captured document found wrong (DigitalIdRepository throws
 * them from the server's answer). Written from its callers, which tell each fault by its kind and read, of an
 * unacceptable document, the type that the server detected and the types that it accepts.
 */
@Keep
sealed class IdCaptureValidationException : IncodeException.ValidationException() {

    /** The side sent is not the one that the step asked for. */
    @Keep
    class WrongSide : IdCaptureValidationException()

    /** The upload is not a digital ID. */
    @Keep
    class NotDigitalId : IdCaptureValidationException()

    /** The check found no document in the capture. */
    @Keep
    class NoDocumentDetected : IdCaptureValidationException()

    @Keep
    class Glare : IdCaptureValidationException()

    @Keep
    class Blur : IdCaptureValidationException()

    @Keep
    class Shadow : IdCaptureValidationException()

    /** The document's text can't be read. */
    @Keep
    class Readability : IdCaptureValidationException()

    /** The document is of a type that the flow does not accept. */
    @Keep
    class UnacceptableId(val detectedIdType: String?, val allowedIds: List<String>) : IdCaptureValidationException()
}
