/*
 * VideoSelfieException subtype with a fixed message for spoken audio not matching.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
class AudioNotMatchedException : VideoSelfieException("Spoken audio doesn't match the requested statement")
