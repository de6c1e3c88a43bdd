/*
 * VideoSelfieException subtype with a fixed message for a failed video recording upload.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
class VideoUploadException : VideoSelfieException("Video recording of the Video Selfie step couldn't be uploaded")
