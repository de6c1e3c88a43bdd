/*
 * Builds UI models for ID capture: the fill-the-frame hint chosen by document type, Compose
 * alignments for the configured close, help and header positions, and the accepted-documents state
 * shown after an unacceptable ID. createInfoModel always passes shouldShowPhotoTaken as false, so
 * its model always carries the photo-will-be-taken subtext.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.AbsoluteAlignment

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HeaderAlignment
import com.telrofen.welcome_sdk.commons.HelpButtonPosition
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.local.LocalAcceptedDocument

internal fun createInfoModel(documentType: DocumentType) =
    generateInfoModel(documentType, shouldShowPhotoTaken = false)

private fun generateInfoModel(
    documentType: DocumentType,
    shouldShowPhotoTaken: Boolean,
): InfoModel {
    val type = InfoModel.InfoModelType.FILL_THE_FRAME
    // FRONT_ID and BACK_ID get their own text; any other type, such as PASSPORT, falls back to the
    // passport text.
    val fillTheFrame = when (documentType) {
        DocumentType.FRONT_ID -> AppResources.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> AppResources.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> AppResources.string.onboard_sdk_id_capture_fill_the_frame_passport
    }

    return InfoModel(
        infoType = type,
        mainText = fillTheFrame,
        subText = if (shouldShowPhotoTaken) {
            // No subtext when the photo is already taken.
            null
        } else {
            AppResources.string.onboard_sdk_id_capture_hint_photo_will_be_taken
        },
    )
}

@Composable
internal fun CloseButtonPosition.toAlignment(): Alignment = when (this) {
    // AbsoluteAlignment ignores layout direction, so TOP_LEFT stays on the left even in
    // right-to-left locales.
    CloseButtonPosition.TOP_LEFT -> AbsoluteAlignment.TopLeft
    CloseButtonPosition.TOP_RIGHT -> AbsoluteAlignment.TopRight
}

@Composable
internal fun HelpButtonPosition.toAlignment(): Alignment = when (this) {
    HelpButtonPosition.TOP_LEFT -> AbsoluteAlignment.TopLeft
    HelpButtonPosition.TOP_RIGHT -> AbsoluteAlignment.TopRight
    HelpButtonPosition.BOTTOM_RIGHT -> AbsoluteAlignment.BottomRight
}

@Composable
internal fun HeaderAlignment.toAlignment(): Alignment.Horizontal = when (this) {
    // Unlike the button mappings above, Start and End follow layout direction.
    HeaderAlignment.START -> Alignment.Start
    HeaderAlignment.CENTER -> Alignment.CenterHorizontally
    HeaderAlignment.END -> Alignment.End
}

/**
 * Both suggestion fields are null when no configured first suggestion is passed; the document list
 * always comes from the exception.
 */
internal fun IdCaptureValidationException.UnacceptableId.generateAcceptedDocumentsUiState(
    configFirstSuggestion: LocalAcceptedDocument?,
) = AcceptedDocumentsUiState(
    firstSuggestionCountryName = configFirstSuggestion?.countryName(),
    firstSuggestionIdName = configFirstSuggestion?.idName(),
    acceptedDocuments = normalizedAcceptedDocuments(),
)
