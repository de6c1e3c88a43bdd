/*
 * VideoSelfieException subtype with a fixed message for an ID mismatch between the video selfie
 * and the ID scan.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

import app.helpers.KeepMarker

@KeepMarker
@Keep
class CompareIdException : VideoSelfieException("The ID from Video Selfie does not match the ID from ID Scan")
