/*
 * Checked exception with a fixed message for a failed QR code upload.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

@Keep
class QRCodeUploadException :
    Exception("QR Code could not be uploaded to server. Please try again later.")
