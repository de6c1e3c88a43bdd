/*
 * Inline shorthand that forwards to the activity's suspending awaitPreviewUseCaseBinding and
 * returns its result.
 */
package com.telrofen.welcome_sdk.ui.camera

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CameraXActivity.awaitPreviewBinding() = awaitPreviewUseCaseBinding()
