/*
 * Open base class for the video selfie errors; its nullable message goes straight to Exception.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
open class VideoSelfieException(
    message: String?,
) : Exception(message)
