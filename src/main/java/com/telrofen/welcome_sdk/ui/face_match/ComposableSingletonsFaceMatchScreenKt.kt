/*
 * Holds ten fixed composable lambdas, each rendering FaceMatchScreen with one hard-coded
 * FaceMatchUiState. Each one passes isNfcEnabled as true and empty callbacks for proceed,
 * back-to-start and liveness retry, so buttons in these renderings trigger nothing. The object
 * keeps no state; each lambda builds its state values afresh whenever it composes, and they can be
 * invoked in any order.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.AppResources

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsFaceMatchScreenKt {
    /**
     * Standard intro whose FacesUiState is built from positional arguments: two FaceUiState
     * entries with ID and selfie texts, then null for the third slot. The second argument of each
     * FaceUiState is null.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState =
                    FaceMatchUiState.FaceMatchStandardIntro(
                        faces =
                            FacesUiState(
                                FaceUiState(text = AppResources.string.onboard_sdk_recognition_result_id, null),
                                FaceUiState(text = AppResources.string.onboard_sdk_recognition_result_selfie, null),
                                null,
                            ),
                    ),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Same intro state as lambda_1, but with all three slots named and filled: identification, nfc
     * and selfie. Each slot gets its own result text and a null second argument.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState =
                    FaceMatchUiState.FaceMatchStandardIntro(
                        faces =
                            FacesUiState(
                                identification = FaceUiState(text = AppResources.string.onboard_sdk_recognition_result_id, null),
                                nfc = FaceUiState(text = AppResources.string.onboard_sdk_recognition_result_nfc, null),
                                selfie = FaceUiState(text = AppResources.string.onboard_sdk_recognition_result_selfie, null),
                            ),
                    ),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Compact state is a singleton and takes no data, so this lambda only varies in the callbacks
     * and flag it passes.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchCompact,
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Passes exactly the same arguments as lambda_3, so both render an identical screen.
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchCompact,
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Success result with both constructor flags true, the case that lambda_6, lambda_9 and
     * lambda_10 each vary.
     */
    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultSuccess(true, true),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Success with the second flag false, for comparison against lambda_5.
     */
    internal val lambda_6: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultSuccess(true, false),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Failure with faceNoMatch false and canRetry false, so no retry path is offered by the state.
     */
    internal val lambda_7: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultFailure(faceNoMatch = false, canRetry = false),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Same failure as lambda_7 but canRetry true; any retry confirmation reaches the empty
     * onConfirmLivenessRetry.
     */
    internal val lambda_8: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultFailure(faceNoMatch = false, canRetry = true),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * The first success argument accepts null, and this covers that case paired with a false
     * second flag.
     */
    internal val lambda_9: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultSuccess(null, false),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }

    /**
     * Null first argument with a true second flag, completing the null cases begun in lambda_9.
     */
    internal val lambda_10: @Composable () -> Unit =
        @Composable {
            FaceMatchScreen(
                uiState = FaceMatchUiState.FaceMatchResultSuccess(null, true),
                isNfcEnabled = true,
                onProceed = {},
                onBackToStart = {},
                onConfirmLivenessRetry = {},
            )
        }
}
