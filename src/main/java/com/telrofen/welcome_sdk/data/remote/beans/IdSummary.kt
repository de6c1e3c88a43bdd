package com.telrofen.welcome_sdk.data.remote.beans

/** The server's summary of one side of a document (`omni/get/id-summary`). */
class IdSummary
