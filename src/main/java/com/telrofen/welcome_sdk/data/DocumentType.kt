package com.telrofen.welcome_sdk.data

/** The document that a capture asks for: a side of an ID, a passport, or one of the other documents. */
enum class DocumentType {
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    ADDRESS_STATEMENT,
    MEDICAL_DOC,
    DIGITAL_ID,
    OTHER_DOCUMENT_1,
    NONE,
}
