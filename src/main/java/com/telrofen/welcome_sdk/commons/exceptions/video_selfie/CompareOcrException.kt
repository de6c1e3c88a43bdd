/*
 * VideoSelfieException subtype with a fixed message for an OCR mismatch between the video selfie
 * and the ID scan.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

import app.helpers.KeepMarker

@KeepMarker
@Keep
class CompareOcrException : VideoSelfieException("The OCR from Video Selfie does not match the OCR from ID Scan")
