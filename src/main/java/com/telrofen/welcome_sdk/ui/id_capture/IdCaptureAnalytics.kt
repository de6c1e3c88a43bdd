package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.DocumentType

// Calls block with the current value whenever it differs from the new one.
private fun Boolean.isChanged(new: Boolean, block: (new: Boolean) -> Unit) {
    if (this != new) {
        block(this)
    }
}

/**
 * Calls block with the current model only when it is non-null and differs from the new one, such
 * as on being hidden or replaced.
 */
private fun InfoModel?.isShown(new: InfoModel?, block: (InfoModel) -> Unit) {
    if (this != null) {
        if (this != new) {
            block(this)
        }
    }
}

// Calls block only when the current value is true and the new one is false.
private fun Boolean.isShown(new: Boolean, block: () -> Unit) {
    if (this) {
        if (!new) {
            block()
        }
    }
}

private fun SuggestionBoxModel?.isShown(
    new: SuggestionBoxModel?,
    block: (SuggestionBoxModel) -> Unit,
) {
    // A null current box never triggers block.
    if (this == null) return

    if (this != new) {
        block(this)
    }
}

/**
 * Types other than the three capture types map to the validation screen.
 */
private fun DocumentType.toScreenName() = when (this) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}
