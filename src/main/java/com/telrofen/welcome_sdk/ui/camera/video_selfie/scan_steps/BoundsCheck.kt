/*
 * Acts as a predicate on a Something of Bitmap and ValidationState. It returns true when d is
 * non-null; otherwise it runs the optional onMissing callback and returns false.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import android.graphics.Rect

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

/**
 * Проверяет наличие bounds; вызывает onMissing, если их нет.
 */
internal class BoundsCheck(
    private val onMissing: Runnable?
) : (Something<Bitmap, ValidationState>) -> Boolean {

    fun hasBounds(something: Something<Bitmap, ValidationState>): Boolean {
        val bounds: Rect? = something.d
        if (bounds != null) {
            return true
        }
        // The callback runs only in the missing case, before false is returned, and a null
        // callback is skipped.
        onMissing?.run()
        return false
    }

    override fun invoke(something: Something<Bitmap, ValidationState>): Boolean {
        return hasBounds(something)
    }
}
