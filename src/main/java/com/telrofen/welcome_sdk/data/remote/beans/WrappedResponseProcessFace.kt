/*
 * Holds a face match response, an error, or neither; both default to null.
 */
package com.telrofen.welcome_sdk.data.remote.beans

data class WrappedResponseProcessFace(
    val responseProcessFace: FaceMatchResponse? = null,
    val error: Throwable? = null
)
