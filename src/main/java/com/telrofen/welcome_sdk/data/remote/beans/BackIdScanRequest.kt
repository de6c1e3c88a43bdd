package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import java.io.File

/** A captured side of a document to upload: its image, the document's category, how it was taken and its metadata. */
class BackIdScanRequest @JvmOverloads constructor(
    val imageFile: File,
    val idCategory: IdCategory,
    val captureType: CaptureType,
    val internalRequestId: Int,
    val glareProbability: Int? = null,
    val idType: String? = null,
    val assetInfoRequest: AssetInfoRequest? = null,
)
