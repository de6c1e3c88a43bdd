/*
 * Holds a document reference together with its document URL.
 */
package com.telrofen.welcome_sdk.data.remote.beans

data class Document(
    val documentRef: String,
    val documentUrl: String
)
