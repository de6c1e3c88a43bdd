package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import androidx.annotation.Keep

/**
 * The live hints of an ID capture without the SDK's screen, handed to [NonUiIdScanListener.onRealtimeFeedback]:
 * one for each feedback state of the capture (NonUiIdScanStateAdapter).
 */
@Keep
enum class IdScanRealtimeFeedback {
    FillTheFrame,
    MisalignedId,
    BlurryId,
    TooDark,
    GlareId,
    WrongIdSideFront,
    WrongIdSideBack,
}
