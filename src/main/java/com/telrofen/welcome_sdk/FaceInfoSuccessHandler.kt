/*
 * Receives the face records from a completed read, logs how many there are, then hands the same
 * list to the listener; an empty list is still delivered.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import logging.AppLogger

internal class FaceInfoSuccessHandler(private val faceInfoListener: FaceInfoListener) :
    Function1<List<FaceInfo>, Unit> {
    override operator fun invoke(faces: List<FaceInfo>) {
        AppLogger.logger.d("Total items: %s", faces.size)
        faceInfoListener.onGetFacesCompleted(faces)
    }
}
