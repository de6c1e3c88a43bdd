package com.telrofen.welcome_sdk.data

/** The document that a capture asks for: a side of an ID, a passport or a digital ID. */
enum class DocumentType {
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    DIGITAL_ID,
}
