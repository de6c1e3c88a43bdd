package com.telrofen.welcome_sdk

/** Which of the user's documents a capture is: the first ID or a second one. */
enum class IdCategory {
    FIRST,
    SECOND,
}
