/*
 * Supplies Compose previews with a fixed series of capture screen states, each built by chaining
 * state builders onto the default state. The series covers the plain screen, help, manual capture,
 * each framing error, and a countdown from the default through 3, 2 and 1. It then covers the
 * flash, the back-of-ID prompt, analysis for the front, back and passport, an analysis error and
 * success.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class CaptureStateList : PreviewParameterProvider<CaptureUiState> {
    override fun getDisplayName(position: Int): String? = null

    // The state builders are extensions declared on CaptureUiState's companion.
    override val values: Sequence<CaptureUiState> = with(CaptureUiState) {
        sequenceOf(
            default(),
            default().HelpScreen(),
            default().TakePhotoManually(),
            default().ErrorFillTheFrame(
                trigger = false,
            ),
            default().ErrorMisalignedId(),
            default().ErrorBlurryId(),
            default().ErrorGlareId(),
            default().TakingPhoto(),
            default().TakingPhoto(
                secondsCountdown = 3,
            ),
            default().TakingPhoto(
                secondsCountdown = 2,
            ),
            default().TakingPhoto(
                secondsCountdown = 1,
            ),
            default().TakingPhotoFlash(),
            default().ShowTheBackOfYourId(),
            default().AnalyzingDocument(),
            default().ChangeDocumentType(
                type = DocumentType.BACK_ID,
            ).AnalyzingDocument(),
            default().ChangeDocumentType(
                type = DocumentType.PASSPORT,
            ).AnalyzingDocument(),
            default().AnalyzingDocument().Error(
                exception = IncodeException.GenericException(IllegalStateException("")),
                1,
            ),
            default().AnalyzingDocument().SuccessfullyProcessedContinue(),
        )
    }

    /**
     * Counts by walking the sequence on each read, which gives 18 with the states listed above.
     */
    override val count: Int
        get() = values.count()
}
