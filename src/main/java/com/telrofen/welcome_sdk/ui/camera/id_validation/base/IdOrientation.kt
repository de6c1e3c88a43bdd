/*
 * Two orientations for an ID document; fromBoolean maps true to VERTICAL and false to HORIZONTAL.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import androidx.annotation.Keep

@Keep
enum class IdOrientation {
    HORIZONTAL,
    VERTICAL;

    companion object {
        fun fromBoolean(isVertical: Boolean): IdOrientation =
            if (isVertical) VERTICAL else HORIZONTAL
    }
}
