/*
 * Styling values for the fit-for-play screen: colour states, optional icon colours and spacing.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import designtokens.Dimens

internal data class FitForPlayStyle(
    val backgroundColors: ColorStates,
    val textColors: ColorStates,
    val iconColors: ColorStates? = null,
    val spacing: Float = Dimens.spacing,
) {
    companion object
}
