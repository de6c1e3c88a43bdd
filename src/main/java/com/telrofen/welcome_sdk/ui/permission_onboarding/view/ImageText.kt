/*
 * Pairs two integer values, image and text, with value-based equality.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

data class ImageText(val image: Int, val text: Int)
