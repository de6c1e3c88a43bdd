/*
 * Holds the recording id from an import response, and kotlinx.serialization generates its decoder.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import kotlinx.serialization.Serializable

@Serializable
data class ResponseImportRecordings(val recordingId : String)
