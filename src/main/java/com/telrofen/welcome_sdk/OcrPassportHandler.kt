/*
 * Side-effect step on OCR responses that saves a passport ID type for the first ID category.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.modules.IdScan

internal class OcrPassportHandler(
    private val welcome: IncodeWelcome
) : (ResponseOCRData) -> Unit {
    
    override fun invoke(data: ResponseOCRData) {
        // Exact, case-sensitive match; any other value leaves the stored ID type unchanged.
        if (data.typeOfId == "Passport") {
            welcome.incodeWelcomeRepository.persistIdType(
                IdScan.IdType.PASSPORT,
                IdCategory.FIRST
            )
        }
    }
}
