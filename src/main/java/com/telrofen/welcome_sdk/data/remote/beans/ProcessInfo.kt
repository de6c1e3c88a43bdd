package com.telrofen.welcome_sdk.data.remote.beans

/** What the server read from each side of the document, and whether the document has one side. */
class ProcessInfo(val frontSummary: IdSummary?, val backSummary: IdSummary?, val isSingleSided: Boolean)
