package com.telrofen.welcome_sdk.data.remote.beans

/** The combined consents that the user answered (each consent's key and whether it was given), under the language's consent id. */
class ConsentInfo(val languageConsentId: String, val consents: Map<String, Boolean>)
