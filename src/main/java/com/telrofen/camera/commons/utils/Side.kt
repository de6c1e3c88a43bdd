package com.telrofen.camera.commons.utils

/** The side of a document that a frame shows. */
enum class Side {
    FRONT,
    BACK,
    UNKNOWN,
}
