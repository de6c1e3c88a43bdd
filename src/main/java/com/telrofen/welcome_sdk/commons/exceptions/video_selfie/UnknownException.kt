/*
 * VideoSelfieException subtype with a fixed message for otherwise unspecified video selfie errors.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
class UnknownException : VideoSelfieException("An unknown error has occurred in Video Selfie")
