/*
 * Sealed set of three argument-free UI events, so a when over them can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.face_match

sealed interface FaceMatchUiEvent {
    object VerifyingAnimationDone : FaceMatchUiEvent
    object IntroAnimationDone : FaceMatchUiEvent
    object ContinueFromResult : FaceMatchUiEvent
}
