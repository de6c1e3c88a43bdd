package com.telrofen.welcome_sdk.commons.exceptions

/** A capture that a delayed upload was to send is no longer on disk; [cause] is the failure that told so, if any. */
class MissingFileException @JvmOverloads constructor(cause: Throwable? = null) :
    Exception("The captured file to upload is missing", cause)
