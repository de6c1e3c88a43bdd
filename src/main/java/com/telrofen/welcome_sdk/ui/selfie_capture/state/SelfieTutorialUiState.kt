/*
 * Holds the four string resource ids shown by a selfie tutorial screen and builds one of two fixed
 * text sets. Callers get an instance through map, which passes its flag to one of two private
 * builders. Each builder fills every field from AppResources.string, so a field stays 0 only when
 * the constructor is called directly without that argument.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.state

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.AppResources

internal data class SelfieTutorialUiState(
    @StringRes val titleResId: Int = 0,
    @StringRes val subtitleResId: Int = 0,
    @StringRes val instructionTextResId: Int = 0,
    @StringRes val buttonTextResId: Int = 0,
) {
    companion object {
        /**
         * Builds the set that map returns when its flag is false.
         */
        private fun standardTutorial(): SelfieTutorialUiState {
            return SelfieTutorialUiState(
                titleResId = AppResources.string.onboard_sdk_tutorial_selfie_v2_title,
                subtitleResId = AppResources.string.onboard_sdk_tutorial_selfie_v2_subtitle,
                instructionTextResId = AppResources.string.onboard_sdk_tutorial_selfie_v2_instructions,
                buttonTextResId = AppResources.string.onboard_sdk_tutorial_selfie_v2_button_text
            )
        }

        /**
         * Builds the set that map returns when its flag is true.
         */
        private fun asTutorial(): SelfieTutorialUiState {
            return SelfieTutorialUiState(
                titleResId = AppResources.string.onboard_sdk_age_verification_selfie_v2_title,
                subtitleResId = AppResources.string.onboard_sdk_age_verification_selfie_v2_subtitle,
                instructionTextResId = AppResources.string.onboard_sdk_age_verification_selfie_v2_instructions,
                buttonTextResId = AppResources.string.onboard_sdk_age_verification_selfie_v2_button_text
            )
        }

        // Age-assurance UX uses the age verification texts, otherwise the standard selfie tutorial texts.
        fun map(isAgeAssuranceUXEnabled: Boolean): SelfieTutorialUiState {
            return when {
                isAgeAssuranceUXEnabled -> {
                    asTutorial()
                }
                else -> {
                    standardTutorial()
                }
            }
        }
    }
}
