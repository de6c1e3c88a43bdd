package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep

/**
 * Every field has a default, so none must be present to construct one.
 */
@Keep
data class Consent(
    val checkboxId: String = "", //Checkbox ID
    val consentText: String = "", //Consent Text
    val optional: Boolean = false // Is checkbox optional
)
