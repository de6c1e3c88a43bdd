package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

/**
 * Types other than BACK_ID and PASSPORT fall back to the front-ID scan phase.
 */
internal fun DocumentType.toValidationPhase() = when (this) {
    DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
    DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
    else -> ValidationPhase.SCAN_ID_FRONT
}
