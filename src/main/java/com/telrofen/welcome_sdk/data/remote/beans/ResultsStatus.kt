package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.AppResources

/**
 * The verdict of one line of the results screens: the colour of its value and its icon.
 * Written from its callers, the results' property views and fragments.
 */
enum class ResultsStatus(val colorResId: Int, val iconResId: Int) {
    OK(AppResources.color.onboard_sdk_results_ok, AppResources.drawable.onboard_sdk_results_ok),
    FAIL(AppResources.color.onboard_sdk_results_fail, AppResources.drawable.onboard_sdk_results_fail)
}
