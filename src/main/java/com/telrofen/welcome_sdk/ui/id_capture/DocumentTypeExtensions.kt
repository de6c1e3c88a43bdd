package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

/**
 * Types other than BACK_ID and PASSPORT fall back to the front-ID scan phase.
 */
internal fun DocumentType.toValidationPhase() = when (this) {
    DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
    DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
    else -> ValidationPhase.SCAN_ID_FRONT
}

/** The ID module's type of a captured document: a passport, a digital ID, else an ID card. */
internal fun DocumentType.toIdType() = when (this) {
    DocumentType.PASSPORT -> IdScan.IdType.PASSPORT
    DocumentType.DIGITAL_ID -> IdScan.IdType.DIGITAL_ID
    else -> IdScan.IdType.ID
}
