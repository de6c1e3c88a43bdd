package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/** The end of the ID processing module: how it ended and the document's data that the server read. */
class IdProcessResult(
    resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData? = null,
) : BaseResult(resultCode)
