/*
 * Returns minus a tenth, truncated toward zero: 500 gives -50, 15 gives -1.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object NegatedDivideByTen : Function1<Int, Int> {
    override fun invoke(iteration: Int): Int = -iteration / 10
}
