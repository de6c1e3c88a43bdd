/*
 * Same arithmetic as NegatedDivideByTen; inputs from 0 to 9 give 0.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object NegatedDivideByTenAlt : Function1<Int, Int> {
    override fun invoke(iteration: Int): Int = -iteration / 10
}
