/*
 * Halves an Int by integer division, truncating toward zero: 7 gives 3.
 */
package com.telrofen.welcome_sdk.ui.face_match

internal object DataCapturePreviewLambda : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value / 2
    }

}
