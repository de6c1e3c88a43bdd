/*
 * Combiner that pairs a document validation result with its OCR data, so both travel downstream
 * together.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.DocumentValidationResult

internal object PairResultWithDataFunction :
    (DocumentValidationResult, IncodeWelcome.OCRData) -> Pair<DocumentValidationResult, IncodeWelcome.OCRData> {

    override fun invoke(
        result: DocumentValidationResult,
        data: IncodeWelcome.OCRData
    ): Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
        return result to data
    }
}
