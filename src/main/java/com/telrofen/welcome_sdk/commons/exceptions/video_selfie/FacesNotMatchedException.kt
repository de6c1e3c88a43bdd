/*
 * VideoSelfieException subtype with a fixed message for faces that didn't match.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
class FacesNotMatchedException : VideoSelfieException("Faces from Selfie and Voice Consent didn't match")
